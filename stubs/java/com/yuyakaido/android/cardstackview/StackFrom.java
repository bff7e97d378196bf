// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view, not served by any registry): StackFrom.
package com.yuyakaido.android.cardstackview;

/** Where the cards under the top card peek out: not at all, above it or below it. */
public enum StackFrom {
    None, Top, Bottom
}
