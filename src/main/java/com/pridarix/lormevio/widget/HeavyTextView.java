/*
 * Extends MediumTextView and only overrides fontWeight to return 900, so any styling
 * MediumTextView bases on fontWeight uses 900 here.
 */
package com.pridarix.lormevio.widget;

import android.content.Context;
import android.util.AttributeSet;

/** TextView in the heavy font weight (900). */
public class HeavyTextView extends MediumTextView {

    public HeavyTextView(Context context) {
        super(context);
    }

    public HeavyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeavyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int fontWeight() {
        return 900;
    }
}
