/*
 * Draws a circular progress ring and animates it. Every change of value, whether set directly or
 * by the animator, goes through setProgressValue, which clamps it to 0..max, requests a redraw and
 * notifies the listener. onDraw then paints a faint full-circle track and, over it, an arc from
 * the top whose sweep is progress/max of a full turn. Colours set by setProgressColor become a
 * gradient lazily in onDraw, once the width is known.
 */
package com.pridarix.lormevio.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Progress ring of a running boost, 0..100 by default: drawn clockwise from the top, in one colour or a sweep of
 * colours, and animated from one value to another over a given time, reporting each step to its listener.
 */
public class BoostView extends View {

    /** Told of each progress step (current value, maximum). */
    public interface BoostChangeListener {
        /**
         * Both methods have empty defaults and both are called on every step, so a listener
         * overrides whichever one it needs.
         */
        default void onChange(float currentProgress, float maxProgress) {
        }

        default void onProgressChanged(float currentProgress, float maxProgress) {
        }
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    /**
     * Starts at 100 and is only ever raised, by animateProgress, so onDraw never divides by zero.
     */
    private float max = 100;
    /**
     * null keeps the default single colour, one entry sets a plain colour, and two or more become
     * a sweep gradient.
     */
    private int[] colors;
    private ValueAnimator valueAnimator;
    private BoostChangeListener listener;

    public BoostView(Context context) {
        this(context, null);
    }

    public BoostView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4 dp converted to pixels, e.g. 11 px at a density of 2.75; the track and the arc use the
        // same width.
        float stroke = 4 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#8C5DF4"));
    }

    public void setProgress(int progress) {
        setProgressValue(progress);
    }

    private void setProgressValue(float value) {
        // Clamped to the current max; with max 100, 130 becomes 100 and -5 becomes 0.
        progress = Math.max(0, Math.min(max, value));
        invalidate();
        if (listener != null) {
            listener.onChange(progress, max);
            listener.onProgressChanged(progress, max);
        }
    }

    public void setProgressColor(int[] colors) {
        this.colors = colors;
        // Clearing the shader makes the next onDraw build a gradient from the new colours.
        progressPaint.setShader(null);
        invalidate();
    }

    /** Animates the ring from {@code from} to {@code to} over {@code duration} ms. */
    public void animateProgress(int from, int to, int duration) {
        // Any running animation is stopped first so that two animators do not take turns writing
        // progress.
        if (valueAnimator != null) valueAnimator.cancel();
        // Raises max to the target so an animation to 150 is not clamped at 100; max never shrinks
        // again.
        max = Math.max(max, to);
        valueAnimator = ValueAnimator.ofFloat(from, to);
        // A negative duration is treated as 0.
        valueAnimator.setDuration(Math.max(0, duration));
        valueAnimator.setInterpolator(new LinearInterpolator());
        // Each frame goes through the same clamp, redraw and listener path as setProgress.
        valueAnimator.addUpdateListener(a -> setProgressValue((float) a.getAnimatedValue()));
        valueAnimator.start();
    }

    public void startProgressAnimation(int from, int to, int duration) {
        animateProgress(from, to, duration);
    }

    public ValueAnimator getValueAnimator() {
        return valueAnimator;
    }

    public void setOnChangeListener(BoostChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops frame updates once the view leaves the window.
        if (valueAnimator != null) valueAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = progressPaint.getStrokeWidth() / 2;
        // Insets the ring by half the stroke so the stroke is not clipped: a 100 px view with an 8
        // px stroke gets an oval from 4 to 96.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        if (colors != null && colors.length > 1 && progressPaint.getShader() == null && getWidth() > 0) {
            progressPaint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f, colors, null));
        } else if (colors != null && colors.length == 1) {
            progressPaint.setColor(colors[0]);
        }
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Starts at -90°, the top, and sweeps clockwise: progress 25 of max 100 gives a 90° arc
        // ending at three o'clock.
        canvas.drawArc(oval, -90, 360 * progress / max, false, progressPaint);
    }
}
