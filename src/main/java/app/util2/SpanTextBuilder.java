/*
 * Builds a SpannableString step by step. Append calls add text to a buffer and record position
 * ranges with their styling, and build turns those ranges into spans over the final text. An image
 * takes a placeholder made of the digits of the drawable's hash code. That placeholder is covered
 * by a CenteredImageSpan, so the image shows in place of those characters. Each convenience append
 * calls appendSpan or appendImageSpan, passing default values that mean "no change".
 */
package app.util2;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;

public class SpanTextBuilder {

    /**
     * Public and mutable. Editing text directly after ranges are recorded shifts the characters
     * those stored offsets point to.
     */
    public StringBuilder text;
    public ArrayList<SpanRange> spans;

    private static final int SPAN_FLAGS = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public static final float DEFAULT_SCALE = 1f;

    /**
     * A sentinel meaning no color, so a color equal to Integer.MIN_VALUE can never be applied.
     */
    public static final int NO_COLOR = Integer.MIN_VALUE;

    // 保持原有字体样式
    public static final int NORMAL_STYLE = Typeface.NORMAL;

    public SpanTextBuilder() {
        this.text = new StringBuilder();
        this.spans = new ArrayList<>();
    }

    public static SpanTextBuilder create() {
        return new SpanTextBuilder();
    }

    public SpanTextBuilder appendImage(Drawable drawable) {
        // A width and height of 0 select the drawable's intrinsic size.
        appendImageSized(drawable, 0, 0);
        return this;
    }

    public SpanTextBuilder appendImageAligned(Drawable drawable, int align) {
        appendImageSpan(drawable, align, 0, 0);
        return this;
    }

    public SpanTextBuilder appendImageSized(Drawable drawable, int width, int height) {
        appendImageSpan(drawable, ImageSpan.ALIGN_BOTTOM, width, height);
        return this;
    }

    public SpanTextBuilder appendImageSpan(Drawable drawable, int align, int width, int height) {
        if (drawable == null) {
            return this;
        }
        // The placeholder length follows the hash value: 123456789 reserves 9 characters, while -5
        // reserves 2.
        String temp = String.valueOf(drawable.hashCode());

        SpanTextBuilder.DrawableEntry img = new SpanTextBuilder.DrawableEntry();
        img.start = text.length();
        img.end = img.start + temp.length();
        // If either dimension is non-positive, both are replaced by the intrinsic size. For
        // example, width 40 with height 0 uses the intrinsic width and height.
        if (width <= 0 || height <= 0) {
            width = drawable.getIntrinsicWidth();
            height = drawable.getIntrinsicHeight();
        }
        // Bounds are set on the passed drawable itself, so a drawable appended more than once
        // keeps the bounds from the latest call.
        drawable.setBounds(0, 0, width, height);
        img.drawable = drawable;
        img.alignment = align;
        spans.add(img);
        text.append(temp);
        return this;
    }

    public SpanTextBuilder append(String temp) {
        appendSpan(temp, NO_COLOR, DEFAULT_SCALE, NORMAL_STYLE);
        return this;
    }

    public SpanTextBuilder appendScaled(String tmp, float scale) {
        appendSpan(tmp, NO_COLOR, scale, NORMAL_STYLE);
        return this;
    }

    public SpanTextBuilder appendScaledStyled(String tmp, float scale, int style) {
        appendSpan(tmp, NO_COLOR, scale, style);
        return this;
    }

    public SpanTextBuilder appendColored(String tmp, int color) {
        appendSpan(tmp, color, DEFAULT_SCALE, NORMAL_STYLE);
        return this;
    }

    public SpanTextBuilder appendColorScaled(String tmp, int color, float scale) {
        appendSpan(tmp, color, scale, NORMAL_STYLE);
        return this;
    }

    public SpanTextBuilder appendSpan(String tmp, int color, float scale, int style) {
        // Null or empty text becomes "". No characters are added and any recorded range is empty.
        if (TextUtils.isEmpty(tmp)) {
            tmp = "";
        }

        // A range is recorded only when some attribute differs from its default; plain text gets
        // no entry.
        if (scale != DEFAULT_SCALE || color != NO_COLOR || style != NORMAL_STYLE) {
            SpanTextBuilder.StyleEntry temp = new SpanTextBuilder.StyleEntry();
            temp.start = text.length();
            temp.end = temp.start + tmp.length();
            temp.color = color;
            temp.scale = scale;
            temp.style = style;
            spans.add(temp);
        }
        text.append(tmp);
        return this;
    }

    public SpanTextBuilder appendColorStyle(String tmp, int color, int style) {
        appendSpan(tmp, color, DEFAULT_SCALE, style);
        return this;
    }

    public SpanTextBuilder appendStyle(String tmp, int style) {
        appendSpan(tmp, NO_COLOR, DEFAULT_SCALE, style);
        return this;
    }

    public SpannableString build() {
        SpannableString textSpannable = new SpannableString(this.text.toString());
        for (SpanRange span : spans) {
            if (span instanceof SpanTextBuilder.StyleEntry) {
                SpanTextBuilder.StyleEntry temp = (SpanTextBuilder.StyleEntry) span;
                // Empty ranges are skipped. Each non-default attribute becomes its own span over
                // the same range.
                if (temp.color != NO_COLOR && temp.start != temp.end) {
                    textSpannable.setSpan(new ForegroundColorSpan(temp.color), temp.start, temp.end, SPAN_FLAGS);
                }

                if (temp.scale != DEFAULT_SCALE && temp.start != temp.end) {
                    textSpannable.setSpan(new RelativeSizeSpan(temp.scale), temp.start, temp.end, SPAN_FLAGS);
                }

                if (temp.style != NORMAL_STYLE && temp.start != temp.end) {
                    textSpannable.setSpan(new StyleSpan(temp.style), temp.start, temp.end, SPAN_FLAGS);
                }
            } else if (span instanceof SpanTextBuilder.DrawableEntry) {
                SpanTextBuilder.DrawableEntry temp = (SpanTextBuilder.DrawableEntry) span;
                // The alignment is passed on as the ImageSpan alignment, but CenteredImageSpan's
                // draw centres the image without reading it.
                textSpannable.setSpan(new CenteredImageSpan(temp.drawable, temp.alignment), temp.start, temp.end, SPAN_FLAGS);
            }
        }
        return textSpannable;
    }

    /**
     * The entry classes are inner, non-static classes, so each instance is tied to a builder
     * instance.
     */
    public class StyleEntry extends SpanTextBuilder.SpanRange {
        public int color;
        public float scale;
        public int style = NORMAL_STYLE;
    }

    public class SpanRange {
        public int start;
        public int end;
    }

    public class DrawableEntry extends SpanTextBuilder.SpanRange {
        public Drawable drawable;
        public int alignment = ImageSpan.ALIGN_BOTTOM;
    }
}
