// Stand-in for SmartRefreshLayout 1.x (not served by any registry): RefreshHeader.
package com.scwang.smartrefresh.layout.api;

/** The view shown above the content while pulling down and refreshing. */
public interface RefreshHeader extends RefreshInternal {
    /** Called while the pulled header is let go and moves back. */
    void onReleasing(float percent, int offset, int headerHeight);
}
