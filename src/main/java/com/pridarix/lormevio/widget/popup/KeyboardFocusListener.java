/*
 * Moves the card input popup's field and send button with the keyboard. Gaining focus starts a
 * KeyboardHeightProvider, whose KeyboardHeightListener writes the keyboard height into the shared
 * bottom margins. Losing focus stops the provider, resets both margins to 0, hides the keyboard
 * and clears focus.
 */
package com.pridarix.lormevio.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account2.KeyboardHeightProvider;

public class KeyboardFocusListener implements View.OnFocusChangeListener {
    /**
     * The same LayoutParams objects the popup's views use, so margin changes apply once set again
     * with setLayoutParams.
     */
    public final ConstraintLayout.LayoutParams layoutParams;
    public final ConstraintLayout.LayoutParams sendParams;
    public final CardEditInputPop popup;

    public KeyboardFocusListener(CardEditInputPop pop, ConstraintLayout.LayoutParams params, ConstraintLayout.LayoutParams sendButtonParams) {
        popup = pop;
        layoutParams = params;
        sendParams = sendButtonParams;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            popup.editText.setFocusable(true);
            popup.editText.setFocusableInTouchMode(true);
            popup.editText.requestFocus();

            // A new provider replaces any earlier one on each focus gain. The popup's context must
            // be an Activity, or the cast fails.
            CardEditInputPop.setKeyboardUtil(popup,
                    new KeyboardHeightProvider((Activity) CardEditInputPop.getPopupContext(popup)).init()
                            .setHeightListener(new KeyboardHeightListener(this)));
        } else {
            if (CardEditInputPop.getKeyboardUtil(popup) != null && CardEditInputPop.getKeyboardUtil(popup).isShowing()) {
                CardEditInputPop.getKeyboardUtil(popup).dismiss();
            }

            layoutParams.bottomMargin = 0;
            sendParams.bottomMargin = 0;
            popup.editText.setLayoutParams(layoutParams);
            popup.tvSend.setLayoutParams(sendParams);

            InputMethodManager imm = (InputMethodManager) CardEditInputPop.getPopupContext(popup)
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(popup.editText.getWindowToken(), 0);

            popup.editText.clearFocus();
        }
    }
}
