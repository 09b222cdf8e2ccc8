/*
 * Keeps the applied wallpaper's path and type in the private live_wallpaper preferences, and asks
 * WallpaperManager whether the system's live wallpaper is this app's LiveWallpaperService.
 * getLocalWallpaper and setLocalWallpaper form a round trip through the path and type keys. All
 * access goes through WallGlitterApplication.instance, so the application's onCreate must have run
 * first.
 */
package com.live.glitter.girly.wallpaper.manager;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.live.glitter.girly.wallpaper.app.WallGlitterApplication;
import com.live.glitter.girly.wallpaper.data.local.LocalWallpaper;
import com.live.glitter.girly.wallpaper.wallpaper.render.LiveWallpaperService;

/**
 * Whether this app's live wallpaper is the system's, and the wallpaper it shows, kept in the
 * app's preferences.
 */
public class LiveWallpaperManager {
    private static final String PATH_KEY = "path";
    private static final String TYPE_KEY = "type";

    public static class Holder {
        public static final LiveWallpaperManager INSTANCE = new LiveWallpaperManager();
    }

    private SharedPreferences preferences() {
        return WallGlitterApplication.instance.getSharedPreferences("live_wallpaper", Context.MODE_PRIVATE);
    }

    /** True only while the system's live wallpaper is this app's service. */
    public boolean isActive() {
        Context context = WallGlitterApplication.instance;
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        // Both the package and the service class must match; another live wallpaper from this
        // package, or any static wallpaper, makes this false.
        return info != null && context.getPackageName().equals(info.getPackageName())
                && LiveWallpaperService.class.getName().equals(info.getServiceName());
    }

    /** The wallpaper last applied, or null before any. */
    public LocalWallpaper getLocalWallpaper() {
        SharedPreferences preferences = preferences();
        // Only the path key decides whether a record exists; a missing type then reads as 0.
        if (!preferences.contains(PATH_KEY)) {
            return null;
        }
        return new LocalWallpaper(preferences.getString(PATH_KEY, null), preferences.getInt(TYPE_KEY, 0));
    }

    public void setLocalWallpaper(LocalWallpaper wallpaper) {
        // apply updates the in-memory preferences at once and writes to disk later, so an
        // immediate getLocalWallpaper sees the new values. A null path removes the key, so
        // getLocalWallpaper then returns null.
        preferences().edit().putString(PATH_KEY, wallpaper.path).putInt(TYPE_KEY, wallpaper.type).apply();
    }
}
