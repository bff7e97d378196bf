/*
 * Holds no state. Calling initialize, which does nothing itself, loads the class and runs the
 * static block that reads DrmSessionReference.EMPTY.
 */
package media.drm;

import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class DrmDefaults {
    static {
        DrmSessionManager.DrmSessionReference reference = DrmSessionManager.DrmSessionReference.EMPTY;
    }

    public static void noOp() {
    }

    public static void initialize() {
        noOp();
    }
}
