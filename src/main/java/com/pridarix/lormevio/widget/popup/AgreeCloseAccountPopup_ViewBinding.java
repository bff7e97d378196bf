/*
 * Wires the consent and cancel texts of an AgreeCloseAccountPopup's layout to its addWechat and
 * cancle methods through debouncing click listeners. Both views are kept so unbind can detach the
 * listeners. No popup fields are assigned, so unbinding only clears the listeners and the target
 * reference.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AgreeCloseAccountPopup_ViewBinding implements Unbinder {
    private AgreeCloseAccountPopup target;

    private View view2131365317;

    private View view2131365316;

    @UiThread
    public AgreeCloseAccountPopup_ViewBinding(final AgreeCloseAccountPopup target, View source) {
        this.target = target;

        View view;
        // Throws if the consent view is missing from source, with a message naming the addWechat
        // method.
        view = Utils.findRequiredView(source, R.id.tv_popup_closeaccount_consent, "method 'addWechat'");
        view2131365317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addWechat(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_popup_closeaccount_cancel, "method 'cancle'");
        view2131365316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancle(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind twice throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131365317.setOnClickListener(null);
        view2131365317 = null;
        view2131365316.setOnClickListener(null);
        view2131365316 = null;
    }
}
