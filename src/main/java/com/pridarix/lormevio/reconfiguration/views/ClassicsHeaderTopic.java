/*
 * A SmartRefreshLayout pull-down header that hides the stock title, update time, arrow, progress
 * and centre block, adds its own layout with a rotating image started at construction, and ignores
 * refresh state changes.
 */
package com.pridarix.lormevio.reconfiguration.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pridarix.lormevio.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ClassicsHeaderTopic extends ClassicsHeader {

	public ClassicsHeaderTopic(Context context) {
		this(context, null);
	}

	public ClassicsHeaderTopic(Context context, AttributeSet attrs) {
		super(context, attrs);

		findViewById(R.id.srl_classics_title).setVisibility(View.GONE);
		findViewById(R.id.srl_classics_update).setVisibility(View.GONE);

		// The arrow is removed from layout, while progress and centre stay in place at alpha 0.
		findViewById(R.id.srl_classics_arrow).setVisibility(View.GONE);
		findViewById(R.id.srl_classics_progress).setAlpha(0f);
		findViewById(R.id.srl_classics_center).setAlpha(0f);

		View inflate = inflate(context, R.layout.hm_classics_header_topic_view, this);
		ImageView pbProgressBar = inflate.findViewById(R.id.pbProgressBar);

		Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.progress_bar_anim_rotate);
		loadAnimation.setInterpolator(new LinearInterpolator());
		pbProgressBar.startAnimation(loadAnimation);
	}

	/**
	 * No super call, so the base header's state-driven text and icon updates never run; the
	 * rotation started in the constructor continues through every state.
	 */
	@Override
	public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
		// 空操作
	}

	@Override
	public int onFinish(@NonNull RefreshLayout layout, boolean success) {
		return super.onFinish(layout, success);
	}

}
