package ads.admob.ui;

import androidx.annotation.NonNull;

import ads.admob.AdLogger;
import e.f.b.c.a.z.a;

import java.util.Date;

/**
 * Load callback for primaryAd. It calls a() on any previous ad, stores the new one and marks the
 * slot loaded.
 */
public class NativeAdLoadedListener implements a.c {

    public final NativeAdManager manager;
    public final NativeAdSlot ad;

    public NativeAdLoadedListener(NativeAdManager manager, NativeAdSlot ad) {
        this.manager = manager;
        this.ad = ad;

    }

    @Override
    public void a(@NonNull a nativeAd) {
        if (this.ad.ad != null) {
            this.ad.ad.a();
        }
        this.ad.ad = nativeAd;
        this.ad.setLoaded(true);
        new Date().getTime();

        // The label is reset on each callback and becomes "adList" only when this slot is also
        // manager.loadedAd.
        manager.adLocation = "ad_all";
        if (this.ad.equals(manager.loadedAd))
            manager.adLocation = "adList";

        AdLogger.log("Admob_Native", manager.adLocation + "_Loaded");
    }
}
