// Stand-in for SmartRefreshLayout 2.x (the served 2.x is built on the old support library): RefreshLayout.
package com.scwang.smart.refresh.layout.api;

/** The 2.x refresh layout; it offers the same calls as the 1.x one. */
public interface RefreshLayout extends com.scwang.smartrefresh.layout.api.RefreshLayout {
}
