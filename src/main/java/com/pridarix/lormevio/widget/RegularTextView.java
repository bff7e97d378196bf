/*
 * Gives the text weight 400 by overriding fontWeight(); every constructor hands off to
 * MediumTextView, whose constructor applies the weight through this override.
 */
package com.pridarix.lormevio.widget;

import android.content.Context;
import android.util.AttributeSet;

/** TextView in the regular font weight (400). */
public class RegularTextView extends MediumTextView {

    public RegularTextView(Context context) {
        super(context);
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int fontWeight() {
        return 400;
    }
}
