/*
 * Picks the storage permission pair by SDK level. The other three methods delegate to
 * getStoragePermissions, so each call gets a new array.
 */
package permission;

import android.Manifest;
import android.os.Build;

/**
 * Runtime permissions needed to read and save pictures and videos on this Android version.
 */
public final class PermissionConstants {

    private PermissionConstants() {
    }

    public static String[] getStoragePermissions() {
        // On API 33 (TIRAMISU) and above the split image and video permissions are returned. Below
        // it, the external storage read and write pair is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] storagePermissions() {
        return getStoragePermissions();
    }

    public static String[] getStoragePermission() {
        return getStoragePermissions();
    }

    public static String[] getStorage() {
        return getStoragePermissions();
    }
}
