/*
 * Binds VideoVerifyActivity's views from the window's decor view. The verify button, the shade and
 * the card are looked up by id and must exist, and the button gets a debounced listener that calls
 * doVedioVerify. unbind nulls those fields, removes the listener, and throws if it is called
 * twice.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 视频认证-绑定
 */
public class VideoVerifyActivity_ViewBinding implements Unbinder {
    private VideoVerifyActivity target;

    /**
     * 认证
     */
    private View view2131364672;

    @UiThread
    public VideoVerifyActivity_ViewBinding(VideoVerifyActivity target) {
        // The one-argument form binds against the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoVerifyActivity_ViewBinding(final VideoVerifyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_act_video_verify_verify_btn, "field 'tvVerifyBtn' and method 'doVedioVerify'");
        target.tvVerifyBtn = Utils.castView(view, R.id.tv_act_video_verify_verify_btn, "field 'tvVerifyBtn'", TextView.class);
        view2131364672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doVedioVerify(view);
            }
        });

        target.tvShadeBtn = Utils.findRequiredViewAsType(source, R.id.tv_noverify_shade, "field 'tvShadeBtn'", TextView.class);
        target.cv_men_bg = Utils.findRequiredViewAsType(source, R.id.cv_men_bg, "field 'cv_men_bg'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoVerifyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvVerifyBtn = null;
        target.tvShadeBtn = null;
        target.cv_men_bg = null;

        view2131364672.setOnClickListener(null);
        view2131364672 = null;
    }
}
