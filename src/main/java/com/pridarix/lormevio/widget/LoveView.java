/*
 * Sends hearts from the bottom centre to a random point on the top edge along cubic bezier curves
 * with random control points, each fading out over two seconds. Two Runnables posted on the view's
 * own message queue drive it. The spawner adds a heart every intervalDuration ms while running is
 * set. The ticker recomputes each heart's point and alpha from elapsed uptime about every 16 ms
 * and reposts itself only while hearts remain. addHeart restarts the ticker when a heart lands in
 * an empty list, and stop or detaching removes both callbacks and all hearts.
 */
package com.pridarix.lormevio.widget;

import android.animation.TypeEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Floating hearts: each heart rises from the bottom middle to the top along a cubic bezier curve and fades out. Started
 * with {@code start(true)} a new heart leaves every interval until {@link #stop()}; {@code start(false)} sends one.
 */
public class LoveView extends View {

    /** Point on a cubic bezier curve from the start to the end value through the two control points. */
    public static class PointFEvaluator implements TypeEvaluator<PointF> {
        private final PointF control1;
        private final PointF control2;

        public PointFEvaluator(PointF control1, PointF control2) {
            this.control1 = control1;
            this.control2 = control2;
        }

        @Override
        public PointF evaluate(float t, PointF start, PointF end) {
            // Bernstein form of the cubic curve: u³·start + 3u²t·c1 + 3ut²·c2 + t³·end, so t = 0
            // gives start and t = 1 gives end; at t = 0.5 the four weights are 0.125, 0.375, 0.375
            // and 0.125.
            float u = 1 - t;
            PointF p = new PointF();
            p.x = u * u * u * start.x + 3 * u * u * t * control1.x + 3 * u * t * t * control2.x + t * t * t * end.x;
            p.y = u * u * u * start.y + 3 * u * u * t * control1.y + 3 * u * t * t * control2.y + t * t * t * end.y;
            return p;
        }
    }

    /**
     * One heart in the air: from, to and its curve are fixed at spawn, while point and alpha are
     * rewritten by the ticker on each frame.
     */
    private static final class Heart {
        final PointF from;
        final PointF to;
        final PointFEvaluator path;
        final long startTime;
        PointF point;
        float alpha = 1f;

        Heart(PointF from, PointF to, PointFEvaluator path, long startTime) {
            this.from = from;
            this.to = to;
            this.path = path;
            this.startTime = startTime;
            // Starting at from gives onDraw a position before the first tick has run.
            this.point = from;
        }
    }

    /**
     * Lifetime of each heart in ms; it also sets the fade, since alpha is 1 minus the elapsed
     * share of this time.
     */
    private static final long HEART_DURATION = 2000;
    /**
     * Delay in ms between ticker runs, roughly 60 frames a second.
     */
    private static final long FRAME = 16;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heartPath = new Path();
    private final List<Heart> hearts = new ArrayList<>();
    private final Random random = new Random();
    /**
     * Gap in ms between spawned hearts; a new value is used from the spawner's next repost on.
     */
    private int intervalDuration = 800;
    private boolean running;
    private final Runnable spawner = new Runnable() {
        @Override
        public void run() {
            // Once running is cleared, the spawner ends its chain without adding or reposting.
            if (!running) return;
            addHeart();
            postDelayed(this, intervalDuration);
        }
    };
    /** Moves every heart along its curve, once a frame while hearts are in the air. */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            Iterator<Heart> it = hearts.iterator();
            while (it.hasNext()) {
                Heart h = it.next();
                // t is the share of the lifetime gone; e.g. a heart 500 ms old has t = 0.25, so it
                // sits a quarter of the way along its curve with alpha 0.75.
                float t = Math.min(1f, (now - h.startTime) / (float) HEART_DURATION);
                if (t >= 1f) {
                    // Removal goes through the iterator so the list can shrink while it is being
                    // walked.
                    it.remove();
                    continue;
                }
                h.point = h.path.evaluate(t, h.from, h.to);
                h.alpha = 1f - t;
            }
            invalidate();
            // When the last heart expires the ticker stops posting; addHeart starts it again for
            // the next heart.
            if (!hearts.isEmpty()) postDelayed(this, FRAME);
        }
    };

    public LoveView(Context context) {
        this(context, null);
    }

    public LoveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#FF4D79"));
    }

    public void setIntervalDuration(int intervalDuration) {
        this.intervalDuration = intervalDuration;
    }

    public void start(boolean repeat) {
        if (repeat) {
            // Repeated start(true) calls are ignored, so only one spawner chain runs.
            if (running) return;
            running = true;
            post(spawner);
        } else {
            // A single heart is sent whether or not the repeating spawner is running.
            addHeart();
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(spawner);
        removeCallbacks(ticker);
        hearts.clear();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private void addHeart() {
        int w = getWidth(), h = getHeight();
        // Before layout the size is zero and Random.nextInt needs a positive bound, so no heart is
        // added then.
        if (w == 0 || h == 0) return;
        PointF from = new PointF(w / 2f, h);
        // The end point is at a random x on the top edge; the control points sit at random x
        // positions at two thirds and one third of the height, which makes each path wander
        // differently.
        PointF to = new PointF(random.nextInt(w), 0);
        PointF c1 = new PointF(random.nextInt(w), h * 0.66f);
        PointF c2 = new PointF(random.nextInt(w), h * 0.33f);
        hearts.add(new Heart(from, to, new PointFEvaluator(c1, c2), SystemClock.uptimeMillis()));
        // A first heart in an empty list means the ticker has stopped; removing any queued ticker
        // before posting keeps just one ticker chain.
        if (hearts.size() == 1) {
            removeCallbacks(ticker);
            post(ticker);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each heart is a sixth of the shorter side; e.g. a 300x600 view draws hearts of size 50.
        float size = Math.min(getWidth(), getHeight()) / 6f;
        for (Heart h : hearts) {
            heartPath.reset();
            float x = h.point.x, y = h.point.y;
            heartPath.moveTo(x, y + size / 2);
            heartPath.cubicTo(x - size, y - size / 4, x - size / 2, y - size, x, y - size / 3);
            heartPath.cubicTo(x + size / 2, y - size, x + size, y - size / 4, x, y + size / 2);
            // The heart's 0..1 alpha is scaled to the paint's 0..255 range.
            paint.setAlpha((int) (255 * h.alpha));
            canvas.drawPath(heartPath, paint);
        }
    }
}
