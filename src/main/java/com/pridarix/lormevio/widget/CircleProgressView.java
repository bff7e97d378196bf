/*
 * Draws a light grey full ring with a pink arc over it that covers progress percent of the circle,
 * starting at the top and running clockwise. progress is a float held in 0..100. setProgress jumps
 * straight to a value, while animateTo runs an 800 ms ValueAnimator from the current value and
 * redraws on each update. Either call cancels a running animation first.
 */
package com.pridarix.lormevio.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Ring showing a percentage (profile completeness), set at once or animated to a new value. */
public class CircleProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private ValueAnimator animator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 3dp converted to pixels. Both paints share it, so the track and the arc
        // line up.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF5A8C"));
    }

    public void setProgress(int progress) {
        if (animator != null) animator.cancel();
        // Clamped to 0..100, so 150 draws a full ring and -5 an empty one.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        // Truncates the float, which may be mid-animation, so 42.7 reads as 42.
        return (int) progress;
    }

    public void animateTo(int target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(progress, Math.max(0, Math.min(100, target)));
        animator.setDuration(800);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke, because the line is centred on the oval and would
        // otherwise be clipped at the view edges.
        float half = progressPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // The sweep is that fraction of 360 degrees. For example, 25 percent sweeps 90 degrees
        // from the top (-90) round to the right.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, progressPaint);
    }
}
