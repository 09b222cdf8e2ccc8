/*
 * Wires up the ad managers from an Application. init builds the AppOpenManager and fetches its
 * first ad. It then fills the shared NativeAdManager with the context, a primary slot from
 * ad_native_id and one slot per entry of ad_native_chain_ids, in array order, before calling
 * loadAds. The appOpenManager field doubles as the guard against doing this twice.
 */
package com.live.ads.sdk;

import android.app.Application;

import java.util.ArrayList;

import ads.admob.ui.AppOpenManager;
import ads.admob.ui.NativeAdManager;
import ads.admob.ui.NativeAdSlot;
import cute.live.girly.glitter.wallpaper.R;

/**
 * Starts the ads once per process: the app open manager for the application, and the native ad
 * manager with its primary slot and its chain of list slots. Each load asks its remote switch
 * first, so with the switches off nothing is requested.
 */
public class AdSdkInitializer {

    public static AdSdkInitializer instance;

    public AppOpenManager appOpenManager;

    public void init(Application application) {
        // MainActivity calls this on each creation; the managers are made once.
        if (appOpenManager != null) {
            return;
        }
        appOpenManager = new AppOpenManager(application, application.getString(R.string.ad_app_open_id));
        appOpenManager.fetchAd();

        NativeAdManager nativeAdManager = NativeAdManager.getInstance();
        // The manager holds the Application rather than an activity, so it outlives the screen
        // that called init.
        nativeAdManager.context = application;
        nativeAdManager.primaryAd = new NativeAdSlot(application.getString(R.string.ad_native_id));
        nativeAdManager.adList = new ArrayList<>();
        for (String adId : application.getResources().getStringArray(R.array.ad_native_chain_ids)) {
            nativeAdManager.adList.add(new NativeAdSlot(adId));
        }
        nativeAdManager.loadAds();
    }
}
