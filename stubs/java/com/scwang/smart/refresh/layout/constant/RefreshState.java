// Stand-in for SmartRefreshLayout 2.x (the served 2.x is built on the old support library): RefreshState.
package com.scwang.smart.refresh.layout.constant;

/** The states a refresh layout passes through (same values as the 1.x states). */
public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad,
    RefreshReleased, LoadReleased, Refreshing, Loading, RefreshFinish, LoadFinish;

    public static RefreshState of(com.scwang.smartrefresh.layout.constant.RefreshState state) {
        return valueOf(state.name());
    }
}
