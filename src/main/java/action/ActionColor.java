package action;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

/**
 * The look of a shaped view (VariedFrameLayout, VariedTextView): corner radii, stroke, solid colour
 * or gradient, and the GradientDrawable shape type. refresh() redraws the view it belongs to.
 */
public class ActionColor {

    /** A view that draws itself from an ActionColor. */
    public interface Buildable {
        void build();
    }

    /** When non-zero, used for all four corners. */
    public int totalRadius;
    public int radiusTopLeft;
    public int radiusTopRight;
    public int radiusBottomLeft;
    public int radiusBottomRight;
    public GradientDrawable.Orientation gradientOrientation;
    public ColorStateList startColor;
    public ColorStateList centerColor;
    public ColorStateList endColor;
    public int strokeColor;
    public int strokeWidth;
    public int solidBac;
    /** GradientDrawable.RECTANGLE, OVAL, LINE or RING. */
    public int shapeType;

    /** The view this look is drawn on while shown (null when detached). */
    private Buildable attached;

    public void attach(Buildable view) {
        attached = view;
    }

    /** Redraws the view this look is attached to after fields were changed. */
    public void refresh() {
        if (attached != null) {
            attached.build();
        }
    }

    public int getTotalRadius() {
        return totalRadius;
    }

    public int getTopLeftRadius() {
        return radiusTopLeft;
    }

    public int getTopRightRadius() {
        return radiusTopRight;
    }

    public int getBottomLeftRadius() {
        return radiusBottomLeft;
    }

    public int getBottomRightRadius() {
        return radiusBottomRight;
    }

    public GradientDrawable.Orientation getGradientOrientation() {
        return gradientOrientation;
    }

    public ColorStateList getStartColor() {
        return startColor;
    }

    public ColorStateList getCenterColor() {
        return centerColor;
    }

    public ColorStateList getEndColor() {
        return endColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getSolidColor() {
        return solidBac;
    }

    public int getShapeType() {
        return shapeType;
    }
}
