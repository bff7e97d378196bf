/*
 * Places one ImageView per icon around a circle and spins them with a 1.5 s decelerating animation
 * that stops with a randomly chosen icon at the top. setMenuItemIconsAndTexts rebuilds the
 * children and starts a spin. flip animates startAngle, each update requests layout, and onLayout
 * turns startAngle into child positions. A spin that is not cancelled reports the chosen index to
 * the listener, then calls onFlipFinished unless resetMenu was called inside onFlipPosition, in
 * which case another spin is posted.
 */
package com.pridarix.lormevio.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import java.util.Random;

/**
 * Icons on a circle that spin and stop with one icon on top (a "flip"). The listener is told the position it stopped
 * at; {@link #resetMenu()} during that call spins again, otherwise the flip is finished.
 */
public class CircleMenuLayout extends ViewGroup {

    public interface OnMenuItemFlipListener {
        void onFlipPosition(int pos);

        void onFlipFinished();
    }

    private final Random random = new Random();
    private OnMenuItemFlipListener listener;
    private ValueAnimator animator;
    private float startAngle;
    private boolean resetRequested;

    public CircleMenuLayout(Context context) {
        this(context, null);
    }

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMenuItemIconsAndTexts(int[] icons) {
        removeAllViews();
        if (icons != null) {
            for (int icon : icons) {
                ImageView iv = new ImageView(getContext());
                iv.setImageResource(icon);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                addView(iv);
            }
        }
        flip();
    }

    public void setOnMenuItemFlipListener(OnMenuItemFlipListener listener) {
        this.listener = listener;
    }

    /** Spins the menu again. */
    public void resetMenu() {
        resetRequested = true;
        startAngle = 0;
        requestLayout();
        // Posted, so the next spin begins only after the current callback, such as onAnimationEnd,
        // has returned.
        post(this::flip);
    }

    private void flip() {
        int count = getChildCount();
        // With zero children there is nothing to choose from, and nextInt(0) would throw.
        if (count == 0) return;
        if (animator != null) animator.cancel();
        final int target = random.nextInt(count);
        float step = 360f / count;
        // Ends with the target icon on top (angle -90).
        float end = 720f - target * step;
        animator = ValueAnimator.ofFloat(0f, end);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            startAngle = (float) a.getAnimatedValue();
            requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // A per-spin flag. A cancelled ValueAnimator still fires onAnimationEnd after
            // onAnimationCancel, and this flag keeps that spin from reporting a position.
            boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                // Cleared before the position callback, so only a resetMenu call made inside
                // onFlipPosition can stop onFlipFinished from firing.
                resetRequested = false;
                if (listener != null) listener.onFlipPosition(target);
                if (!resetRequested && listener != null) listener.onFlipFinished();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        // When the smaller side is 0, the larger one is used so the circle still has a size. Each
        // icon is then measured as a square a quarter of that side.
        if (size == 0) size = Math.max(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        int item = size / 4;
        int spec = MeasureSpec.makeMeasureSpec(item, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) return;
        float cx = (r - l) / 2f, cy = (b - t) / 2f;
        float item = getChildAt(0).getMeasuredWidth();
        // The circle is inset by half an icon so every icon stays inside the bounds. For example,
        // a 400-pixel square has 100-pixel icons, centre 200 and radius 200 - 50 = 150.
        float radius = Math.min(cx, cy) - item / 2f;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Icon i sits i*360/count degrees clockwise from the top, which is -90 degrees because
            // y grows downward on screen, and every icon is shifted by the current startAngle.
            double angle = Math.toRadians(-90 + startAngle + i * 360f / count);
            int x = (int) (cx + radius * Math.cos(angle) - item / 2);
            int y = (int) (cy + radius * Math.sin(angle) - item / 2);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
