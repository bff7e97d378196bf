/*
 * A SmartRefreshLayout load-more footer that hides the stock title, arrow and progress and adds
 * its own layout with an endlessly rotating image. It switches between that spinner and a no-more
 * tip when the no-more-data flag changes, and ignores refresh state changes.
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ClassicsFooterTopic extends ClassicsFooter {
	public ClassicsFooterTopic(Context context) {
		this(context, null);
	}

	public ClassicsFooterTopic(Context context, AttributeSet attrs) {
		super(context, attrs);

		findViewById(R.id.srl_classics_title).setVisibility(View.GONE);

		// Alpha 0 hides arrow and progress while keeping them in the layout, unlike the title,
		// which is removed with GONE.
		findViewById(R.id.srl_classics_arrow).setAlpha(0f);
		findViewById(R.id.srl_classics_progress).setAlpha(0f);

		// With this view as root, the layout is attached as a child and the call returns this
		// footer itself, so the lookup below searches the whole footer.
		View inflate = inflate(context, R.layout.hm_classics_header_topic_view, this);
		ImageView pbProgressBar = inflate.findViewById(R.id.pbProgressBar);

		Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.progress_bar_anim_rotate);
		loadAnimation.setInterpolator(new LinearInterpolator());
		pbProgressBar.startAnimation(loadAnimation);
	}

	@Override
	public boolean setNoMoreData(boolean noMoreData) {
		// Only a real change touches the views; returning true in every case tells the refresh
		// layout this footer handles the no-more state.
		if (mNoMoreData != noMoreData) {
			mNoMoreData = noMoreData;
			if (noMoreData) {
				findViewById(R.id.pbProgressBar).setVisibility(View.GONE);
				findViewById(R.id.tvNoMoreTips).setVisibility(View.VISIBLE);
			}else{
				findViewById(R.id.pbProgressBar).setVisibility(View.VISIBLE);
				findViewById(R.id.tvNoMoreTips).setVisibility(View.GONE);
			}
		}
		return true;
	}

	@Override
	public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
		// 空操作
	}

	@Override
	public int onFinish(@NonNull RefreshLayout layout, boolean success) {
		return super.onFinish(layout, success);
	}

}
