/*
 * Created when ButterKnife binds SeeMeSurplusPop to its inflated layout. It writes all six view
 * fields, and fails at once if a required view is missing or of the wrong type. It also routes
 * taps on the button to doGetFreeGift. unbind nulls the fields and removes the listener, and
 * throws if it is called twice.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the six views of SeeMeSurplusPop and wires the button to doGetFreeGift through
 * DebouncingOnClickListener.
 */
public class SeeMeSurplusPop_ViewBinding implements Unbinder {

    /**
     * A null value means unbind has already run.
     */
    private SeeMeSurplusPop target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View btnView;

    @UiThread
    public SeeMeSurplusPop_ViewBinding(SeeMeSurplusPop popup, View popupView) {
        target = popup;
        popup.tvTitle = Utils.findRequiredViewAsType(popupView, R.id.tv_pop_success_2_title, "field 'tvTitle'",
                TextView.class);
        popup.tvSubTitle = Utils.findRequiredViewAsType(popupView, R.id.tv_pop_success_2_sub_subtitle,
                "field 'tvSubTitle'", TextView.class);
        popup.ivContent = Utils.findRequiredViewAsType(popupView, R.id.iv_pop_success_2, "field 'ivContent'",
                ImageView.class);
        popup.civ_fg_mine_photo = Utils.findRequiredViewAsType(popupView, R.id.civ_fg_mine_photo,
                "field 'civ_fg_mine_photo'", ImageView.class);
        // The button is looked up once, then cast for the field and reused for the click handler.
        View btnView = Utils.findRequiredView(popupView, R.id.tv_pop_success_2_btn,
                "field 'tvBtn' and method 'doGetFreeGift'");
        popup.tvBtn = Utils.castView(btnView, R.id.tv_pop_success_2_btn, "field 'tvBtn'", TextView.class);
        this.btnView = btnView;
        btnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                popup.doGetFreeGift(p0);
            }
        });
        popup.constraintLayout = Utils.findRequiredViewAsType(popupView, R.id.ctl_pop_club_old_container,
                "field 'constraintLayout'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeeMeSurplusPop popup = target;
        // A second unbind is treated as a usage error.
        if (popup == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        popup.tvTitle = null;
        popup.tvSubTitle = null;
        popup.ivContent = null;
        popup.civ_fg_mine_photo = null;
        popup.tvBtn = null;
        popup.constraintLayout = null;
        // Detaching the listener drops the anonymous listener's reference to the popup.
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
