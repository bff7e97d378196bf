// Stand-in for SmartRefreshLayout 2.x (the served 2.x is built on the old support library): RefreshHeader.
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader extends com.scwang.smartrefresh.layout.api.RefreshHeader {
}
