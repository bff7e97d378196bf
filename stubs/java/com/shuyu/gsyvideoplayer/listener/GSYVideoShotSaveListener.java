// Stand-in for GSYVideoPlayer's GSYVideoShotSaveListener (not served by any registry): told where a frame grab was saved.
package com.shuyu.gsyvideoplayer.listener;

import java.io.File;

public interface GSYVideoShotSaveListener {
    void result(boolean success, File file);
}
