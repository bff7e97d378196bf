package cleanup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Frees the shared video player when a video screen goes away, as the other video screens do in
 * their onDestroy.
 */
public final class ReleaseManager {
    private static final ReleaseManager INSTANCE = new ReleaseManager();

    private ReleaseManager() {
    }

    public static ReleaseManager getInstance() {
        return INSTANCE;
    }

    public void release() {
        GSYVideoManager.releaseAllVideos();
    }
}
