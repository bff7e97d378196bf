/*
 * Assigns a CardEditInputPop's editText and tvSend fields from its inflated layout, failing if
 * either id is missing or has the wrong type. unbind nulls both fields and throws if called a
 * second time.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.ListenerEditText;

import butterknife.internal.Utils;

public class CardEditInputPop_ViewBinding implements Unbinder {
    private CardEditInputPop target;

    @UiThread
    public CardEditInputPop_ViewBinding(final CardEditInputPop target, View source) {
        this.target = target;

        // editText must be a ListenerEditText, because the popup sets its keyboard-hide listener.
        target.editText = Utils.findRequiredViewAsType(source, R.id.et_card_edit, "field 'editText'", ListenerEditText.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_card_edit_send, "field 'tvSend'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardEditInputPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.tvSend = null;
    }
}
