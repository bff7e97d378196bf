// Stand-in for SmartRefreshLayout 1.x (not served by any registry): SpinnerStyle.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves while the content is pulled: STANDARD moves with the content. */
public enum SpinnerStyle {
    STANDARD
}
