/*
 * Connects MyMedalActivity's public view fields to views found by id under a root view, and routes
 * taps on the bottom button to doIssueMedalDynamic through a debouncing listener. The constructor
 * fills the fields once. unbind clears them and removes the listener, and after that this binding
 * cannot be used again.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyMedalActivity_ViewBinding implements Unbinder {

    private MyMedalActivity target;

    private View tvBtnView;

    @UiThread
    public MyMedalActivity_ViewBinding(MyMedalActivity target) {
        // With no root given, the window's decor view is searched, so the activity's layout must
        // be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMedalActivity_ViewBinding(MyMedalActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, and the
        // message names the field.
        target.flParent = Utils.findRequiredViewAsType(source, R.id.ctl_act_medal_parent, "field 'flParent'", ViewGroup.class);
        target.llHeaderContainer = Utils.findRequiredViewAsType(source, R.id.ll_act_medal_header_container, "field 'llHeaderContainer'", LinearLayout.class);
        target.headerView = Utils.findRequiredView(source, R.id.view_header_comment_root, "field 'headerView'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_act_medal, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_act_medal, "field 'recyclerView'", RecyclerView.class);
        target.flBtnContainer = Utils.findRequiredView(source, R.id.fl_act_medal_btn_container, "field 'flBtnContainer'");
        View view;
        view = Utils.findRequiredView(source, R.id.tv_act_medal_btn, "field 'tvBtn' and method 'doIssueMedalDynamic'");
        target.tvBtn = Utils.castView(view, R.id.tv_act_medal_btn, "field 'tvBtn'", TextView.class);
        // Kept so unbind can detach the click listener after the tvBtn field is cleared.
        tvBtnView = view;
        // Clicks go through DebouncingOnClickListener's doClick, not through onClick directly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
                public void doClick(View p0) {
                target.doIssueMedalDynamic(p0);
            }
        });
        target.positionView = Utils.findRequiredView(source, R.id.position_view, "field 'positionView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMedalActivity target = this.target;
        if (target
                == null) {
            // A second unbind fails fast instead of clearing the fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first, so the check above catches any later call.
        this.target = null;

        target.flParent = null;
        target.llHeaderContainer = null;
        target.headerView = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.flBtnContainer = null;
        target.tvBtn = null;
        target.positionView = null;

        tvBtnView.setOnClickListener(null);
        tvBtnView = null;

    }
}
