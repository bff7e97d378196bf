/*
 * Accumulates text into one SpannableStringBuilder and styles each appended piece by attaching
 * spans over exactly the range it occupies. Each append records the current length as start,
 * appends the piece, sets spans from start to start plus the piece's length, and returns this for
 * chaining. build hands back the same live builder, so appending after build changes the text
 * already returned.
 */
package app.util;

import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import androidx.annotation.ColorInt;

import app.span.CenteredImageSpan;

public class SpanBuilder {

    /**
     * Exclusive-exclusive spans do not grow when text is later inserted at their edges, so the
     * next append does not inherit the previous piece's style.
     */
    private static final int SPAN_FLAGS = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    private SpannableStringBuilder builder = new SpannableStringBuilder();


    /**
     * 设置图片
     */
    public SpanBuilder appendImage(Drawable drawable, int verticalAlignment) {
        if (drawable != null) {
            // The placeholder is the drawable's hash code written in decimal, so its length
            // varies, and the span is set over exactly those characters. For example, the hash
            // 12345 appended at length 4 covers 4 to 9. A null drawable appends nothing.
            String blank = String.valueOf(drawable.hashCode());

            int start = builder.length();
            int end = start + blank.length();

            builder.append(blank);
            builder.setSpan(new CenteredImageSpan(drawable, verticalAlignment), start, end, SPAN_FLAGS);
        }
        return this;
    }

    public SpanBuilder appendBlur(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            int start = builder.length();
            int end = start + text.length();
            builder.append(text);
            MaskFilterSpan infoMaskSpan = new MaskFilterSpan(
                    new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
            // Blur radius 10 with the NORMAL style. INCLUSIVE_EXCLUSIVE means text inserted right
            // at the start of this range is blurred too.
            builder.setSpan(infoMaskSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpanBuilder appendText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            builder.append(text);
        }
        return this;
    }

    public SpanBuilder appendColor(CharSequence text, @ColorInt int color) {
        return appendStyled(text, -1, color, -1, null);
    }

    public SpanBuilder appendColorSize(CharSequence text, int size, @ColorInt int color) {
        return appendStyled(text, size, color, -1, null);
    }

    /**
     * A fontSize or textStyle of -1, or a null fontColor or font, means that style is skipped.
     * Null or empty text appends nothing at all.
     */
    public SpanBuilder appendStyled(CharSequence text, int fontSize, @ColorInt Integer fontColor, int textStyle, Typeface font) {
        if (!TextUtils.isEmpty(text)) {
            int start = builder.length();
            int end = start + text.length();

            builder.append(text);

            /*font color*/
            if (fontColor != null) {
                builder.setSpan(new ForegroundColorSpan(fontColor), start, end, SPAN_FLAGS);
            }

            /*font style*/
            if (textStyle >= Typeface.NORMAL && textStyle <= Typeface.BOLD_ITALIC) {
                builder.setSpan(new StyleSpan(textStyle), start, end, SPAN_FLAGS);
            }

            /*font size*/
            if (fontSize != -1) {
                // The true argument makes the size density-independent pixels, e.g. 14 means 14dp.
                builder.setSpan(new AbsoluteSizeSpan(fontSize, true), start, end, SPAN_FLAGS);
            }

            /*font*/
            if (font != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                builder.setSpan(new TypefaceSpan(font), start, end, SPAN_FLAGS);
            }
        }
        return this;
    }

    public SpanBuilder appendSize(CharSequence text, int size) {
        return appendStyled(text, size, null, -1, null);
    }

    public SpanBuilder appendFont(CharSequence text, int size, Typeface typeface) {
        return appendStyled(text, size, null, -1, typeface);
    }

    public SpanBuilder appendStyle(CharSequence text, int textStyle) {
        return appendStyled(text, -1, null, textStyle, null);
    }

    public SpannableStringBuilder build() {
        return builder;
    }

}
