/*
 * Chains setters on one GradientDrawable, and into() installs it as a view's background. The
 * drawable is created once per builder, so calling into() on two views gives both the same
 * instance.
 */
package shape;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds a GradientDrawable step by step and sets it as a view's background.
 */
public class ShapeBuilder {

    private final GradientDrawable drawable = new GradientDrawable();

    private ShapeBuilder() {
    }

    public static ShapeBuilder create() {
        return new ShapeBuilder();
    }

    /** GradientDrawable.RECTANGLE, OVAL, LINE or RING. */
    public ShapeBuilder shapeType(int shapeType) {
        drawable.setShape(shapeType);
        return this;
    }

    public ShapeBuilder radius(float radius) {
        drawable.setCornerRadius(radius);
        return this;
    }

    public ShapeBuilder radii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // GradientDrawable wants an x and y radius for each corner, clockwise from top-left. So
        // bottomRight goes before bottomLeft here, even though the parameters list them the other
        // way.
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        return this;
    }

    public ShapeBuilder stroke(int width, int color) {
        drawable.setStroke(width, color);
        return this;
    }

    public ShapeBuilder solid(int color) {
        // solid and the gradient methods both set the fill; in GradientDrawable the later call
        // replaces the earlier one.
        drawable.setColor(color);
        return this;
    }

    public ShapeBuilder gradient(GradientDrawable.Orientation orientation, int startColor, int endColor) {
        drawable.setOrientation(orientation);
        drawable.setColors(new int[]{startColor, endColor});
        return this;
    }

    public ShapeBuilder gradientWithCenter(GradientDrawable.Orientation orientation, int startColor, int centerColor, int endColor) {
        drawable.setOrientation(orientation);
        drawable.setColors(new int[]{startColor, centerColor, endColor});
        return this;
    }

    public void into(View view) {
        view.setBackground(drawable);
    }
}
