/*
 * Wraps one private preferences file, reached through the Holder instance. A crop path is stored
 * together with its change flag, and the flag stays true until setCropPathChanged(false) is
 * called.
 */
package wallpaper.core.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.live.glitter.girly.wallpaper.app.WallGlitterApplication;

/**
 * The app's stored settings. The user's cropped wallpaper is one value, the path under
 * "wallpaper_crop_path": getCropPath() here, WallpaperSettings.getCustomWallpaper() and the
 * wallpaper setter read it; "wallpaper_crop_path__change_key" tells the lists to redraw it.
 */
public class AppConfig {
    public static final String PREFS_NAME = "wallpaper_settings";
    public static final String CROP_PATH_KEY = "wallpaper_crop_path";
    public static final String CROP_PATH_CHANGE_KEY = "wallpaper_crop_path__change_key";

    public final SharedPreferences prefs;

    public AppConfig(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static class Holder {
        /**
         * The holder class loads at first use of INSTANCE, so WallGlitterApplication.instance must
         * be set by then.
         */
        public static final AppConfig INSTANCE = new AppConfig(WallGlitterApplication.instance);
    }

    /** The cropped wallpaper's file, or null while the user has set none. */
    public String getCropPath() {
        return prefs.getString(CROP_PATH_KEY, null);
    }

    /** Stores (or, with null, clears) the cropped wallpaper and marks it changed. */
    public void setCropPath(String path) {
        // One edit writes both keys together; putString with null removes the key, so getCropPath
        // gives null again.
        prefs.edit().putString(CROP_PATH_KEY, path).putBoolean(CROP_PATH_CHANGE_KEY, true).apply();
    }

    public void setCropPathChanged(boolean changed) {
        prefs.edit().putBoolean(CROP_PATH_CHANGE_KEY, changed).apply();
    }
}
