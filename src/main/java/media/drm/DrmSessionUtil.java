package media.drm;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

public final class DrmSessionUtil {
    public static boolean canReuse(DrmSession drmSession) {
        // Always false, whatever session is passed.
        return false;
    }

    /**
     * Same instance or both null does nothing; otherwise the new session is acquired before the
     * old one is released.
     */
    public static void replaceSession(@Nullable DrmSession drmSession, @Nullable DrmSession drmSession2) {
        if (drmSession != drmSession2) {
            if (drmSession2 != null) {
                drmSession2.acquire(null);
            }
            if (drmSession != null) {
                drmSession.release(null);
            }
        }
    }
}
