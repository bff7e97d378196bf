/*
 * Binds the seven view fields of FreeCoinGetPopup, wires its two click targets to doGetFreeCoins,
 * and undoes both in unbind. The button and the content container are each looked up once, cast to
 * their field type and kept in a private field here, so unbind can remove their listeners. The
 * other views are only assigned to the target.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FreeCoinGetPopup_ViewBinding implements Unbinder {
    private FreeCoinGetPopup target;
    /**
     * Kept so that unbind can detach the click listeners set on these two views.
     */
    private View tvBtnView;
    private View contentView;

    @UiThread
    public FreeCoinGetPopup_ViewBinding(FreeCoinGetPopup target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_pop_free_coin_get_img, "field 'ivImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_free_coin_get_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_pop_free_coin_get_desc, "field 'tvDesc'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_free_coin_get_subtitle, "field 'tvSubTitle'", TextView.class);
        // The lookup message names both the field and the method because this one view serves
        // both.
        View view = Utils.findRequiredView(source, R.id.tv_pop_free_coin_get_btn, "field 'tvBtn' and method 'doGetFreeCoins'");
        target.tvBtn = Utils.castView(view, R.id.tv_pop_free_coin_get_btn, "field 'tvBtn'", TextView.class);
        tvBtnView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches
        // doGetFreeCoins once.
        tvBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doGetFreeCoins(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.ct_pop_free_coin_get_content, "field 'ctContent' and method 'doGetFreeCoins'");
        target.ctContent = Utils.castView(view2, R.id.ct_pop_free_coin_get_content, "field 'ctContent'", ConstraintLayout.class);
        contentView = view2;
        contentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doGetFreeCoins(p0);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbar_pop_free_get_coin, "field 'progressBar'", ProgressBar.class);
    }

    /**
     * A second call throws because target is already null. Listeners are removed as well as fields
     * cleared, so the views stop referencing the popup through the anonymous listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        FreeCoinGetPopup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivImg = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvSubTitle = null;
        target.tvBtn = null;
        target.ctContent = null;
        target.progressBar = null;

        tvBtnView.setOnClickListener(null);
        tvBtnView = null;
        contentView.setOnClickListener(null);
        contentView = null;
    }
}
