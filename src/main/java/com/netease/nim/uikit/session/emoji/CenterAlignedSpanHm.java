/*
 * Lets a drawable sit inline in text, centered vertically on the text instead of resting on the
 * baseline. The layout calls getSize to reserve the width and adjust the line metrics, then draw
 * paints the drawable at the centered offset; both read the drawable's bounds, so those must be
 * set first.
 */
package com.netease.nim.uikit.session.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * 对齐图标与文字工具
 */
public class CenterAlignedSpanHm extends ReplacementSpan {
    private final Drawable drawable;

    public CenterAlignedSpanHm(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // vertically center the drawable within the line
        int csY = (bottom + top - drawable.getBounds().bottom - drawable.getBounds().top) / 2;
        // Saving and restoring the canvas keeps the translation from shifting the text drawn after
        // this span.
        canvas.save();
        // Example: top 0, bottom 40, bounds top 0 and bottom 20 give csY (40+0-20-0)/2 = 10,
        // leaving 10 pixels above and below.
        canvas.translate(x, csY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = drawable.getBounds();
        // A null fm means only the width is wanted, so the line metrics are left alone.
        if (fm != null) {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int metricsCenter = (fontMetricsInt.ascent + fontMetricsInt.descent) / 2;
            int rectCenter = (rect.bottom - rect.top) / 2;
            // Example: ascent -20 and descent 5 give metricsCenter -7 (integer division truncates
            // toward zero); a 20-pixel-high drawable gives rectCenter 10, so ascent and top become
            // -17 and descent and bottom 3.
            fm.ascent = metricsCenter - rectCenter;
            fm.top = metricsCenter - rectCenter;
            fm.descent = metricsCenter + rectCenter;
            fm.bottom = metricsCenter + rectCenter;
        }
        // The width is the bounds' right edge, so a nonzero left bound adds blank space before the
        // image.
        return rect.right;
    }
}
