// Stand-in for the NetEase NIM UI kit: a full-screen image view (shown unzoomed).
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MultiTouchZoomableImageView extends ImageView {
    public MultiTouchZoomableImageView(Context context) {
        super(context);
    }

    public MultiTouchZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiTouchZoomableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
