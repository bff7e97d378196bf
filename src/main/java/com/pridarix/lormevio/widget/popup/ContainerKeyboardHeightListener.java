/*
 * Moves EditInputPop's container above the soft keyboard by setting its bottom margin to the
 * reported keyboard height. A height of 800 px gives a bottomMargin of 800, and 0 returns the
 * container to the bottom.
 */
package com.pridarix.lormevio.widget.popup;

import app.account2.KeyboardHeightProvider;

public class ContainerKeyboardHeightListener implements KeyboardHeightProvider.HeightListener {
    public final FocusChangeListener focusListener;

    public ContainerKeyboardHeightListener(FocusChangeListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public void onHeightChanged(int showHeight) {
        if (showHeight != 0){
            focusListener.params.bottomMargin = showHeight;
            // Changing the shared params object alone does not move the view; setLayoutParams
            // applies the change.
            focusListener.editInputPop.ctContainer.setLayoutParams(focusListener.params);
        }else {
            focusListener.params.bottomMargin = 0;
            focusListener.editInputPop.ctContainer.setLayoutParams(focusListener.params);
        }
    }
}
