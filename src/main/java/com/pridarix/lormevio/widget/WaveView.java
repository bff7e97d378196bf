/*
 * Draws WAVES filled circles around the view's centre, each growing from a quarter of the smaller
 * side to half of it while its alpha falls to zero. One ValueAnimator, repeating forever, moves a
 * shared phase from 0 to 1; each update stores the phase and invalidates, and onDraw turns that
 * phase into the offset circles. Nothing is drawn unless start has made an animator, and stop or
 * detaching from the window removes it again.
 */
package com.pridarix.lormevio.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Ripple behind an avatar: circles grow from the middle to the edge and fade out, a new one every third of the cycle,
 * while started.
 */
public class WaveView extends View {
    private static final int WAVES = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;
    /**
     * Read only when start builds the animator, so a new duration applies from the next start
     * after a stop.
     */
    private long duration = 2000;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FF5A8C"));
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        // Stops a second animator from being made while one is running.
        if (isRunning()) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Resets the phase so that a later start begins with the circles small.
        phase = 0;
        invalidate();
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    public void startWave() {
        start();
    }

    public void stopWave() {
        stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the infinite animator so that it does not go on invalidating a view that is off
        // screen.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a running animator, the view draws nothing at all.
        if (animator == null) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Example: a 200 x 100 view gives a centre of (100, 50), a max radius of 50 and a min
        // radius of 25.
        float max = Math.min(cx, cy);
        float min = max / 2f;
        int alpha = paint.getAlpha();
        for (int i = 0; i < WAVES; i++) {
            // Staggers the circles by a third of a cycle: at phase 0.5 they sit at 0.5, 0.83 and
            // 0.17, which in that 200 x 100 view gives radii of 37.5, 45.8 and 29.2.
            float f = (phase + (float) i / WAVES) % 1f;
            // Alpha is scaled from the paint's own alpha, so a colour given with setColor that is
            // already translucent stays that way; at f = 0.5 it is halved.
            paint.setAlpha((int) (alpha * (1f - f)));
            canvas.drawCircle(cx, cy, min + (max - min) * f, paint);
            // Restores the base alpha, so the next circle and the next frame scale from the same
            // value.
            paint.setAlpha(alpha);
        }
    }
}
