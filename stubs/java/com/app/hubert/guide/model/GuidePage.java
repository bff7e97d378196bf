// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served by any registry): GuidePage.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One screen of a guide: the views it highlights and the hints beside them. */
public class GuidePage {

    /** A highlighted view with its shape, corner/extra radius and hint. */
    public static class Item {
        public final View view;
        public final HighLight.Shape shape;
        public final int round;
        public final RelativeGuide relativeGuide;

        Item(View view, HighLight.Shape shape, int round, RelativeGuide relativeGuide) {
            this.view = view;
            this.shape = shape;
            this.round = round;
            this.relativeGuide = relativeGuide;
        }
    }

    private final List<Item> highLights = new ArrayList<>();
    private boolean everywhereCancelable = true;
    private int backgroundColor = 0xb2000000;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        return addHighLight(view, HighLight.Shape.RECTANGLE, 0, null);
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, RelativeGuide relativeGuide) {
        highLights.add(new Item(view, shape, round, relativeGuide));
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public List<Item> getHighLights() {
        return highLights;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
