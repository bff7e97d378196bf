/*
 * Binds UserGiftActivity's refresh layout and gift grid by view id, from the window's decor view
 * or a given root, and nulls them again in unbind.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class UserGiftActivity_ViewBinding implements Unbinder {
    private UserGiftActivity target;

    @UiThread
    public UserGiftActivity_ViewBinding(UserGiftActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserGiftActivity_ViewBinding(UserGiftActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when a view with this id is missing or has another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_act_my_gift, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_act_my_gift_content, "field 'rlvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserGiftActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call throw instead of running twice.
        this.target = null;
        target.refreshLayout = null;
        target.rlvContent = null;
    }
}
