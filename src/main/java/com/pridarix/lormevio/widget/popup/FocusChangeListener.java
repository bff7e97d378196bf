/*
 * Handles focus for EditInputPop's text field. Gaining focus attaches a new KeyboardHeightProvider
 * whose height listener lifts the bar. Losing focus dismisses that helper, puts the bar back at
 * the bottom and hides the keyboard.
 */
package com.pridarix.lormevio.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account2.KeyboardHeightProvider;

public class FocusChangeListener implements View.OnFocusChangeListener {
    public final EditInputPop editInputPop;
    public final ConstraintLayout.LayoutParams params;

    public FocusChangeListener(EditInputPop editInputPop, ConstraintLayout.LayoutParams params) {
        this.editInputPop = editInputPop;
        this.params = params;
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        if (focus) {
            editInputPop.editText.setFocusable(true);
            editInputPop.editText.setFocusableInTouchMode(true);
            editInputPop.editText.requestFocus();
            // The host context must be an Activity; each focus gain builds and stores a fresh
            // provider, replacing the previous reference.
            editInputPop.setKeyboardHelper(new KeyboardHeightProvider((Activity) EditInputPop.getHostContext(editInputPop)).init()
                    .setHeightListener(new ContainerKeyboardHeightListener(this)));
        } else {
            if (EditInputPop.getKeyboardHelper(editInputPop) != null && EditInputPop.getKeyboardHelper(editInputPop).isShowing()) {
                EditInputPop.getKeyboardHelper(editInputPop).dismiss();
            }
            // Resets the shared params to 0 and reapplies them, so the bar returns to the bottom
            // even when the helper reports nothing more.
            params.bottomMargin = 0;
            editInputPop.ctContainer.setLayoutParams(params);
            InputMethodManager imm = ((InputMethodManager) EditInputPop.getHostContext(editInputPop).getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(editInputPop.editText.getWindowToken(), 0); //强制隐藏键盘
            editInputPop.editText.clearFocus();
        }
    }
}
