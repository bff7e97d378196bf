/*
 * An edit text fixed in code to number input and to at most CODE_LENGTH characters, both applied
 * right after the superclass constructor.
 */
package com.pridarix.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Input of the login verification code: digits only, at most six. */
public class VerificationCodeInputView extends AppCompatEditText {
    private static final int CODE_LENGTH = 6;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        // Using editTextStyle as the default style keeps the platform edit-text look, which
        // passing 0 would lose.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set earlier, such as one from android:maxLength in XML.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
    }
}
