// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view, not served by any registry): SwipeableMethod.
package com.yuyakaido.android.cardstackview;

/** Whether cards leave by swipe() calls, by dragging, both or neither. */
public enum SwipeableMethod {
    AutomaticAndManual, Automatic, Manual, None;

    boolean canSwipeAutomatically() {
        return this == AutomaticAndManual || this == Automatic;
    }

    boolean canSwipeManually() {
        return this == AutomaticAndManual || this == Manual;
    }
}
