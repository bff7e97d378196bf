package com.pridarix.lormevio.library.immersionbar;

/**
 * <p>沉浸式状态栏隐藏与显示类型</p>
 *
 */
public enum BarHide {
    FLAG_HIDE_STATUS_BAR,//隐藏状态栏
    FLAG_HIDE_NAVIGATION_BAR,//隐藏导航栏
    FLAG_HIDE_BAR,//隐藏状态栏和导航栏
    FLAG_SHOW_BAR//显示状态栏和导航栏
}
