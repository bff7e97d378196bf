package com.pridarix.lormevio.library.immersionbar;

/**
 * <p>沉浸式状态栏类型</p>
 *
 */
public enum BarType {
    STATUS_BAR,//状态栏
    NAVIGATION_BAR,//导航栏
    ALL_BAR//状态栏和导航栏
}
