/*
 * Derives FileDownloader task ids from url and path. The two are joined into a seed, with "@dir"
 * added for directory paths, hashed with MD5, and the hex digest's String hashCode becomes the int
 * id.
 */
package app.download3;

import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

public class DownloadIdGenerator implements FileDownloadHelper.IdGenerator {
    @Override
    public int generateId(String url, String path, boolean pathAsDirectory) {
        final String seed =
                pathAsDirectory ? FileDownloadUtils.formatString("%sp%s@dir", url, path)
                        : FileDownloadUtils.formatString("%sp%s", url, path);
        String id = FileDownloadUtils.md5(seed);
        return id.hashCode();
    }

    /**
     * The old id is ignored, so an existing task is remapped to whatever id its url and path
     * produce now.
     */
    @Override
    public int transOldId(int oldId, String url, String path, boolean pathAsDirectory) {
        return generateId(url, path, pathAsDirectory);
    }
}
