/*
 * An ImageSpan that draws its drawable vertically centred on the text line. It reports the paint's
 * own font metrics as its size, so the image does not change the line height. getSize reads the
 * drawable through a weakly held cache, while draw calls getDrawable directly each time.
 */
package app.util2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {

    private int    verticalOffset = 0;
    private int    horizontalOffset = 0;
    private WeakReference<Drawable> cachedDrawable;

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    private Drawable resolveDrawable() {
        // The weak reference may have been cleared by the garbage collector. In that case
        // getDrawable is called again and the result is cached anew.
        Drawable drawable = cachedDrawable != null ? cachedDrawable.get() : null;
        if (drawable == null) {
            drawable = getDrawable();
            cachedDrawable = new WeakReference<>(drawable);
        }
        return drawable;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // The middle of the text box is the average of baseline plus ascent and baseline plus
        // descent. Subtracting half the drawable height puts the image's centre there. Example:
        // y=100, ascent=-40, descent=10 gives (10+100+100-40)/2 = 85, so a drawable 20 high is
        // drawn from 75.
        int translateY = (metrics.descent + y + y + metrics.ascent) / 2 - drawable.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x, translateY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = resolveDrawable();
        Rect rect = drawable.getBounds();
        // Copying the paint's metrics keeps the line height set by the text rather than by the
        // image.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fontMetricsInt.ascent = fmPaint.ascent;
            fontMetricsInt.descent = fmPaint.descent;

            fontMetricsInt.top = fmPaint.top;
            fontMetricsInt.bottom = fmPaint.bottom;
        }
        // The width reported is bounds.right, which equals the image width when the left bound is
        // 0.
        return rect.right;
    }
}
