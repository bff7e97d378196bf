/*
 * Binds each view field of BuyVisitPGPopup to its view in the inflated layout and connects the
 * buy, pay-method and cancel views to their handlers. The constructor fills the fields and
 * listeners, and unbind clears them again. Unbind can run only once; a second call throws.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.ShanView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyVisitPGPopup_ViewBinding implements Unbinder {

    /**
     * Holds the popup until unbind, and unbind uses its null value to detect a second call.
     */
    private BuyVisitPGPopup target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View viewBuyButton;
    private View viewPayMethod;
    private View viewCancel;

    /**
     * Each lookup throws if the id is missing or has the wrong type, and the string names the
     * field in that error.
     */
    @UiThread
    public BuyVisitPGPopup_ViewBinding(final BuyVisitPGPopup target, View view) {
        this.target = target;
        target.clSubView = Utils.findRequiredViewAsType(view, R.id.clSubView, "field 'clSubView'", ConstraintLayout.class);
        target.ctlContainer = Utils.findRequiredViewAsType(view, R.id.ctl_pop_buy_visit_container, "field 'ctlContainer'", ConstraintLayout.class);

        // head
        target.banner = Utils.findRequiredViewAsType(view, R.id.banner_popup_buy_visit_head, "field 'banner'", BGABanner.class);
        target.ivHead = Utils.findRequiredViewAsType(view, R.id.iv_popup_buy_visit_head, "field 'ivHead'", ImageView.class);
        target.tvHeadTitle = Utils.findRequiredViewAsType(view, R.id.tv_visity_top_banner_title_head, "field 'tvHeadTitle'", TextView.class);
        target.tvHeadDes = Utils.findRequiredViewAsType(view, R.id.tv_visity_top_banner_desc_head, "field 'tvHeadDes'", TextView.class);

        // balance
        target.llBalanceContainer = Utils.findRequiredViewAsType(view, R.id.ll_buy_visit_balance_container, "field 'llBalanceContainer'", LinearLayout.class);
        target.ivBalance = Utils.findRequiredViewAsType(view, R.id.iv_buy_visit_balance_img, "field 'ivBalance'", ImageView.class);
        target.tvBalanceDesc = Utils.findRequiredViewAsType(view, R.id.tv_buy_visit_balance_desc, "field 'tvBalanceDesc'", TextView.class);

        target.rlvProducts = Utils.findRequiredViewAsType(view, R.id.rlv_pop_buy_visit, "field 'rlvProducts'", RecyclerView.class);


        //pay method
        View viewPayMethod = Utils.findRequiredView(view, R.id.ct_buy_visitied_pay_method, "field 'ctPayMethod' and method 'doBuyVisitMethod'");
        target.ctPayMethod = Utils.castView(viewPayMethod, R.id.ct_buy_visitied_pay_method, "field 'ctPayMethod'", ConstraintLayout.class);
        this.viewPayMethod = viewPayMethod;
        // DebouncingOnClickListener ignores a quick repeat tap, so one tap opens only one payment
        // popup.
        viewPayMethod.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doBuyVisitMethod();
            }
        });
        target.ivPayMethod = Utils.findRequiredViewAsType(view, R.id.iv_buy_visitied_pay_method, "field 'ivPayMethod'", ImageView.class);
        target.tvPayMethod = Utils.findRequiredViewAsType(view, R.id.tv_buy_visitied_pay_method, "field 'tvPayMethod'", TextView.class);

        //btn
        View viewBuyButton = Utils.findRequiredView(view, R.id.tv_pop_cs_coin_btn, "field 'tvBtn' and method 'doBuyVisitP'");
        target.tvBtn = Utils.castView(viewBuyButton, R.id.tv_pop_cs_coin_btn, "field 'tvBtn'", ShanView.class);
        this.viewBuyButton = viewBuyButton;
        viewBuyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doBuyVisitP();
            }
        });
        target.tvButtonTips = Utils.findRequiredViewAsType(view, R.id.tv_pop_coin_save, "field 'tvButtonTips'", TextView.class);
        // The cancel button calls doClose, which dismisses the popup without checking whether
        // closing is allowed.
        View viewCancel = Utils.findRequiredView(view, R.id.btn_buy_vip_cancle, "field 'tvCancel' and method 'doClose'");
        target.tvCancel = Utils.castView(viewCancel, R.id.btn_buy_vip_cancle, "field 'tvCancel'", TextView.class);
        this.viewCancel = viewCancel;
        viewCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClose();
            }
        });

        target.tv_termsDesc = Utils.findRequiredViewAsType(view, R.id.tv_termsDesc, "field 'tv_termsDesc'", TextView.class);
    }

    /**
     * Clears every bound field and click listener so the views and the popup no longer hold each
     * other.
     */
    @Override
    @CallSuper
    public void unbind() {
        BuyVisitPGPopup popup = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException.
        if (popup == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is set to null first, marking this binding as cleared before the fields
            // are reset.
            this.target = null;
            popup.clSubView = null;
            popup.ctlContainer = null;

            popup.banner = null;
            popup.ivHead = null;
            popup.tvHeadTitle = null;
            popup.tvHeadDes = null;

            popup.llBalanceContainer = null;
            popup.ivBalance = null;
            popup.tvBalanceDesc = null;

            popup.rlvProducts = null;

            popup.ctPayMethod = null;
            popup.ivPayMethod = null;
            popup.tvPayMethod = null;

            popup.tvBtn = null;
            popup.tvButtonTips = null;
            popup.tvCancel = null;

            popup.tv_termsDesc = null;

            // Removing the listeners releases the anonymous classes that hold the popup.
            this.viewPayMethod.setOnClickListener(null);
            this.viewPayMethod = null;
            this.viewBuyButton.setOnClickListener(null);
            this.viewBuyButton = null;
            this.viewCancel.setOnClickListener(null);
            this.viewCancel = null;
        }
    }

}
