/*
 * Created when ButterKnife binds SuccessPop1 to its inflated layout. It writes the four view
 * fields, and fails at once if a required view is missing or of the wrong type. It sets no click
 * listeners, because SuccessPop1 attaches those itself. unbind nulls the fields and throws on a
 * second call.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.Utils;

public class SuccessPop1_ViewBinding implements Unbinder {

    /**
     * A null value means unbind has already run.
     */
    private SuccessPop1 target;

    @UiThread
    public SuccessPop1_ViewBinding(SuccessPop1 popup, View popupView) {
        target = popup;
        popup.tvTitle = Utils.findRequiredViewAsType(popupView, R.id.tv_pop_success_1_title, "field 'tvTitle'",
                TextView.class);
        popup.imageView = Utils.findRequiredViewAsType(popupView, R.id.iv_pop_success_1, "field 'imageView'",
                ImageView.class);
        popup.tvSubBtn = Utils.findRequiredViewAsType(popupView, R.id.tv_pop_success_1_sub_btn,
                "field 'tvSubBtn'", TextView.class);
        popup.tvBtn = Utils.findRequiredViewAsType(popupView, R.id.tv_pop_success_1_btn, "field 'tvBtn'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuccessPop1 popup = target;
        // Calling unbind a second time is treated as a usage error.
        if (popup == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        popup.tvTitle = null;
        popup.imageView = null;
        popup.tvSubBtn = null;
        popup.tvBtn = null;
    }
}
