/*
 * Spins the whole frame, and so every child with it, a full turn every 8 seconds at constant
 * speed, from attach to detach. Each attach builds a fresh animator starting at 0 degrees, and
 * detaching cancels it and drops it.
 */
package com.pridarix.lormevio.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/** Avatar carousel on the recent-chats header: its children (avatars) turn slowly around its middle while shown. */
public class RotateAvatarView extends FrameLayout {
    private ValueAnimator animator;

    public RotateAvatarView(Context context) {
        this(context, null);
    }

    public RotateAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(8000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Rotation is applied to the view itself, so children turn with it without any drawing
        // code of their own.
        animator.addUpdateListener(a -> setRotation((float) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the updates, and the view keeps the rotation it had reached until the
        // next attach resets it to 0.
        if (animator != null) animator.cancel();
        animator = null;
        super.onDetachedFromWindow();
    }
}
