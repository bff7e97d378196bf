package app.download;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a picked or captured media Uri into a file path: file:// Uris give their path, content://
 * Uris the MediaStore data column (or a cache copy of what the provider streams, else the Uri path).
 */
public class PathResolver {

    private final Context context;

    public PathResolver(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException ignored) {
            // provider without a data column
        }
        // A provider that only streams (FileProvider): a copy in the cache is the file to read.
        java.io.File copy = new java.io.File(context.getCacheDir(), "resolved-" + String.valueOf(uri.getLastPathSegment()).replace('/', '_'));
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                java.nio.file.Files.copy(in, copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                return copy.getPath();
            }
        } catch (java.io.IOException | RuntimeException ignored) {
            // not readable: fall back to the Uri's path
        }
        return uri.getPath();
    }

    public String resolve(Uri uri) {
        return getPath(uri);
    }
}
