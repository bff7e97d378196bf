package com.pridarix.lormevio.widget.popup;

import app.account2.KeyboardHeightProvider;

/**
 * Applies each reported keyboard height as the bottom margin of both the input and the send
 * button.
 */
public class KeyboardHeightListener implements KeyboardHeightProvider.HeightListener {
    public final KeyboardFocusListener focusListener;

    public KeyboardHeightListener(KeyboardFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public void onHeightChanged(int bottomMargin) {
        // Both branches write the reported value into both params, so a 0 simply puts the views
        // back at the bottom.
        if (bottomMargin != 0) {
            KeyboardFocusListener focus = focusListener;
            focus.layoutParams.bottomMargin = bottomMargin;
            focus.layoutParams1.bottomMargin = bottomMargin;

            focus.popup.editText.setLayoutParams(focus.layoutParams);
        } else {
            KeyboardFocusListener focus = focusListener;
            focus.layoutParams.bottomMargin = 0;
            focus.layoutParams1.bottomMargin = 0;

            focus.popup.editText.setLayoutParams(focus.layoutParams);
        }

        KeyboardFocusListener focus = focusListener;
        // The send button's params are set after either branch so it moves together with the
        // input.
        focus.popup.tvSend.setLayoutParams(focus.layoutParams1);
    }
}
