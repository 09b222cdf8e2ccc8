/*
 * Keeps at most one loaded interstitial in an AdSlot and shows it on demand. showInterstitial
 * reports the place as location plus _noad or _inter through AdEventReporter. With no ready ad it
 * starts a load and returns false. Otherwise it takes the ad out of the slot, shows it, and on
 * close calls the caller's listener and then loads the next ad.
 */
package ads.admob.ui;

import android.app.Activity;
import android.content.Context;

import ads.analytics.AdEventReporter;
import cute.live.girly.glitter.wallpaper.R;
import e.f.b.c.a.b;
import e.f.b.c.a.x.a;

import java.util.HashMap;

/**
 * Holds one interstitial ad. showInterstitial shows it when one is loaded and returns true; the
 * caller then goes on from the listener's b() when the ad closes. Without an ad it requests one and
 * returns false, and the caller goes on at once.
 */
public class InterstitialAdManager {

    public static InterstitialAdManager instance;

    public AdSlot slot;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public boolean showInterstitial(Activity activity, final b listener, String location) {
        final Context context = activity.getApplicationContext();
        HashMap<String, String> msgs = new HashMap<>();
        if (slot == null || !slot.loaded || slot.ad == null) {
            msgs.put("adshowloc", location + "_noad");
            AdEventReporter.report("adshowloc", msgs);
            load(context);
            return false;
        }
        a ad = slot.ad;
        // With the ad cleared, a call made while this ad is on screen finds slot.ad null and takes
        // the no-ad branch above.
        slot.setAd(null);
        msgs.put("adshowloc", location + "_inter");
        AdEventReporter.report("adshowloc", msgs);
        ad.show(activity, new b() {
            @Override
            public void b() {
                if (listener != null) {
                    listener.b();
                }
                // The refill starts only after the caller's listener has run, so each close leads
                // to exactly one new request.
                load(context);
            }
        });
        return true;
    }

    public void load(Context context) {
        // The slot is created on the first load with the interstitial unit id from resources and
        // is reused after that.
        if (slot == null) {
            slot = new AdSlot(context.getString(R.string.ad_interstitial_id));
        }
        slot.load(context, "Admob_Inter");
    }
}
