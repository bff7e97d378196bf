/*
 * Binds NewMessagePop's five view fields to the views of an inflated layout and sends taps on the
 * content container to doGetFreeGift; unbind clears all of them.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewMessagePop_ViewBinding implements Unbinder {
    private NewMessagePop target;

    private View view;

    /**
     * Every lookup must find its id and matching type, or the call throws.
     */
    @UiThread
    public NewMessagePop_ViewBinding(final NewMessagePop target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_new_message_content, "field 'tvContent'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_pop_new_message_content, "field 'rlContent'", RelativeLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_pop_new_message_top, "field 'ivHead'", HeadImageView.class);
        target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_pop_new_message_unread, "field 'ivUnread'", ImageView.class);
        // The content container is both a field and the click target, so it is kept in view for
        // unbind to detach.
        view = Utils.findRequiredView(source, R.id.ctl_pop_new_message_content, "field 'ctlContent' and method 'doGetFreeGift'");
        target.ctlContent = Utils.castView(view, R.id.ctl_pop_new_message_content, "field 'ctlContent'", ConstraintLayout.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doGetFreeGift(clicked);
            }
        });
    }

    /**
     * May be called once; the second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewMessagePop target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvContent = null;
        target.rlContent = null;
        target.ivHead = null;
        target.ivUnread = null;
        target.ctlContent = null;

        // Detaching the listener drops its reference to the popup.
        view.setOnClickListener(null);
        view = null;
    }
}
