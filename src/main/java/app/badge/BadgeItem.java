/*
 * Describes one badge label made of optional text and an optional icon, created through Builder.
 * The constructor configures a text Paint and measures the combined content box once into
 * contentWidth and contentHeight. draw then places the icon and text inside that box from the
 * canvas origin, with iconPosition and animated choosing the layout. Only text, icon, iconSpacing,
 * iconPosition, animated and the paint settings affect measuring and drawing; the remaining fields
 * are only stored and exposed.
 */
package app.badge;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import anim.AnimConstants;

/**
 * @Desc badge item
 */
public class BadgeItem {

    //padding label text
    public int paddingHorizontal;
    public int paddingVertical;

    //icon info
    public Drawable icon;
    public int iconPadding;
    public int iconSpacing;//icon padding text
    public int iconPosition;//left or right
    public int gravity;//icon text content gravity
    public int iconMargin;

    public int alignment;

    //text info
    public final String text;
    public int textColor;
    public int textSize;
    public Typeface typeface;
    public int innerPadding;//text inner padding
    public boolean animated;
    public boolean bold;

    /**
     * Configured once in the constructor from textColor, typeface and textSize; changing those
     * public fields later updates neither the paint nor the measured size.
     */
    public Paint paint;
    /**
     * Both sizes are computed once in the constructor and stay zero when there is neither text nor
     * icon.
     */
    public float contentHeight;//whole label content height
    public float contentWidth;//whole label content width
    public TimeInterpolator interpolator;

