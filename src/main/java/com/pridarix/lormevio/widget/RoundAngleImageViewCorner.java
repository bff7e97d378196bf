/*
 * Rounded-corner image view that adds nothing of its own: each constructor passes its arguments
 * straight to RoundAngleImageView, which does all drawing.
 */
package com.pridarix.lormevio.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Rounded-corner ImageView; see {@link RoundAngleImageView}. */
public class RoundAngleImageViewCorner extends RoundAngleImageView {

    public RoundAngleImageViewCorner(Context context) {
        super(context);
    }

    /**
     * Android calls this form when inflating from XML, passing the layout's attributes.
     */
    public RoundAngleImageViewCorner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundAngleImageViewCorner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
