package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.iwgang.countdownview.CountdownView;

import com.pridarix.lormevio.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import viewfinder.ViewFinder;

public class VipDiscountPop_ViewBinding implements Unbinder {
    private VipDiscountPop target;

    /**
     * source must be the root inflated from pop_vip_discount_layout, so that every id here
     * resolves to a view of the stated class.
     */
    @UiThread
    public VipDiscountPop_ViewBinding(VipDiscountPop target, View source) {
        this.target = target;

        target.ClVipDiscount = ViewFinder.findViewAsType(source, R.id.cl_vip_discount, "field 'ClVipDiscount'", QMUIConstraintLayout.class);
        target.ivClose = ViewFinder.findViewAsType(source, R.id.iv_vip_discount_close, "field 'ivClose'", ImageView.class);
        target.tvTitle = ViewFinder.findViewAsType(source, R.id.tv_vip_discount_title, "field 'tvTitle'", TextView.class);
        target.tvCurrent = ViewFinder.findViewAsType(source, R.id.tv_vip_discount_current, "field 'tvCurrent'", TextView.class);
        target.tvOrigin = ViewFinder.findViewAsType(source, R.id.tv_vip_discount_origin, "field 'tvOrigin'", TextView.class);
        target.llContent = ViewFinder.findViewAsType(source, R.id.ll_vip_discount_content, "field 'llContent'", LinearLayout.class);
        target.rlCount = ViewFinder.findViewAsType(source, R.id.rl_vip_discount_count, "field 'rlCount'", RelativeLayout.class);
        target.countdownView = ViewFinder.findViewAsType(source, R.id.cv_vip_discount_count, "field 'countdownView'", CountdownView.class);
        target.tvCount = ViewFinder.findViewAsType(source, R.id.tv_vip_discount_count, "field 'tvCount'", TextView.class);
        target.tvBtn = ViewFinder.findViewAsType(source, R.id.tv_vip_discount_btn, "field 'tvBtn'", TextView.class);
    }

    /**
     * Bindings can be cleared only once. A second call finds target null and throws
     * IllegalStateException.
     */
    @CallSuper
    @Override
    public void unbind() {
        VipDiscountPop target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any repeat call fails at the check above. After
        // this, the popup's view fields are null and its listeners must not touch them.
        this.target = null;

        target.ClVipDiscount = null;
        target.ivClose = null;
        target.tvTitle = null;
        target.tvCurrent = null;
        target.tvOrigin = null;
        target.llContent = null;
        target.rlCount = null;
        target.countdownView = null;
        target.tvCount = null;
        target.tvBtn = null;
    }
}
