// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): BaseAnimation.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

/** The animators an adapter runs on an item view when it first comes into view. */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
