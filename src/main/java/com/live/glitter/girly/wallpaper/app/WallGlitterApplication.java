/*
 * Sets instance and keyguardManager in onCreate so static helpers can reach them.
 * getAppPackageName and getAppPackage both return the running package name through that instance,
 * so they need onCreate to have run first.
 */
package com.live.glitter.girly.wallpaper.app;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;

/**
 * The application object. Screens and repositories reach the context and the keyguard through the
 * static instance set in onCreate.
 */
public class WallGlitterApplication extends Application {
    public static WallGlitterApplication instance;
    public KeyguardManager keyguardManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
    }

    /**
     * The package name the wallpaper server is asked about.
     */
    public static String getAppPackageName() {
        return instance.getPackageName();
    }

    public static String getAppPackage() {
        return getAppPackageName();
    }
}
