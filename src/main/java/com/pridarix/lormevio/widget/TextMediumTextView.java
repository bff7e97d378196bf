/*
 * Works the same as MediumTextView, but its fontWeight override reports 500, and its three
 * constructors only pass their arguments to the matching super constructors.
 */
package com.pridarix.lormevio.widget;

import android.content.Context;
import android.util.AttributeSet;

/** TextView in the medium font weight (500). */
public class TextMediumTextView extends MediumTextView {

    public TextMediumTextView(Context context) {
        super(context);
    }

    public TextMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int fontWeight() {
        return 500;
    }
}
