// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served by any registry): the player with a bottom progress bar.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBottomProgressBarDrawable(Drawable drawable) {
        if (drawable != null) mBottomProgressBar.setProgressDrawable(drawable);
    }
}
