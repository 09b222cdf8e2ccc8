/*
 * Holds a single AppManager, created when Holder is first loaded.
 */
package com.live.glitter.girly.wallpaper.app;

/**
 * The app-wide manager the gallery holds; one instance.
 */
public class AppManager {

    public static class Holder {
        public static final AppManager INSTANCE = new AppManager();
    }
}
