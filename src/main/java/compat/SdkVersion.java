package compat;

import android.os.Build;

/**
 * Android version checks.
 */
public final class SdkVersion {

    private SdkVersion() {
    }

    /** Android 10 (Q) or newer. */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Scoped storage applies from Android 10 on. */
    public static boolean isScopedStorage() {
        return isAndroidQ();
    }
}
