/*
 * Looks up each of the edit popup's five views by resource id and assigns it to the matching
 * public field, then nulls the fields on unbind. Every lookup is required, so a missing id or a
 * view of another type makes binding fail instead of leaving a field null.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.ListenerEditText;

import butterknife.internal.Utils;

public class EditInputPop_ViewBinding implements Unbinder {
    private EditInputPop target;

    @UiThread
    public EditInputPop_ViewBinding(EditInputPop target, View source) {
        this.target = target;

        target.rvQuick = Utils.findRequiredViewAsType(source, R.id.rv_chat_edit, "field 'rvQuick'", RecyclerView.class);
        target.ctContainer = Utils.findRequiredViewAsType(source, R.id.ct_chat_edit, "field 'ctContainer'", ConstraintLayout.class);
        // et_edit must be a ListenerEditText, because EditInputPop relies on its keyboard-hide
        // callback.
        target.editText = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'editText'", ListenerEditText.class);
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift_edit, "field 'ivGift'", ImageView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditInputPop target = this.target;
        // A second unbind throws, because target was cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the popup's references to its bound views.
        target.rvQuick = null;
        target.ctContainer = null;
        target.editText = null;
        target.ivGift = null;
        target.tvSend = null;
    }
}
