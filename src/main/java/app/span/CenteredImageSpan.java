/*
 * Draws an ImageSpan's drawable centred vertically on the text line. getSize reports the
 * drawable's right bound as the span width and copies the paint's font metrics, so the line height
 * follows the text and not the image. draw then shifts the drawable to the middle of the line.
 */
package app.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * 垂直居中显示的ImageSpan
 *
 */
public class CenteredImageSpan extends ImageSpan {

    private WeakReference<Drawable> drawableRef;

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    /**
     * 获取缓存的 Drawable，避免重复创建。
     */
    private Drawable loadCachedDrawable() {
        // The weak reference lets the drawable be garbage-collected; once it has been, getDrawable
        // is called again and the result is cached anew.
        Drawable drawable = drawableRef != null ? drawableRef.get() : null;
        if (drawable == null) {
            drawable = getDrawable();
            drawableRef = new WeakReference<>(drawable);
        }
        return drawable;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        final Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 行的高度和top
        int lineHeight = y + y + fm.descent + fm.ascent;
        // 在height范围内居中显示 drawable 的高度
        int posY = lineHeight / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, posY); // 对齐
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = loadCachedDrawable();
        // The right bound equals the drawable's width only when its bounds start at 0.
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }
        // 返回宽度
        return rect.right;
    }
}
