// Stand-in for SmartRefreshLayout 1.x header module (not served by any registry): PathsView.
package com.scwang.smartrefresh.header.internal.pathview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.PathParser;

import java.util.ArrayList;
import java.util.List;

/** Draws SVG path strings, scaled to fit the view. */
public class PathsView extends View {

    private final List<Path> paths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public PathsView(Context context) {
        this(context, null);
    }

    public PathsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff666666);
    }

    /** Replaces the drawn paths with these SVG path-data strings. */
    public void parserPaths(String... pathData) {
        paths.clear();
        bounds.setEmpty();
        for (String data : pathData) {
            Path path = PathParser.createPathFromPathData(data);
            RectF b = new RectF();
            path.computeBounds(b, true);
            bounds.union(b);
            paths.add(path);
        }
        invalidate();
    }

    public void parserColors(int... colors) {
        // Only colors[0] is kept, and it paints every path. The library's PathsView can give each
        // path its own color from the list.
        if (colors.length > 0) {
            paint.setColor(colors[0]);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paths.isEmpty() || bounds.isEmpty()) {
            return;
        }
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, bounds.right, bounds.bottom), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        canvas.save();
        canvas.concat(m);
        for (Path p : paths) {
            canvas.drawPath(p, paint);
        }
        canvas.restore();
    }
}
