/*
 * Sets the text's typeface to the inherited family at the weight returned by fontWeight(), right
 * after the style has been applied. Subclasses change only fontWeight() to get other weights.
 */
package com.pridarix.lormevio.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView drawn in a medium-weight font (weight 500); the other weight views change {@link #fontWeight()}. */
public class MediumTextView extends AppCompatTextView {

    public MediumTextView(Context context) {
        this(context, null);
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface base = getTypeface() == null ? Typeface.DEFAULT : getTypeface();
        // fontWeight() is called from this constructor, before a subclass's fields are
        // initialised, so overrides must return a constant that needs none of their own state.
        setTypeface(Typeface.create(base, fontWeight(), false));
    }

    /** Font weight, 100..1000. */
    protected int fontWeight() {
        return 500;
    }
}
