/*
 * A plain state holder for one native ad unit; NativeAdManager reads and sets its public fields.
 * loaded and loading are separate flags: setLoaded also clears loading, while setLoading changes
 * only the request flag.
 */
package ads.admob.ui;

import e.f.b.c.a.z.a;

/**
 * One native ad unit of NativeAdManager: its id, the ad once loaded, and whether a request is in
 * flight.
 */
public class NativeAdSlot {

    public interface ClickListener {
        void onAdClicked();
    }

    public final String adId;
    public a ad;
    public boolean loading;
    public boolean loaded;
    public ClickListener clickListener;

    public NativeAdSlot(String adId) {
        this.adId = adId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * A load's answer, loaded or failed, also ends the request.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        this.loading = false;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
