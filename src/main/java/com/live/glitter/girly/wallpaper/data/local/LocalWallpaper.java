/*
 * Adds nothing to WallpaperConfig; the type names the record that LiveWallpaperManager saves to
 * and restores from preferences.
 */
package com.live.glitter.girly.wallpaper.data.local;

/**
 * The applied live wallpaper as kept on the device, so the wallpaper service and the lock screen
 * find it after the app's process is gone.
 */
public class LocalWallpaper extends WallpaperConfig {
    public LocalWallpaper(String path, int type) {
        super(path, type);
    }
}
