/*
 * Static helpers over ExoPlayer's DrmSessionManager that do not read the manager passed to them.
 * acquireSession always returns DrmSessionReference.EMPTY without using the looper, dispatcher or
 * format. prepare and release do nothing, and createUnsupportedManager returns the shared
 * DRM_UNSUPPORTED instance.
 */
package media.drm;

import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class DrmManagers {
    static {
        DrmSessionManager drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
    }

    public static DrmSessionManager.DrmSessionReference acquireSession(DrmSessionManager drmSessionManager, Looper looper, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }

    public static void prepare(DrmSessionManager drmSessionManager) {
    }

    public static void release(DrmSessionManager drmSessionManager) {
    }

    @Deprecated
    public static DrmSessionManager createUnsupportedManager() {
        return DrmSessionManager.DRM_UNSUPPORTED;
    }
}
