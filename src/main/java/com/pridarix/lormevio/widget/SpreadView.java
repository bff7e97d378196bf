package com.pridarix.lormevio.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

/** Spreading circles around the "online" dot: the ripple of {@link WaveView}, running while the view is shown. */
public class SpreadView extends WaveView {

    /** The endless pulse a list row started on this view, kept so that the row's next bind can stop it. */
    private Animator pulse;

    public SpreadView(Context context) {
        super(context);
    }

    public SpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpreadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPulse(Animator pulse) {
        this.pulse = pulse;
    }

    /** Stops the pulse of a recycled row's previous item, if one runs, and puts the view back at full size and alpha. */
    public void stopPulse() {
        if (pulse == null) return;
        pulse.cancel();
        pulse = null;
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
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
