/*
 * Applies a reported keyboard height to the bottom margins of the card input popup's field and
 * send button, through LayoutParams shared with KeyboardFocusListener.
 */
package com.pridarix.lormevio.widget.popup;

import app.account2.KeyboardHeightProvider;

public class KeyboardHeightListener implements KeyboardHeightProvider.HeightListener {
    public final KeyboardFocusListener focusListener;

    public KeyboardHeightListener(KeyboardFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public void onHeightChanged(int bottomMargin) {
        // A height of 600 sets both margins to 600, and 0 resets both to 0. The send button's
        // params are applied after either branch.
        if (bottomMargin != 0) {
            focusListener.layoutParams.bottomMargin = bottomMargin;
            focusListener.sendParams.bottomMargin = bottomMargin;

            focusListener.popup.editText.setLayoutParams(focusListener.layoutParams);
        } else {
            focusListener.layoutParams.bottomMargin = 0;
            focusListener.sendParams.bottomMargin = 0;

            focusListener.popup.editText.setLayoutParams(focusListener.layoutParams);
        }

        focusListener.popup.tvSend.setLayoutParams(focusListener.sendParams);
    }
}
