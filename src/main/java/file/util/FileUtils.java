/*
 * Reports whether a path exists; a null path throws NullPointerException.
 */
package file.util;

import java.io.File;

public final class FileUtils {

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}
