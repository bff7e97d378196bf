/*
 * Binds GiftPopupNew's view fields to the views of an inflated layout and connects the deposit
 * view's taps to doDepositCoins. unbind clears every field and removes that listener. The
 * constructor must run after the layout is inflated, and unbind may run only once per binding.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.widget.flycotab.SlidingTabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GiftPopupNew_ViewBinding implements Unbinder {
    private GiftPopupNew target;

    private View view;

    /**
     * Each findRequired call throws if its id is missing from source, and the typed lookups check
     * that each view has the declared class.
     */
    @UiThread
    public GiftPopupNew_ViewBinding(final GiftPopupNew target, View source) {
        this.target = target;

        target.stlPopGiftTop = Utils.findRequiredViewAsType(source, R.id.stl_pop_gift_top, "field 'stlPopGiftTop'", SlidingTabLayout.class);
        target.vpPopGift = Utils.findRequiredViewAsType(source, R.id.vp_pop_gift, "field 'vpPopGift'", ViewPager.class);
        // Only the deposit view gets a click handler, so it is the only view kept in a field for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_pop_gift_deposit, "field 'tvPopGiftDeposit' and method 'doDepositCoins'");
        target.tvPopGiftDeposit = Utils.castView(view, R.id.tv_pop_gift_deposit, "field 'tvPopGiftDeposit'", TextView.class);

        // Deposit taps pass through DebouncingOnClickListener before reaching doDepositCoins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doDepositCoins(clicked);
            }
        });

        // The rest of the views are assigned to fields only, with no listeners, so unbind just
        // sets them to null.
        target.ctlPopGiftContentRoot = Utils.findRequiredViewAsType(source, R.id.ctl_pop_gift_content_root, "field 'ctlPopGiftContentRoot'", ConstraintLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbar_pop_gift_loading, "field 'progressBar'", ProgressBar.class);
        target.llIndicatorRoot = Utils.findRequiredViewAsType(source, R.id.ll_pop_gift_indicator_container, "field 'llIndicatorRoot'", LinearLayout.class);
        target.llIndicatorRoot2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gift_indicator_container2, "field 'llIndicatorRoot2'", LinearLayout.class);
        target.flipperNotices = Utils.findRequiredViewAsType(source, R.id.flipper_pop_gift_notices, "field 'flipperNotices'", ViewFlipper.class);
        target.tvEmptyDir = Utils.findRequiredViewAsType(source, R.id.tv_pop_bag_empty_dir, "field 'tvEmptyDir'", TextView.class);
        target.popGiftHead = Utils.findRequiredViewAsType(source, R.id.popGiftHead, "field 'popGiftHead'", ConstraintLayout.class);
        target.popGiftHeadIv = Utils.findRequiredViewAsType(source, R.id.popGiftHeadIv, "field 'popGiftHeadIv'", ImageView.class);
        target.popGiftHeadTittle = Utils.findRequiredViewAsType(source, R.id.popGiftHeadTittle, "field 'popGiftHeadTittle'", TextView.class);
        target.popGiftHeadSub = Utils.findRequiredViewAsType(source, R.id.popGiftHeadSub, "field 'popGiftHeadSub'", TextView.class);
    }

    /**
     * Sets all thirteen view fields of the popup to null and removes the deposit listener, so the
     * binding no longer holds references to the popup or its views.
     */
    @Override
    @CallSuper
    public void unbind() {
        GiftPopupNew target = this.target;
        if (target == null) {
            // A repeated unbind finds target already null and throws instead of failing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.stlPopGiftTop = null;
        target.vpPopGift = null;
        target.tvPopGiftDeposit = null;
        target.ctlPopGiftContentRoot = null;
        target.progressBar = null;
        target.llIndicatorRoot = null;
        target.llIndicatorRoot2 = null;
        target.flipperNotices = null;
        target.tvEmptyDir = null;
        target.popGiftHead = null;
        target.popGiftHeadIv = null;
        target.popGiftHeadTittle = null;
        target.popGiftHeadSub = null;

        // Without this, the deposit view would keep the listener and, through it, the popup.
        view.setOnClickListener(null);
        view = null;
    }
}
