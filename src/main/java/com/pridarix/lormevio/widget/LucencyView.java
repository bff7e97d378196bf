/*
 * Covers the view with translucent black except for a clear circle at its centre, a third of the
 * shorter side in radius. The path is rebuilt from the current size on every draw, so the hole
 * follows any resize.
 */
package com.pridarix.lormevio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Translucent mask of a guide pop-up: darkens the whole view except a clear circle in its middle. */
public class LucencyView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LucencyView(Context context) {
        this(context, null);
    }

    public LucencyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LucencyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0x99000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // With even-odd filling, points inside both the rectangle and the circle are enclosed
        // twice and are left unpainted, which cuts the circle out; e.g. a 300x600 view gets a hole
        // of radius 100.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
