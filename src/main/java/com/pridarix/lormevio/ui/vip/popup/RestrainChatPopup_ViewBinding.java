/*
 * Created when ButterKnife binds RestrainChatPopup to its inflated layout. It writes each view
 * field from the layout, and fails at once if a required view is missing or of the wrong type.
 * unbind reverses this by nulling the fields and detaching the click listeners. A second unbind
 * throws.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the popup's views and routes the send and cancel buttons through DebouncingOnClickListener to
 * sendGift and closePopThis.
 */
public class RestrainChatPopup_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value shows that the bindings were already cleared.
     */
    private RestrainChatPopup target;

    /**
     * Kept so unbind can detach the listener it set.
     */
    private View sendView;

    private View cancelView;

    @UiThread
    public RestrainChatPopup_ViewBinding(RestrainChatPopup popup, View popupView) {
        target = popup;
        popup.ctlContentContainer = Utils.findRequiredViewAsType(popupView, R.id.ctl_pop_restrain_chat_content,
                "field 'ctlContentContainer'", ConstraintLayout.class);
        popup.tvTitle = Utils.findRequiredViewAsType(popupView, R.id.tv_pop_restrain_chat_title, "field 'tvTitle'",
                TextView.class);
        popup.tvHint = Utils.findRequiredViewAsType(popupView, R.id.tv_pop_restrain_chat_hint, "field 'tvHint'",
                TextView.class);
        popup.rlvGifts = Utils.findRequiredViewAsType(popupView, R.id.rlv_pop_restrain_chat_gifts,
                "field 'rlvGifts'", RecyclerView.class);
        // The view is looked up once and then cast, because the same view serves as a field and as
        // a click target.
        View sendView = Utils.findRequiredView(popupView, R.id.tv_pop_restrain_chat_send,
                "field 'tvSendBtn' and method 'sendGift'");
        popup.tvSendBtn = Utils.castView(sendView, R.id.tv_pop_restrain_chat_send, "field 'tvSendBtn'",
                TextView.class);
        this.sendView = sendView;
        // Rapid repeated taps are collapsed here, and the popup's sendable flag guards against
        // overlapping requests as well.
        sendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                popup.sendGift(p0);
            }
        });
        View cancelView = Utils.findRequiredView(popupView, R.id.tv_pop_restrain_chat_cancel,
                "field 'tvCancelBtn' and method " + "'closePopThis'");
        popup.tvCancelBtn = Utils.castView(cancelView, R.id.tv_pop_restrain_chat_cancel, "field 'tvCancelBtn'",
                TextView.class);
        this.cancelView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                popup.closePopThis(p0);
            }
        });
        popup.flLoading = Utils.findRequiredViewAsType(popupView, R.id.fl_pop_restrain_chat_loading,
                "field 'flLoading'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RestrainChatPopup popup = target;
        if (popup == null) {
            // Calling unbind a second time is treated as a usage error.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        popup.ctlContentContainer = null;
        popup.tvTitle = null;
        popup.tvHint = null;
        popup.rlvGifts = null;
        popup.tvSendBtn = null;
        popup.tvCancelBtn = null;
        popup.flLoading = null;
        // Removing the listeners drops the references that the anonymous listeners hold to the
        // popup.
        sendView.setOnClickListener(null);
        sendView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
