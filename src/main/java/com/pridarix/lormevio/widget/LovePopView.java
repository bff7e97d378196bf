/*
 * Draws a pink heart at the view's centre that grows from nothing to half the shorter side while
 * fading from opaque to clear, once a second, over and over. start() builds one endless animator
 * whose updates store the progress in fraction and ask for a redraw, and onDraw turns that
 * fraction into the heart's size and alpha. stop() and detaching cancel the animator and set it to
 * null, which onDraw reads as "draw nothing".
 */
package com.pridarix.lormevio.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Heart that pops (grows and fades, over and over) while the boost runs; {@link #start()} and {@link #stop()}. */
public class LovePopView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ValueAnimator animator;
    private float fraction;

    public LovePopView(Context context) {
        this(context, null);
    }

    public LovePopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LovePopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#FF4D79"));
    }

    public void start() {
        // A second start while running is ignored, so only one animator ever writes fraction.
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) return;
        // The heart spans from zero up to half the shorter side; e.g. a 200x100 view at fraction
        // 0.5 gives size 100 / 2 * 0.5 = 25 px.
        float size = Math.min(getWidth(), getHeight()) / 2f * fraction;
        float x = getWidth() / 2f, y = getHeight() / 2f;
        path.reset();
        path.moveTo(x, y + size / 2);
        path.cubicTo(x - size, y - size / 4, x - size / 2, y - size, x, y - size / 3);
        path.cubicTo(x + size / 2, y - size, x + size, y - size / 4, x, y + size / 2);
        // Alpha falls as the heart grows; e.g. fraction 0.25 gives (int) (255 * 0.75) = 191.
        paint.setAlpha((int) (255 * (1 - fraction)));
        canvas.drawPath(path, paint);
    }
}
