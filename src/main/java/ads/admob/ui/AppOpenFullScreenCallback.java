package ads.admob.ui;

import android.util.Log;

import ads.analytics.AdEventReporter;
import e.f.b.c.a.a;

import java.util.HashMap;

/**
 * Keeps AppOpenManager.isShowing in step with the full-screen ad: true on show, false on dismiss.
 */
public class AppOpenFullScreenCallback extends e.f.b.c.a.i_2 {

    public final AppOpenManager manager;

    public AppOpenFullScreenCallback(AppOpenManager appOpenManager) {
        manager = appOpenManager;
    }

    /**
     * Called when fullscreen content is dismissed.
     */
    @Override
    public void a() {
        // Set the reference to null so isAdAvailable() returns false.
        Log.d("AppOpenManager", "onAdDismissedFullScreenContent");
        HashMap<String, String> msgs = new HashMap<>();
        msgs.put("action", "dismiss");
        AdEventReporter.report("app_open_ad", msgs);
        manager.appOpenAd = null;
        AppOpenManager.isShowing = false;
        // Requests the next ad right away; appOpenAd is null now, so only isLoading or the remote
        // flag can stop it.
        manager.fetchAd();//加载广告
    }

    /**
     * Called when fullscreen content failed to show.
     */
    @Override
    public void b(a adError) {

        // A failed show leaves appOpenAd and isShowing as they were, so the same ad stays
        // available until it expires.
        HashMap<String, String> msgs = new HashMap<>();
        msgs.put("action", "show_failed");
        AdEventReporter.report("app_open_ad", msgs);
        Log.d("AppOpenManager", "onAdFailedToShowFullScreenContent");
    }

    /**
     * Called when fullscreen content is shown.
     */
    @Override
    public void c() {
        HashMap<String, String> msgs = new HashMap<>();
        msgs.put("action", "show_success");
        AdEventReporter.report("app_open_ad", msgs);
        Log.d("AppOpenManager", "onAdShowedFullScreenContent");
        AppOpenManager.isShowing = true;
    }
}
