// Stand-in for jaygoo RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, not served by any registry): OnRangeChangedListener.
package com.jaygoo.widget;

/** Hears a RangeSeekBar's values change and its thumbs being grabbed and let go. */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
