/*
 * Binds WalletActivity's positionView from the decor view and fails if the id is missing; unbind
 * clears the field and throws if it is called a second time.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.Utils;

/**
 * 我的钱包-绑定
 */
public class WalletActivity_ViewBinding implements Unbinder {
    private WalletActivity target;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target, View source) {
        this.target = target;

        target.positionView = Utils.findRequiredView(source, R.id.position_view, "field 'positionView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.positionView = null;
    }
}
