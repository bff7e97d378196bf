/*
 * Connects each @BindView field of VipDiscountPop to its view in the inflated popup layout, and
 * releases those fields again on unbind. The constructor resolves all ten views in one pass.
 * unbind clears them and can succeed only once per binding.
 */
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

import butterknife.internal.Utils;

public class VipDiscountPop_ViewBinding implements Unbinder {
    private VipDiscountPop target;

    /**
     * Each lookup finds the id under source and casts the result to the given type. It throws if
     * the view is missing or has the wrong class. The quoted field name appears in that error
     * message.
     */
    @UiThread
    public VipDiscountPop_ViewBinding(VipDiscountPop target, View source) {
        this.target = target;

        target.ClVipDiscount = Utils.findRequiredViewAsType(source, R.id.cl_vip_discount, "field 'ClVipDiscount'", QMUIConstraintLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_vip_discount_close, "field 'ivClose'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount_title, "field 'tvTitle'", TextView.class);
        target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount_current, "field 'tvCurrent'", TextView.class);
        target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount_origin, "field 'tvOrigin'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_vip_discount_content, "field 'llContent'", LinearLayout.class);
        target.rlCount = Utils.findRequiredViewAsType(source, R.id.rl_vip_discount_count, "field 'rlCount'", RelativeLayout.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.cv_vip_discount_count, "field 'countdownView'", CountdownView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount_count, "field 'tvCount'", TextView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount_btn, "field 'tvBtn'", TextView.class);
    }

    /**
     * Calling unbind a second time throws, because target has already been nulled. Subclasses
     * overriding this must call super.
     */
    @CallSuper
    @Override
    public void unbind() {
        VipDiscountPop target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent before any field is touched.
        this.target = null;

        // Nulling the fields lets the popup drop its references to the views.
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
