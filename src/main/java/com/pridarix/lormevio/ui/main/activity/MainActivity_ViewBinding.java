/*
 * Binds nine view fields of MainActivity to views found by id under the window's decor view or a
 * given root, and clears them on unbind. Each lookup uses Butter Knife's required-view helpers,
 * which throw when an id is absent, so every id here must exist in the layout in use.
 */
package com.pridarix.lormevio.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.easynavigation.view.EasyNavigationBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'navigationBar'", EasyNavigationBar.class);
        // viewLine is looked up with findRequiredView, so it is a plain View and no type check is
        // made.
        target.viewLine = Utils.findRequiredView(source, R.id.view_act_main_line, "field 'viewLine'");
        target.tvMsgCountShow = Utils.findRequiredViewAsType(source, R.id.tv_act_main_msg_count_show, "field 'tvMsgCountShow'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_act_main_msg_head, "field 'ivHead'", CircleImageView.class);
        target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_act_main_msg_red, "field 'tvRed'", TextView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_act_main_like_red, "field 'tvLikeNum'", TextView.class);
        target.tvActMainMineRed = Utils.findRequiredViewAsType(source, R.id.tv_act_main_mine_red, "field 'tvActMainMineRed'", TextView.class);
        // Field names and ids must match MainActivity and the layout exactly as spelled here.
        target.ctContianer = Utils.findRequiredViewAsType(source, R.id.ct_act_main_cantianer, "field 'ctContianer'", ConstraintLayout.class);
        target.tvLikeNoticeRed = Utils.findRequiredViewAsType(source, R.id.tvLikeNoticeRed, "field 'tvLikeNoticeRed'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Calling unbind twice throws; the target reference is dropped before its fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field releases the views while the activity object itself may live
        // on.
        target.navigationBar = null;
        target.viewLine = null;
        target.tvMsgCountShow = null;
        target.ivHead = null;
        target.tvRed = null;
        target.tvLikeNum = null;
        target.tvActMainMineRed = null;
        target.ctContianer = null;
        target.tvLikeNoticeRed = null;
    }
}
