package update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens the system installer for a downloaded APK, shared through the app's FileProvider.
 */
public final class ApkInstaller {

    private static final String APK_MIME = "application/vnd.android.package-archive";

    private ApkInstaller() {
    }

    /**
     * @param tag the version or type the caller keeps with the file; the installer does not need it
     */
    public static void install(Context context, File apkFile, String authority, String tag) {
        Uri uri = FileProvider.getUriForFile(context, authority, apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
