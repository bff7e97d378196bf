/*
 * Connects an AddWechatPopup to the views of its inflated layout. The constructor finds each
 * required view in source by id and stores it in the popup's matching field. It also routes clicks
 * on the add button and the close icon to the popup's addWechat and close methods. unbind reverses
 * all of this by nulling the popup's fields and detaching both click listeners, and it may run
 * only once per binding.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.ClearEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddWechatPopup_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the popup. unbind sets it to null, which marks the binding as
     * cleared.
     */
    private AddWechatPopup target;

    /**
     * The add button, kept so unbind can remove its click listener.
     */
    private View view2131365205;

    /**
     * The close icon, kept for the same reason.
     */
    private View view2131363387;

    @UiThread
    public AddWechatPopup_ViewBinding(final AddWechatPopup target, View source) {
        this.target = target;

        // Reused for the two clickable views. Each is first found as a plain View, so the same
        // instance can be cast into a field and also receive a listener.
        View view;
        // Each findRequiredViewAsType call throws, naming the field, if the id is missing or the
        // view has another type. A layout change therefore fails here rather than later.
        target.tvPopAddWechatTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_add_wechat_title, "field 'tvPopAddWechatTitle'", TextView.class);
        target.tvPopAddWechatDes = Utils.findRequiredViewAsType(source, R.id.tv_pop_add_wechat_des, "field 'tvPopAddWechatDes'", TextView.class);
        target.ivPopAddWechat = Utils.findRequiredViewAsType(source, R.id.iv_pop_add_wechat, "field 'ivPopAddWechat'", ImageView.class);
        target.etPopAddWechat = Utils.findRequiredViewAsType(source, R.id.et_pop_add_wechat, "field 'etPopAddWechat'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_pop_add_wechat, "field 'btnPopAddWechat' and method 'addWechat'");
        target.btnPopAddWechat = Utils.castView(view, R.id.btn_pop_add_wechat, "field 'btnPopAddWechat'", Button.class);
        view2131365205 = view;
        // Clicks reach addWechat only through DebouncingOnClickListener's doClick, not through
        // onClick directly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addWechat(clicked);
            }
        });
        target.tvPopAddWechatReason = Utils.findRequiredViewAsType(source, R.id.tv_pop_add_wechat_reason, "field 'tvPopAddWechatReason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_pop_add_wechat_close, "field 'ivClose' and method 'close'");
        target.ivClose = Utils.castView(view, R.id.iv_pop_add_wechat_close, "field 'ivClose'", ImageView.class);
        view2131363387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.close(clicked);
            }
        });
        target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_pop_add_wechat_cb, "field 'rlCheck'", RelativeLayout.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_pop_add_wechat, "field 'checkBox'", CheckBox.class);
        target.tvCheckDes = Utils.findRequiredViewAsType(source, R.id.tv_pop_add_wechat, "field 'tvCheckDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddWechatPopup target = this.target;
        // A second unbind on the same binding throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPopAddWechatTitle = null;
        target.tvPopAddWechatDes = null;
        target.ivPopAddWechat = null;
        target.etPopAddWechat = null;
        target.btnPopAddWechat = null;
        target.tvPopAddWechatReason = null;
        target.ivClose = null;
        target.rlCheck = null;
        target.checkBox = null;
        target.tvCheckDes = null;

        // Removing the listeners stops the views from holding the popup through the anonymous
        // click handlers.
        view2131365205.setOnClickListener(null);
        view2131365205 = null;
        view2131363387.setOnClickListener(null);
        view2131363387 = null;
    }
}
