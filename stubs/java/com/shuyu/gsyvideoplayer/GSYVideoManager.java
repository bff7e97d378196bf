// Stand-in for GSYVideoPlayer's GSYVideoManager (not served by any registry): tracks the one player that is playing
// (starting another releases it) and pauses, resumes or releases it for the screens' lifecycles.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private GSYBaseVideoPlayer current;
    private String playTag = "";
    private int playPosition = -22;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Called by a player that starts: the one playing before it is released. */
    public void setCurrent(GSYBaseVideoPlayer player, String tag, int position) {
        if (current != null && current != player) current.release();
        current = player;
        playTag = tag == null ? "" : tag;
        playPosition = position;
    }

    /** Called by a player that completes or is released. */
    public void clearCurrent(GSYBaseVideoPlayer player) {
        if (current == player) {
            current = null;
            playTag = "";
            playPosition = -22;
        }
    }

    public String getPlayTag() {
        return playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public boolean isPlaying() {
        return current != null && current.isInPlayingState();
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /** Nothing is cached: the stand-in never downloads the video. */
    public void clearCache(Context context, File cacheDir, String url) {
    }

    public static void onPause() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoPause();
    }

    public static void onResume() {
        onResume(true);
    }

    public static void onResume(boolean seek) {
        if (INSTANCE.current != null) INSTANCE.current.onVideoResume(seek);
    }

    public static void releaseAllVideos() {
        if (INSTANCE.current != null) INSTANCE.current.release();
    }

    /** The stand-in never opens a fullscreen window, so there is none to go back from. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    public static boolean isFullState(Activity activity) {
        return false;
    }
}
