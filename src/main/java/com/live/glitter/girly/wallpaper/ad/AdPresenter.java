/*
 * Chooses between the two full-screen ad kinds at one call site. The interstitial always gets the
 * first chance, and NativeAdManager is asked only when no interstitial is ready and tryNative
 * allows it. With exit set, a missing ad is reported as "exit_noad".
 */
package com.live.glitter.girly.wallpaper.ad;

import android.app.Activity;

import ads.admob.ui.InterstitialAdManager;
import ads.admob.ui.NativeAdManager;
import e.f.b.c.a.b;

/**
 * Offers a full-screen ad at a pause in the app (exit, apply success, the daily gift): the
 * interstitial first, then, when tryNative is set, the full-screen native ad. show returns whether
 * an ad is showing; when it returns false the caller goes on at once.
 */
public class AdPresenter {

    public final boolean tryNative;
    /**
     * Names the place "exit" in the ad reports, else "inter".
     */
    public final boolean exit;

    public AdPresenter(boolean tryNative, boolean exit) {
        this.tryNative = tryNative;
        this.exit = exit;
    }

    public boolean show(Activity activity) {
        String location = exit ? "exit" : "inter";
        if (InterstitialAdManager.getInstance().showInterstitial(activity, new b(), location)) {
            return true;
        }
        // When the interstitial call returned false it has already started a load, so this native
        // attempt runs alongside that request.
        return tryNative && NativeAdManager.getInstance().showFullScreen(activity, location);
    }
}
