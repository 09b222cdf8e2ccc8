/*
 * Passes the name and key straight to RemoteConfig.getBoolean and returns its answer unchanged.
 */
package com.wallpaper.ads.admob.ui;

import ads.admob.ui.RemoteConfig;

/**
 * The list adapter's reader of the ad switches in remote config (see RemoteConfig).
 */
public class AdConfig {
    public static boolean isEnabled(String name, String key) {
        return RemoteConfig.getBoolean(name, key);
    }
}
