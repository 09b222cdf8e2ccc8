/*
 * Load-failure and click callbacks for one NativeAdSlot, attached by NativeAdManager.loadAds to
 * the primary slot's request. On failure it releases and drops the slot's ad and marks the slot
 * not loaded. On either event it sets manager.adLocation to "adList" when the slot is the
 * manager's loadedAd, else to "ad_all", and logs under that prefix. Clicks go on to the slot's
 * clickListener if one is set.
 */
package ads.admob.ui;

import ads.admob.AdLogger;
import e.f.b.c.a.b;

public class NativeAdListener extends b {

    public final NativeAdManager manager;
    public final NativeAdSlot slot;

    public NativeAdListener(NativeAdManager manager, NativeAdSlot slot) {
        this.manager = manager;
        this.slot = slot;

    }

    @Override
    public void c(e.f.b.c.a.j_2 loadAdError) {
        // The old ad gets a() called and is dropped, so showFullScreen will not pick this slot.
        if (this.slot.ad != null) {
            this.slot.ad.a();
        }
        this.slot.setLoaded(false);
        this.slot.ad = null;
        // adLocation is shared by all the manager's listeners, so it holds whatever the most
        // recent event of any slot wrote.
        manager.adLocation = "ad_all";
        if (this.slot.equals(manager.loadedAd))
            manager.adLocation = "adList";
        AdLogger.log("Admob_Native", manager.adLocation + "_onAdFailedToLoad:   " + this.slot.adId + "------" + loadAdError.b);
    }

    @Override
    public void w() {
        manager.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 100);

        manager.adLocation = "ad_all";
        if (this.slot.equals(manager.loadedAd))
            manager.adLocation = "adList";
        AdLogger.log("Admob_Native", manager.adLocation + "_onAdClicked");

        if (this.slot.clickListener != null) {
            this.slot.clickListener.onAdClicked();
        }
    }

    @Override
    public void e() {
    }
}
