/*
 * Folder paths worked out once at class load from the application's files dir. There is one folder
 * for downloads and one for each apply target (home, home with lock, and lock), so each target's
 * file is kept apart. Only strings are built here; no folder is created.
 */
package wallpaper.config;

import com.live.glitter.girly.wallpaper.app.WallGlitterApplication;

import java.io.File;

/**
 * Files of downloaded and applied wallpapers, under the app's files dir. Each is a folder and ends
 * with a separator.
 */
public class PathConfig {
    public static final String baseDir = WallGlitterApplication.instance.getFilesDir().getPath() + File.separator;
    public static final String downloadDir = baseDir + "download" + File.separator;
    public static final String homeWallpaperPath = baseDir + "apply" + File.separator + "home_wallpaper" + File.separator;
    public static final String homeLockWallpaperPath = baseDir + "apply" + File.separator + "home_lock_wallpaper" + File.separator;
    public static final String lockWallpaperPath = baseDir + "apply" + File.separator + "lock_wallpaper" + File.separator;
}
