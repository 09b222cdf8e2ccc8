package ads.admob.ui;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.zzbfi;
import com.google.android.gms.internal.ads.zzbfo;

import ads.analytics.AdEventReporter;
import e.f.b.c.a.s.a;
import e.f.b.c.a.w.b.f1;
import e.f.b.c.h.a.cr;
import e.f.b.c.h.a.dk;
import e.f.b.c.h.a.fq;
import e.f.b.c.h.a.hp;
import e.f.b.c.h.a.hq;
import e.f.b.c.h.a.ss;
import e.f.b.c.h.a.ts;
import e.f.b.c.h.a.vp;
import e.f.b.c.h.a.y40;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads app open ads, tracks the current activity and shows a loaded ad when the app comes to the
 * foreground.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it is shared by every instance; only AppOpenFullScreenCallback changes it.
     */
    public static boolean isShowing = false;
    public static long lastFetchTime = 0;

    /**
     * Null from pause or stop until the next start or resume, so readers must handle null.
     */
    public Activity currentActivity;
    public final String adUnitId;
    public final Application application;
    public a appOpenAd = null;
    public a.a_2 loadCallback;
    public boolean isLoading;
    public long loadTime = 0;
    /** Started and not yet stopped; the app comes to the foreground when the first one starts. */
    public final Set<Activity> startedActivities = new HashSet<>();

    public AppOpenManager(Application application, String adUnitId) {

        this.application = application;
        this.adUnitId = adUnitId;

        // This class never unregisters, so the instance stays attached for the application's
        // lifetime.
        this.application.registerActivityLifecycleCallbacks(this);

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        if (startedActivities.isEmpty()) {
            showAdIfAvailable();
        }
        startedActivities.add(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        currentActivity = null;
        startedActivities.remove(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    /**
     * Request an ad.
     */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        // Checks run in order: a fresh cached ad, then a request in flight, then the remote flag.
        // Any one of them ends the call with no request.
        if (isLoading) {
            return;
        }
        if (!RemoteConfig.getBoolean("gw_as_js", "launch_as"))
            return;

        loadCallback =
                new a.a_2() {
                    @Override
                    public void b(Object loaded) {
                        // Called when an app open ad has loaded.
                        a ad = (a) loaded;
                        isLoading = false;
                        Log.d("AppOpenManager", "onAppOpenAdLoaded");
                        HashMap<String, String> msgs = new HashMap<>();
                        msgs.put("action", "loaded");
                        AdEventReporter.report("app_open_ad", msgs);
                        appOpenAd = ad;
                        // Starts the 4-hour window checked by isAdAvailable.
                        loadTime = System.currentTimeMillis();

                    }

                    @Override
                    public void a(e.f.b.c.a.j_2 loadAdError) {
                        // Called when an app open ad has failed to load.
                        HashMap<String, String> msgs = new HashMap<>();
                        msgs.put("action", "load_failed");
                        AdEventReporter.report("app_open_ad", msgs);
                        isLoading = false;
                        Log.d("AppOpenManager", "onAppOpenAdFailedToLoad:  " );

                    }
                };
        // Set before the request is made; both load callbacks clear it, and so does a request
        // that cannot be made.
        isLoading = true;
        ss requestBuilder = new ss();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ts request = new ts(requestBuilder);
        HashMap<String, String> msgs = new HashMap<>();
        msgs.put("action", "load");
        AdEventReporter.report("app_open_ad", msgs);

        e.f.b.a.i.v.i.o.r(application, "Context cannot be null.");
        e.f.b.a.i.v.i.o.r(adUnitId, "adUnitId cannot be null.");
        y40 adapterCreator = new y40();
        hp requestFactory = hp.a;
        try {
            zzbfi adSizeParcel = zzbfi.C();
            fq clientApi = hq.f.b;
            cr adManager = new vp(clientApi, application, adSizeParcel, adUnitId, adapterCreator).d(application, false);
            zzbfo orientationParcel = new zzbfo(Configuration.ORIENTATION_PORTRAIT);
            // Without a manager no request is made, so no callback will clear isLoading.
            if (adManager != null) {
                adManager.W3(orientationParcel);
                adManager.d4(new dk(loadCallback, adUnitId));
                adManager.T3(requestFactory.a(application, request));
            } else {
                isLoading = false;
            }
        } catch (RemoteException ex) {
            f1.l("#007 Could not call remote method.", ex);
            isLoading = false;
        }
        Log.d("AppOpenManager", "fetchAd:    " + adUnitId );
    }

    /**
     * Shows a loaded ad over the current activity, unless one is showing; with none, requests one.
     */
    public void showAdIfAvailable() {
        if (!isShowing && isAdAvailable()) {
            appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
            appOpenAd.show(currentActivity);
        } else {
            fetchAd();
        }
    }

    /**
     * Check if ad exists and was loaded less than 4 hours ago.
     */
    public boolean isAdAvailable() {
        // 14400000 ms = 4 × 3,600,000 ms. Past that, an ad is treated as missing, and fetchAd
        // requests a new one.
        return appOpenAd != null && System.currentTimeMillis() - loadTime < 14400000L;
    }

}
