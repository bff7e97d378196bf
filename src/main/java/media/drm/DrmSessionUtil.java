/*
 * canReuse always answers false. replaceSession does nothing when both arguments are the same
 * object. Otherwise it acquires the new session before releasing the old one, skips whichever is
 * null and passes a null dispatcher to both calls.
 */
package media.drm;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

public final class DrmSessionUtil {
    public static boolean canReuse(DrmSession drmSession) {
        return false;
    }

    public static void replaceSession(@Nullable DrmSession previousSession, @Nullable DrmSession newSession) {
        if (previousSession != newSession) {
            if (newSession != null) {
                newSession.acquire(null);
            }
            if (previousSession != null) {
                previousSession.release(null);
            }
        }
    }
}
