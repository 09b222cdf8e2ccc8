/*
 * A singleton view of AppConfig. preferences is AppConfig's own prefs object, taken when Holder is
 * first loaded, so writes through either reach the same store.
 */
package com.wallpaper.app.base.core.data;

import android.content.SharedPreferences;

import wallpaper.core.config.AppConfig;

/**
 * The settings screens read: the same preferences as AppConfig (phone_preview among them).
 */
public class WallpaperSettings {

    public final SharedPreferences preferences = AppConfig.Holder.INSTANCE.prefs;

    public static class Holder {
        /**
         * The JVM initialises Holder once, on first access, which creates exactly one instance.
         */
        public static final WallpaperSettings INSTANCE = new WallpaperSettings();
    }

    /** The user's cropped wallpaper, or null; one value with AppConfig.getCropPath(). */
    public String getCustomWallpaper() {
        return AppConfig.Holder.INSTANCE.getCropPath();
    }
}
