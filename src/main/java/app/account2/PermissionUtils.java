/*
 * Answers whether runtime permissions are held; hasPermission and isGranted pass straight to
 * hasPermissions.
 */
package app.account2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks whether runtime permissions are granted.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** True when every given permission is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context or a null array counts as not granted, while an empty array passes
        // because the loop never fails.
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            // Stops at the first permission not granted, so one missing permission makes the whole
            // answer false.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }
}
