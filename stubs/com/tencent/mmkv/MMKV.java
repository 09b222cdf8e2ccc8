// Stand-in for Tencent MMKV, which no registry serves (see the class comment).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.live.glitter.girly.wallpaper.app.WallGlitterApplication;

/**
 * Stand-in for Tencent MMKV (no registry serves it): a small key-value store with the members the
 * app calls, kept in the app's SharedPreferences file "mmkv" so values survive a restart.
 */
public class MMKV {
    private static MMKV defaultInstance;

    private final SharedPreferences store;

    private MMKV(SharedPreferences store) {
        this.store = store;
    }

    public static synchronized MMKV defaultMMKV() {
        // Needs no MMKV.initialize call, unlike MMKV, whose defaultMMKV throws
        // IllegalStateException until initialize has run.
        if (defaultInstance == null) {
            defaultInstance = new MMKV(WallGlitterApplication.instance.getSharedPreferences("mmkv", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    public long getLong(String key, long defaultValue) {
        return store.getLong(key, defaultValue);
    }

    public boolean encode(String key, long value) {
        store.edit().putLong(key, value).apply();
        return true;
    }
}
