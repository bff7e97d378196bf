/*
 * Passes all three constructor forms straight to MediumTextView and changes only the font weight
 * it requests, returning 600 from fontWeight.
 */
package com.pridarix.lormevio.ui.vip.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.pridarix.lormevio.widget.MediumTextView;

/** TextView of the VIP cards, in a semi-bold font weight (600). */
public class LormevioTextView extends MediumTextView {

    public LormevioTextView(Context context) {
        super(context);
    }

    public LormevioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LormevioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int fontWeight() {
        return 600;
    }
}
