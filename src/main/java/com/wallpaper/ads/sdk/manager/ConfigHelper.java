/*
 * Pass-through to RemoteConfig.getBoolean: isEnabled takes a name and a key, isSwitchOn takes a
 * key alone.
 */
package com.wallpaper.ads.sdk.manager;

import ads.admob.ui.RemoteConfig;

/**
 * The detail screen's reader of the ad switches in remote config (see RemoteConfig).
 */
public class ConfigHelper {
    public static boolean isEnabled(String name, String key) {
        return RemoteConfig.getBoolean(name, key);
    }

    public static boolean isSwitchOn(String key) {
        return RemoteConfig.getBoolean(key);
    }
}
