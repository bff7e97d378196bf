package com.pridarix.lormevio.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Spreading circles around the "online" dot: the ripple of {@link WaveView}, running while the view is shown. */
public class SpreadView extends WaveView {

    public SpreadView(Context context) {
        super(context);
    }

    public SpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpreadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) start();
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (!isAttachedToWindow()) return;
        if (visibility == VISIBLE && isShown()) start();
        else stop();
    }
}
