/*
 * Fills a DownloadInfo for a Uri in steps. It reads the provider's display-name and size columns
 * first, then falls back to the Uri's last path segment when no name was found. Last, a file path
 * from PathResolver is added, and that file's length fills in a size that is still 0. Any step may
 * leave a field unset; a null Uri gives an info holding only the Uri.
 */
package app.download;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * Describes the file behind a Uri as a {@link DownloadInfo}: the Uri, its display name (also the
 * title), its size and its path.
 */
public class FileHelper {

    public DownloadInfo createDownloadInfo(Context context, Uri uri) {
        DownloadInfo info = new DownloadInfo();
        info.setUri(uri);
        if (uri == null) {
            return info;
        }
        // A null projection asks for all columns; either column can be missing, shown by a
        // negative index.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int size = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (name >= 0) {
                    info.setFileName(cursor.getString(name));
                }
                // A size the provider reports as null is skipped rather than read.
                if (size >= 0 && !cursor.isNull(size)) {
                    info.setLength(cursor.getLong(size));
                }
            }
        } catch (RuntimeException ignored) {
            // not a queryable provider (e.g. a file:// Uri)
        }
        if (info.getFileName() == null) {
            info.setFileName(uri.getLastPathSegment());
        }
        if (info.getFileName() != null) {
            info.setTitle(info.getFileName());
        }
        // PathResolver may copy a streamed file into the cache, so this path can point at a copy.
        String path = new PathResolver(context).getPath(uri);
        if (path != null) {
            info.setFilePath(path);
            if (info.getLength() == 0) {
                info.setLength(new java.io.File(path).length());
            }
        }
        return info;
    }

    public DownloadInfo resolve(Context context, Uri uri) {
        return createDownloadInfo(context, uri);
    }

    public DownloadInfo create(Context context, Uri uri) {
        return createDownloadInfo(context, uri);
    }
}
