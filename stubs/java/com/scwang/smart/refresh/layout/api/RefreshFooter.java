// Stand-in for SmartRefreshLayout 2.x (the served 2.x is built on the old support library): RefreshFooter.
package com.scwang.smart.refresh.layout.api;

public interface RefreshFooter extends com.scwang.smartrefresh.layout.api.RefreshFooter {
}
