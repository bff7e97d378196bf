/*
 * Declares callbacks for showing, hiding and toggling the soft keyboard around a possibly null
 * view, and SoftInputs supplies static helpers for the same three actions. Each helper gets the
 * InputMethodManager from the view's context and returns with no effect when the view is null or
 * the service lookup yields null.
 */
package com.dialog.action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 软件盘展示切换功能顶层接口
 */
public interface SoftInputCallback {
    // 显示软件盘
    void onSoftInputShown(@Nullable View v);

    // 隐藏软件盘
    void onSoftInputHidden(@Nullable View v);

    // 切换显示软件盘，由显示变隐藏，由隐藏变显示
    void onSoftInputToggled(@Nullable View v);

    // 默认实现，不推翻重写
    final static class SoftInputs {

        // 显示软件盘
        public static void showSoftInput(@NotNull SoftInputCallback callback, @Nullable View child) {
            if (child == null) return;
            InputMethodManager imm = (InputMethodManager) child.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) return;
            // SHOW_FORCED keeps the keyboard open until it is closed explicitly, not only
            // implicitly.
            imm.showSoftInput(child, InputMethodManager.SHOW_FORCED);
        }

        // 隐藏软件盘
        public static void hideSoftInput(@NotNull SoftInputCallback callback, @Nullable View child) {
            if (child == null) return;
            InputMethodManager imm = (InputMethodManager) child.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) return;
            // Hiding targets the window identified by the view's token; flags 0 request no special
            // hide behaviour.
            imm.hideSoftInputFromWindow(child.getWindowToken(), 0);
        }

        // 切换显示软件盘
        public static void toggleSoftInput(@NotNull SoftInputCallback callback, @Nullable View child) {
            if (child == null) return;
            InputMethodManager imm = (InputMethodManager) child.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) return;
            // Toggling passes neither view nor token: the view only serves to reach the service,
            // and the 0, 0 flags select no forced or implicit mode.
            imm.toggleSoftInput(0, 0);
        }

    }//SoftInputs end

}
