package com.pridarix.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.pridarix.lormevio.widget.ClearEditText;

/** Text input (phone number, contact) with a clear mark at its end; see {@link ClearEditText}. */
public class ClearableEditTextWithIcon extends ClearEditText {

    public ClearableEditTextWithIcon(Context context) {
        super(context);
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
