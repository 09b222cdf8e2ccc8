/*
 * Load callback for the primary slot's request: it releases any ad the slot already held through
 * a(), stores the new one and marks the slot loaded. It then sets manager.adLocation ("adList"
 * when the slot is the manager's loadedAd, else "ad_all") and logs under that prefix.
 */
package ads.admob.ui;

import androidx.annotation.NonNull;

import ads.admob.AdLogger;
import e.f.b.c.a.z.a;

import java.util.Date;

public class NativeAdLoadedListener implements a.c {

    public final NativeAdManager manager;
    public final NativeAdSlot slot;

    public NativeAdLoadedListener(NativeAdManager manager, NativeAdSlot slot) {
        this.manager = manager;
        this.slot = slot;

    }

    @Override
    public void a(@NonNull a nativeAd) {
        if (this.slot.ad != null) {
            this.slot.ad.a();
        }
        this.slot.ad = nativeAd;
        this.slot.setLoaded(true);
        new Date().getTime();

        manager.adLocation = "ad_all";
        if (this.slot.equals(manager.loadedAd))
            manager.adLocation = "adList";

        AdLogger.log("Admob_Native", manager.adLocation + "_Loaded");
    }
}
