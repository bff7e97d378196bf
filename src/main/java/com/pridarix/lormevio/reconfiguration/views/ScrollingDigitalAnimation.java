package com.pridarix.lormevio.reconfiguration.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Number text that counts from one value to another (e.g. a member counter ticking up). */
public class ScrollingDigitalAnimation extends AppCompatTextView {
    private ValueAnimator animator;

    public ScrollingDigitalAnimation(Context context) {
        super(context);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Counts from {@code from} to {@code to}; text that is not a whole number is shown as it is. */
    public void animateNumber(String from, String to) {
        if (animator != null) animator.cancel();
        long start, end;
        try {
            start = Long.parseLong(from.trim());
            end = Long.parseLong(to.trim());
        } catch (RuntimeException e) {
            setText(to);
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> setText(String.valueOf(start + Math.round((end - start) * a.getAnimatedFraction()))));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }
}
