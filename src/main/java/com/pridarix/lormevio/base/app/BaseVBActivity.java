/*
 * Base activity whose content view comes from a ViewBinding. onCreate builds the binding through
 * createBinding and sets its root as content before calling the parent onCreate, so binding is set
 * before any parent onCreate code runs. getLayoutId is final and fixed at 0, so subclasses supply
 * a binding instead of a layout id.
 */
package com.pridarix.lormevio.base.app;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.popup2.PopupPresenter;

public abstract class BaseVBActivity<T extends PopupPresenter, VB extends ViewBinding> extends BaseCustomActivity<T> {
    /**
     * Null until onCreate runs.
     */
    public VB binding;

    @NonNull
    public abstract VB createBinding();

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        binding = createBinding();
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isKeyboardShown(View rootView) {
        Rect r = new Rect();
        Point size = new Point();
        this.getWindowManager().getDefaultDisplay().getRealSize(size);
        // 被遮挡高度超过屏幕高度的 1/6 时视为软键盘已弹出
        int minHeight = size.y / 6;
        rootView.getWindowVisibleDisplayFrame(r);
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > minHeight;
    }
}
