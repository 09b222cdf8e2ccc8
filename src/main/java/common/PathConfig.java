/*
 * Holds one folder path, worked out once when the class loads from the application instance's
 * files dir, so WallGlitterApplication.instance must be set before first use.
 */
package common;

import com.live.glitter.girly.wallpaper.app.WallGlitterApplication;

import java.io.File;

/**
 * The folder (ending in a separator) where the user's cropped wallpaper is saved; the saved file's
 * path is then stored through AppConfig.setCropPath.
 */
public class PathConfig {
    public static final String imagePath =
            new File(WallGlitterApplication.instance.getFilesDir(), "crop").getPath() + File.separator;
}
