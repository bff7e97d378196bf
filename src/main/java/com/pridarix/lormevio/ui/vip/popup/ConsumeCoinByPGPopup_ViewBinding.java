/*
 * Binds ConsumeCoinByPGPopup's view fields and its two click handlers to the views of an inflated
 * layout, and clears them again in unbind.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.view.View;
import android.widget.ImageView;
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
 * Keeps the popup and the two clickable views so unbind can clear them.
 */
public class ConsumeCoinByPGPopup_ViewBinding implements Unbinder {
    private ConsumeCoinByPGPopup target;

    private View view;
    private View view1;

    /**
     * Every lookup must find its id; findRequiredView and findRequiredViewAsType throw if a view
     * is missing, and the cast calls check the view type.
     */
    @UiThread
    public ConsumeCoinByPGPopup_ViewBinding(final ConsumeCoinByPGPopup target, View source) {
        this.target = target;

        target.ctlContainer = Utils.findRequiredViewAsType(source, R.id.ctl__pop_cs_coin_container, "field 'ctlContainer'", ConstraintLayout.class);
        target.ivTopIcon = Utils.findRequiredViewAsType(source, R.id.iv_pop_cs_coin_icon, "field 'ivTopIcon'", ImageView.class);
        // The close view is kept in a field because it carries a click listener that unbind must
        // remove.
        view = Utils.findRequiredView(source, R.id.iv_pop_cs_coin_close, "field 'ivDismiss' and method 'doClose'");
        target.ivDismiss = Utils.castView(view, R.id.iv_pop_cs_coin_close, "field 'ivDismiss'", ImageView.class);

        // Taps go through DebouncingOnClickListener rather than reaching doClose directly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClose(clicked);
            }
        });

        target.rlvCoins = Utils.findRequiredViewAsType(source, R.id.rlv_pop_cs_coin, "field 'rlvCoins'", RecyclerView.class);
        // The buy button works the same way: a debounced tap calls doBuyCoins.
        view1 = Utils.findRequiredView(source, R.id.tv_pop_cs_coin_btn, "field 'tvBtn' and method 'doBuyCoins'");
        target.tvBtn = Utils.castView(view1, R.id.tv_pop_cs_coin_btn, "field 'tvBtn'", TextView.class);

        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doBuyCoins(clicked);
            }
        });
    }

    /**
     * Can run only once per binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConsumeCoinByPGPopup target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ctlContainer = null;
        target.ivTopIcon = null;
        target.ivDismiss = null;
        target.rlvCoins = null;
        target.tvBtn = null;

        // Removing the listeners drops their references to the popup.
        view.setOnClickListener(null);
        view = null;
        view1.setOnClickListener(null);
        view1 = null;
    }
}
