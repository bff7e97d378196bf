/*
 * Adds no behaviour of its own: every constructor passes straight to RoundAngleImageView, so
 * corners are 8dp until setRadius is called.
 */
package com.pridarix.lormevio.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Rounded-corner ImageView; see {@link RoundAngleImageView}. */
public class RoundAngleImageFourView extends RoundAngleImageView {

    public RoundAngleImageFourView(Context context) {
        super(context);
    }

    public RoundAngleImageFourView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundAngleImageFourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
