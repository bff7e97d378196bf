/*
 * Clips the image's drawing to a rounded rectangle covering the view. setRadius writes the corner
 * radii into radii, and onDraw reads them every frame, rebuilding the clip path from the current
 * size before letting the image draw inside it. Only what onDraw draws is clipped; the background
 * is drawn before onDraw and keeps square corners.
 */
package com.pridarix.lormevio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** ImageView whose picture is clipped to a rectangle with rounded corners (8dp unless set). */
public class RoundAngleImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    /**
     * Eight floats, an x and y radius per corner in the order top-left, top-right, bottom-right,
     * bottom-left, which is the order addRoundRect reads.
     */
    private final float[] radii = new float[8];

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8dp in pixels; e.g. density 3 gives a 24 px radius.
        setRadius(8 * context.getResources().getDisplayMetrics().density);
    }

    /** Same radius for all four corners, in pixels. */
    public void setRadius(float radius) {
        setRadius(radius, radius, radius, radius);
    }

    /** Radius per corner, in pixels: top-left, top-right, bottom-right, bottom-left. */
    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float[] r = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            // The x and y radius of each corner are set equal, so corners are circular arcs; e.g.
            // setRadius(10, 0, 0, 0) fills radii with 10, 10 and then six zeros.
            radii[2 * i] = r[i];
            radii[2 * i + 1] = r[i];
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clip.addRoundRect(rect, radii, Path.Direction.CW);
        // Saving and restoring around the draw keeps the clip from reaching anything drawn after
        // this view.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
