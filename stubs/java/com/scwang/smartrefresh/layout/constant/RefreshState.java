// Stand-in for SmartRefreshLayout 1.x (not served by any registry): RefreshState.
package com.scwang.smartrefresh.layout.constant;

/** The states a refresh layout passes through while pulled, refreshing or loading more. */
public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad,
    RefreshReleased, LoadReleased, Refreshing, Loading, RefreshFinish, LoadFinish
}
