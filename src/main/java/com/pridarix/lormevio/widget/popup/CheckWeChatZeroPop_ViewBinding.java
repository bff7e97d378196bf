/*
 * Looks up each of the check popup's views by resource id and assigns it to the matching public
 * field, then nulls the fields again on unbind. Utils.findRequiredViewAsType fails when a view is
 * absent or of another type, so the layout has to contain all five ids with these view classes.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import butterknife.internal.Utils;

public class CheckWeChatZeroPop_ViewBinding implements Unbinder {
    private CheckWeChatZeroPop target;

    @UiThread
    public CheckWeChatZeroPop_ViewBinding(CheckWeChatZeroPop target, View source) {
        this.target = target;

        target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_pop_check_zero_wechat, "field 'ivWechat'", ImageView.class);
        target.tvWechatTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_check_zero_wechat_title, "field 'tvWechatTitle'", TextView.class);
        target.btnWechat = Utils.findRequiredViewAsType(source, R.id.btn_pop_check_zero_wechat, "field 'btnWechat'", Button.class);
        target.ivWechatClose = Utils.findRequiredViewAsType(source, R.id.iv_pop_check_zero_close, "field 'ivWechatClose'", ImageView.class);
        target.ctContainer = Utils.findRequiredViewAsType(source, R.id.ct_pop_check_zero_wechat, "field 'ctContainer'", QMUIConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckWeChatZeroPop target = this.target;
        // Guards against a second unbind: target is cleared on the first call, so repeating the
        // call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the popup's references to the views it was bound to.
        target.ivWechat = null;
        target.tvWechatTitle = null;
        target.btnWechat = null;
        target.ivWechatClose = null;
        target.ctContainer = null;
    }
}
