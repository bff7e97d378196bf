/*
 * Binds BuySuperRecPop's sibling, BuyCoinByBCPopup: the constructor finds each annotated view in
 * the source view and assigns it to the popup's fields. It also attaches debouncing click
 * listeners that call doViewMyCoins and doClose. unbind reverses this once.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.lormevio.R;

public class BuyCoinByBCPopup_ViewBinding implements Unbinder {
    private BuyCoinByBCPopup target;

    /**
     * Kept so unbind can detach the click listener after the popup's field is cleared.
     */
    private View viewRemainCoin;

    private View viewDismiss;

    @UiThread
    public BuyCoinByBCPopup_ViewBinding(final BuyCoinByBCPopup target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_buy_coin_title, "field 'tvTitle'", TextView.class);
        // findRequiredView throws if the id is absent; the description string names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.tv_pop_buy_coin_remain, "field 'tvRemainCoin' and method 'doViewMyCoins'");
        target.tvRemainCoin = Utils.castView(view, R.id.tv_pop_buy_coin_remain, "field 'tvRemainCoin'", TextView.class);
        viewRemainCoin = view;
        // Debounced, so repeated clicks are filtered before reaching the popup method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doViewMyCoins(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pop_buy_coin_dismiss, "field 'ivDismiss' and method 'doClose'");
        target.ivDismiss = Utils.castView(view, R.id.iv_pop_buy_coin_dismiss, "field 'ivDismiss'", ImageView.class);
        viewDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClose(v);
            }
        });
        target.rlvCoins = Utils.findRequiredViewAsType(source, R.id.rlv_pop_buy_coin, "field 'rlvCoins'", RecyclerView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_pop_buy_coin_desc, "field 'tvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyCoinByBCPopup target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRemainCoin = null;
        target.ivDismiss = null;
        target.rlvCoins = null;
        target.tvDesc = null;

        // Listeners are removed so these views stop calling into the popup.
        viewRemainCoin.setOnClickListener(null);
        viewRemainCoin = null;
        viewDismiss.setOnClickListener(null);
        viewDismiss = null;
    }
}
