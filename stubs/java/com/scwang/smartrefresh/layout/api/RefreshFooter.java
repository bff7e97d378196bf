// Stand-in for SmartRefreshLayout 1.x (not served by any registry): RefreshFooter.
package com.scwang.smartrefresh.layout.api;

/** The view shown below the content while pulling up and loading more. */
public interface RefreshFooter extends RefreshInternal {
    /** Called while the pulled footer is let go and moves back. */
    void onReleasing(float percent, int offset, int footerHeight);

    /** Returns true when the footer shows the no-more-data state itself. */
    boolean setNoMoreData(boolean noMoreData);
}
