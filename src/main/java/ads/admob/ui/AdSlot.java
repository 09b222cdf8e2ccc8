/*
 * Holds one ad unit id and the state of a single request for it: loading while a request is in
 * flight, loaded once a non-null ad has come back. load starts at most one request and skips while
 * an ad is held. Both callbacks go through setAd, so a failed request leaves the slot ready to be
 * loaded again.
 */
package ads.admob.ui;

import android.content.Context;

import ads.admob.AdLogger;
import e.f.b.c.a.j_2;
import e.f.b.c.a.x.a;
import e.f.b.c.h.a.ss;
import e.f.b.c.h.a.ts;

public class AdSlot {

    public String adId;//广告id
    public boolean loaded = false;
    public boolean loading = false;

    public a ad;//广告加载完成后会返回这个类实例

    public AdSlot(String adId) {
        this.adId = adId;
    }

    /**
     * Passing null, as the failure callback does, clears both flags so the next load call sends a
     * new request.
     */
    public void setAd(a ad) {
        this.ad = ad;
        this.loading = false;
        if (ad != null) {
            this.loaded = true;
        } else {
            this.loaded = false;
        }
    }

    /**
     * Requests an ad unless one is loading or loaded; either outcome goes through setAd and is
     * logged under tag.
     */
    public void load(Context context, final String tag) {
        // A held ad is never replaced here; call setAd(null) first to force a new request.
        if (loading || loaded) {
            return;
        }
        loading = true;
        a.load(context, adId, new ts(new ss()), new a.LoadCallback() {
            @Override
            public void onAdLoaded(a ad) {
                setAd(ad);
                AdLogger.log(tag, "Loaded");
            }

            @Override
            public void onAdFailedToLoad(j_2 error) {
                setAd(null);
                AdLogger.log(tag, "onAdFailedToLoad:   " + adId + "------" + error.b);
            }
        });
    }

}
