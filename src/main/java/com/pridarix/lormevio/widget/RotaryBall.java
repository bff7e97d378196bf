/*
 * Draws a pink ball circling the view's centre at constant speed, one turn every 1.2 seconds,
 * while an animator runs. start() builds one endless animator that stores the angle and asks for a
 * redraw, and onDraw places the ball from that angle. startRotate and stopRotate only forward to
 * start and stop. onDraw has no running check, so a stopped ball stays drawn at its last angle.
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

/** Loading ball: a small ball circling the middle of the view while started. */
public class RotaryBall extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float angle;

    public RotaryBall(Context context) {
        this(context, null);
    }

    public RotaryBall(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotaryBall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#FF5A8C"));
    }

    public void start() {
        // A second start while running is ignored, so only one animator turns the ball.
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // A linear interpolator keeps the speed even; without it each turn would speed up and slow
        // down.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // angle is not reset, so the ball is redrawn where it stopped.
        invalidate();
    }

    public void startRotate() {
        start();
    }

    public void stopRotate() {
        stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The ball's radius is a quarter of half the shorter side, and the orbit keeps it inside;
        // e.g. a 200x100 view gives ball 12.5 and orbit 37.5, so its outer edge reaches 50 px from
        // the centre.
        float ball = Math.min(cx, cy) / 4f;
        float orbit = Math.min(cx, cy) - ball;
        // Angle 0 is to the right of the centre; as y grows downward on screen, rising angles move
        // the ball clockwise.
        double rad = Math.toRadians(angle);
        canvas.drawCircle(cx + (float) (orbit * Math.cos(rad)), cy + (float) (orbit * Math.sin(rad)), ball, paint);
    }
}
