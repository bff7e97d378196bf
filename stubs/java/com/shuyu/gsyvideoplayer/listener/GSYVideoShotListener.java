// Stand-in for GSYVideoPlayer's GSYVideoShotListener (not served by any registry): receives a frame grab.
package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

public interface GSYVideoShotListener {
    void getBitmap(Bitmap bitmap);
}
