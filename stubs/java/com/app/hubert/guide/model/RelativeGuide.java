// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served by any registry): RelativeGuide.
package com.app.hubert.guide.model;

/** A hint layout placed beside a highlight: gravity is Gravity.LEFT/TOP/RIGHT/BOTTOM, padding in px. */
public class RelativeGuide {
    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity) {
        this(layout, gravity, 0);
    }

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
