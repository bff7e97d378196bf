// Stand-in for SmartRefreshLayout 2.x (the served 2.x is built on the old support library): ClassicsFooter.
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/** The 1.x classic footer, reporting its states and finish with the 2.x types. */
public class ClassicsFooter extends com.scwang.smartrefresh.layout.footer.ClassicsFooter implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ClassicsFooter setDrawableSize(float dp) {
        super.setDrawableSize(dp);
        return this;
    }

    @Override
    public final void onStateChanged(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout,
                                     @NonNull com.scwang.smartrefresh.layout.constant.RefreshState oldState,
                                     @NonNull com.scwang.smartrefresh.layout.constant.RefreshState newState) {
        onStateChanged(refreshLayout instanceof RefreshLayout ? (RefreshLayout) refreshLayout : null,
                RefreshState.of(oldState), RefreshState.of(newState));
    }

    /** Shows the title for the new state. */
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, com.scwang.smartrefresh.layout.constant.RefreshState.valueOf(oldState.name()),
                com.scwang.smartrefresh.layout.constant.RefreshState.valueOf(newState.name()));
    }

    @Override
    public int onFinish(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout, boolean success) {
        return refreshLayout instanceof RefreshLayout ? onFinish((RefreshLayout) refreshLayout, success)
                : super.onFinish(refreshLayout, success);
    }

    /** Shows the finished title; returns how long (ms) it stays. */
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return super.onFinish(layout, success);
    }
}
