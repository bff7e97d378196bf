/*
 * Adds nothing to RoundAngleImageView. Its three constructors forward to the matching superclass
 * ones; XML inflation uses the two-argument form.
 */
package com.pridarix.widget;

import com.pridarix.lormevio.widget.RoundAngleImageView;

import android.content.Context;
import android.util.AttributeSet;

/** Rounded-corner ImageView; see {@link RoundAngleImageView}. */
public class RoundImageView extends RoundAngleImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
