/*
 * A singleton hub. LiveEngine observes wallpaperRequest and lockRequest and shows whichever has
 * the later time. applied is not a LiveData of its own but ColorStateHolder's lockScreenEnabled
 * itself. Preferences writes booleans into ColorStateHolder's preferences.
 */
package com.wallpaper.live.app.core.setter;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.wallpaper.live.app.core.data.request.ApplyRequest;

import glitter.wallpaper.app.core.common.settings.ColorStateHolder;
import wallpaper.core.config.AppConfig;

/**
 * Where the detail screen posts the wallpapers it applies; the live wallpaper service shows each.
 * Applying to the lock screen turns the lock screen setting ("live_lock", whose LiveData is
 * applied) on.
 */
public class WallpaperSetter {
    public final MutableLiveData<ApplyRequest> wallpaperRequest = new MutableLiveData<>();
    public final MutableLiveData<ApplyRequest> lockRequest = new MutableLiveData<>();
    public final MutableLiveData<Boolean> applied = ColorStateHolder.Holder.INSTANCE.lockScreenEnabled;
    public final Preferences preferences = new Preferences(ColorStateHolder.Holder.INSTANCE.preferences);

    public static class Holder {
        public static final WallpaperSetter INSTANCE = new WallpaperSetter();
    }

    /** The user's cropped wallpaper, or null while there is none. */
    public String getPath() {
        return AppConfig.Holder.INSTANCE.getCropPath();
    }

    public static class Preferences {
        private final SharedPreferences store;

        /**
         * Package-private, so outside code receives the instance WallpaperSetter builds rather
         * than making its own.
         */
        Preferences(SharedPreferences store) {
            this.store = store;
        }

        public void put(String key, boolean value) {
            // apply() returns at once and writes to disk in the background; reads see the new
            // value immediately.
            store.edit().putBoolean(key, value).apply();
        }
    }
}