    private BadgeItem(Builder builder) {
        // Empty text is stored as null, so the layout branches treat an empty string the same as
        // no text.
        this.text = (builder.text == null || builder.text.length() <= 0) ? null : builder.text;
        this.textColor = builder.textColor;
        this.textSize = builder.textSize;
        this.typeface = builder.typeface;
        this.innerPadding = builder.innerPadding;

        this.icon = builder.icon;
        this.iconPadding = builder.iconPadding;

        this.bold = builder.bold;
        this.iconSpacing = builder.iconSpacing;

        this.paddingHorizontal = builder.paddingHorizontal;
        this.paddingVertical = builder.paddingVertical;
        this.gravity = builder.gravity;
        this.iconMargin = builder.iconMargin;
        this.iconPosition = builder.iconPosition;
        this.animated = builder.animated;
        this.interpolator = builder.interpolator;
        this.alignment = builder.alignment;

        paint = new Paint();//text paint
        paint.setAntiAlias(true);
        // A builder without a text colour keeps the paint's default black.
        if (textColor != 0) {
            paint.setColor(textColor);
        }
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        if (icon != null && text != null) {
            // Bounds start at the origin at intrinsic size; draw positions the icon with
            // canvas.translate instead of changing its bounds.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            // ICON_RIGHT places icon and text side by side: a 24px icon, spacing 8 and text
            // measuring 40 give width 72, and the height is the taller of the text line and the
            // icon.
            if (iconPosition == Builder.ICON_RIGHT) {
                contentWidth = icon.getIntrinsicWidth() + iconSpacing + paint.measureText(text);
                contentHeight = Math.max(fontMetrics.descent - fontMetrics.ascent, icon.getIntrinsicHeight());//获得字符串的宽高
            } else {
                // Any other iconPosition, ICON_LEFT included, stacks them vertically: a text line
                // of 25, spacing 8 and a 24px icon give height 57, and the width is the wider of
                // the two.
                contentWidth = Math.max(icon.getIntrinsicWidth(), paint.measureText(text));
                contentHeight = (fontMetrics.descent - fontMetrics.ascent) + iconSpacing + icon.getIntrinsicHeight();
            }
        } else if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            contentWidth = icon.getIntrinsicWidth();
            contentHeight = icon.getIntrinsicHeight();
        } else if (text != null) {
            contentWidth = paint.measureText(text);
            // Line height is descent minus ascent, and ascent is negative, so ascent -20 and
            // descent 5 give 25.
            contentHeight = (fontMetrics.descent - fontMetrics.ascent);
        }
    }

    /**
     * Expects the canvas origin at the top-left of the content box, and leaves the canvas
     * unchanged because every translate is wrapped in save and restore.
     */
    public void draw(Canvas canvas) {
        if (text != null && icon != null) {
            if (iconPosition == Builder.ICON_RIGHT) {
                // Non-animated, the icon sits at the left, centred vertically, and the text starts
                // after the icon width plus the spacing.
                if (!animated) {
                    canvas.save();
                    canvas.translate(0, (contentHeight - icon.getIntrinsicHeight()) / 2);
                    icon.draw(canvas);
                    canvas.restore();

                    // The baseline (contentHeight - descent + ascent) / 2 - ascent centres the
                    // text line: with height 35, ascent -20 and descent 5 it is 25, so the text
                    // spans 5 to 30.
                    float shaderLabelTextY = contentHeight - paint.descent();
                    canvas.drawText(text, icon.getIntrinsicWidth() + iconSpacing, (shaderLabelTextY + paint.ascent()) / 2 - paint.ascent(), paint);
                } else {
                    // Animated reverses the order: the text starts at x 0 and the icon is pushed
                    // to the right edge, still centred vertically.
                    float shaderLabelTextY = contentHeight - paint.descent();
                    canvas.drawText(text, 0, (shaderLabelTextY + paint.ascent()) / 2 - paint.ascent(), paint);

                    canvas.save();
                    canvas.translate(contentWidth - icon.getIntrinsicWidth(), (contentHeight - icon.getIntrinsicHeight()) / 2);
                    icon.draw(canvas);
                    canvas.restore();
                }
            } else {
                float textWidth = paint.measureText(text);
                // Stacked layout, both items centred horizontally by half the spare width;
                // non-animated puts the icon at the top and the baseline at contentHeight -
                // descent, so the text line ends at the bottom edge.
                if (!animated) {
                    canvas.save();
                    canvas.translate((contentWidth - icon.getIntrinsicWidth()) / 2, 0);
                    icon.draw(canvas);
                    canvas.restore();

                    canvas.drawText(text, (contentWidth - textWidth) / 2, contentHeight - paint.descent(), paint);
                } else {

                    // Animated swaps them: baseline -ascent puts the text's top at y 0, and the
                    // icon is aligned to the bottom edge.
                    canvas.drawText(text, (contentWidth - textWidth) / 2, -paint.ascent(), paint);

                    canvas.save();
                    canvas.translate((contentWidth - icon.getIntrinsicWidth()) / 2, contentHeight - icon.getIntrinsicHeight());
                    icon.draw(canvas);
                    canvas.restore();
                }
            }
        } else {
            if (icon != null) {
                // A lone icon or lone text fills the box exactly, so it is drawn at the origin;
                // baseline -ascent puts the text's top at y 0.
                icon.draw(canvas);
            } else if (text != null) {
                canvas.drawText(text, 0, -paint.ascent(), paint);
            }
        }
    }

    public int getPaddingHorizontal() {
        return paddingHorizontal;
    }

    public int getPaddingVertical() {
        return paddingVertical;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getIconPadding() {
        return iconPadding;
    }

    public int getIconSpacing() {
        return iconSpacing;
    }

    public int getIconPosition() {
        return iconPosition;
    }

    public int getGravity() {
        return gravity;
    }

    public int getIconMargin() {
        return iconMargin;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getInnerPadding() {
        return innerPadding;
    }

    public int getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public boolean isBold() {
        return bold;
    }

    /**
     * Collects settings through chained setters or its public fields, and build reads them at that
     * moment; several badges built from one builder share the same icon drawable object.
     */
    public static class Builder {

        /**
         * Only ICON_RIGHT is tested in layout and drawing; every other value takes the stacked
         * layout.
         */
        public static final int ICON_LEFT = 0x1;
        public static final int ICON_RIGHT = 0x2;

        public String text;
        public int textColor;
        public int textSize;
        public Typeface typeface;
        public int innerPadding = 0;
        public int paddingHorizontal;
        public int paddingVertical = 0;
        public Drawable icon;
        public int iconPadding = 0;
        public int iconSpacing;
        public int iconMargin;

        public TimeInterpolator interpolator = AnimConstants.DEFAULT_INTERPOLATOR;
        public boolean bold = false;
        public int gravity = 0;
        public int alignment = 2;

        public int iconPosition = ICON_LEFT;
        public boolean animated = false;

        public Builder setPaddingHorizontal(int paddingHorizontal) {
            this.paddingHorizontal = paddingHorizontal;
            return this;
        }

        public Builder setPaddingVertical(int paddingVertical) {
            this.paddingVertical = paddingVertical;
            return this;
        }

        /**
         * create badge
         *
         * @return BadgeItem object
         */
        public BadgeItem build() {
            return new BadgeItem(this);
        }

        public Builder setIcon(@Nullable Drawable mIcon) {
            // mutate() gives the badge a drawable whose state is not shared with others loaded
            // from the same resource, so changes made to it stay with this badge.
            this.icon = null == mIcon ? null : mIcon.mutate();
            return this;
        }

        public Builder setIconPadding(int iconPadding) {
            this.iconPadding = iconPadding;
            return this;
        }

        public Builder setIconSpacing(int iconSpacing) {
            this.iconSpacing = iconSpacing;
            return this;
        }

        public Builder setIconPosition(int iconPosition) {
            this.iconPosition = iconPosition;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder setIconMargin(int iconMargin) {
            this.iconMargin = iconMargin;
            return this;
        }

        public Builder setInterpolator(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder setAlignment(int alignment) {
            this.alignment = alignment;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setInnerPadding(int innerPadding) {
            this.innerPadding = innerPadding;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder setBold(boolean bold) {
            this.bold = bold;
            return this;
        }
    }
}
