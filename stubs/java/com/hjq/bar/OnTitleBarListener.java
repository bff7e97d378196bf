// Stand-in for hjq TitleBar (com.github.getActivity:TitleBar, not served by any registry): OnTitleBarListener.
package com.hjq.bar;

import android.view.View;

/** Hears taps on the left item, the title and the right item of a TitleBar. */
public interface OnTitleBarListener {
    default void onLeftClick(View view) {
    }

    default void onTitleClick(View view) {
    }

    default void onRightClick(View view) {
    }
}
