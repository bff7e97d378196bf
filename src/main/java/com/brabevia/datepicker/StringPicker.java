/*
 * Adds nothing to WheelPicker; the three constructors only pass context, attributes and style up,
 * so items show as their formatted number or String.valueOf text.
 */
package com.brabevia.datepicker;

import android.content.Context;
import android.util.AttributeSet;

/** Wheel of text items; see {@link WheelPicker}. */
public class StringPicker<T> extends WheelPicker<T> {

    public StringPicker(Context context) {
        super(context);
    }

    public StringPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StringPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
