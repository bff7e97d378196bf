/*
 * Reports whether shared storage is mounted and gives the path of the app's files folder.
 */
package app.account2;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * External storage state and the app's own folder on it.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getAppStoragePath(Context context) {
        // Null when shared storage is unavailable; the internal files folder then stands in, so a
        // path is always returned.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
