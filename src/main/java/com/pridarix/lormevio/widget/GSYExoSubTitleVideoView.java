/*
 * Extends StandardGSYVideoPlayer with two additions. It stores the feed model passed to setItem so
 * callers can read it back later. It also creates, on demand, a system "more" icon pinned to the
 * top-end corner and toggles that icon's visibility.
 */
package com.pridarix.lormevio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Video player of a moment in the feed: knows the moment it plays and has a "more" button in its top-right corner. */
public class GSYExoSubTitleVideoView extends StandardGSYVideoPlayer {
    private LormevioDynamicModel item;
    private ImageView moreButton;

    public GSYExoSubTitleVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYExoSubTitleVideoView(Context context) {
        super(context);
    }

    public GSYExoSubTitleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItem(LormevioDynamicModel item) {
        this.item = item;
    }

    public LormevioDynamicModel getItem() {
        return item;
    }

    public void setMoreVisiable(boolean visible) {
        // The button is created only on the first call that asks to show it; a hide request before
        // then adds nothing.
        if (moreButton == null) {
            if (!visible) return;
            moreButton = new ImageView(getContext());
            moreButton.setImageResource(android.R.drawable.ic_menu_more);
            // Added after the player's existing children, so it is drawn above them.
            addView(moreButton, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END));
        }
        moreButton.setVisibility(visible ? VISIBLE : GONE);
    }
}
