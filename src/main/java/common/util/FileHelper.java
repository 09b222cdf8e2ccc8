/*
 * One static path check; a directory at the path gives false, since isFile() is true only for
 * regular files.
 */
package common.util;

import java.io.File;

/**
 * File checks for downloaded wallpapers.
 */
public final class FileHelper {
    private FileHelper() {
    }

    /** True when path names an existing file; null or empty is false. */
    public static boolean isFileExists(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }
}
