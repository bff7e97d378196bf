/*
 * Behaves exactly like TextView: it adds no fields or methods, and each of its four constructors
 * passes its arguments unchanged to the matching TextView constructor.
 */
package com.pridarix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class UserNameTextView extends TextView {

    public UserNameTextView(Context context) {
        super(context);
    }

    public UserNameTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserNameTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UserNameTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
