/*
 * A lazily created singleton whose showAd forwards to the shared
 * ads.admob.ui.InterstitialAdManager. Its boolean result tells callers whether to fall back.
 */
package com.wallpaper.ads.sdk.manager;

import android.app.Activity;

import e.f.b.c.a.b;

/**
 * The detail screen's name for ads.admob.ui.InterstitialAdManager: showAd is its showInterstitial.
 */
public class InterstitialAdManager {

    public static InterstitialAdManager instance;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public boolean showAd(Activity activity, b listener, String location) {
        return ads.admob.ui.InterstitialAdManager.getInstance().showInterstitial(activity, listener, location);
    }
}
