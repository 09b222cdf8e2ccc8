/*
 * One shared holder of two stored booleans, each with a LiveData copy. Each setter writes the
 * preference and then the LiveData, so observers and later reads agree. refreshEvent holds nothing
 * stored and serves only as a signal.
 */
package glitter.wallpaper.app.core.common.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.wallpaper.app.base.core.data.WallpaperSettings;

import wallpaper.core.data.state.RefreshEvent;

/**
 * Settings several screens follow, kept in the app's preferences so they survive a restart: the
 * phone preview toggle ("phone_preview", also read by the detail pages) and the lock screen switch.
 */
public class ColorStateHolder {
    public static final String PREVIEW_KEY = "phone_preview";
    /** Also set by applying a wallpaper to the lock screen (WallpaperSetter). */
    public static final String LOCK_SCREEN_KEY = "live_lock";

    public final SharedPreferences preferences = WallpaperSettings.Holder.INSTANCE.preferences;
    /**
     * Both LiveData start from the preferences once, when the holder is made; a write to these
     * keys that bypasses the setters does not reach them.
     */
    public final MutableLiveData<Boolean> previewSelected =
            new MutableLiveData<>(preferences.getBoolean(PREVIEW_KEY, false));
    public final MutableLiveData<Boolean> lockScreenEnabled =
            new MutableLiveData<>(preferences.getBoolean(LOCK_SCREEN_KEY, false));
    public final MutableLiveData<RefreshEvent> refreshEvent = new MutableLiveData<>();

    public static class Holder {
        public static final ColorStateHolder INSTANCE = new ColorStateHolder();
    }

    public void setPreviewSelected(boolean selected) {
        preferences.edit().putBoolean(PREVIEW_KEY, selected).apply();
        previewSelected.setValue(selected);
    }

    /**
     * Reads the preference rather than lockScreenEnabled, so a value stored by other code is seen.
     */
    public boolean isLockScreenEnabled() {
        return preferences.getBoolean(LOCK_SCREEN_KEY, false);
    }

    public void setLockScreenEnabled(boolean enabled) {
        preferences.edit().putBoolean(LOCK_SCREEN_KEY, enabled).apply();
        lockScreenEnabled.setValue(enabled);
    }
}
