package ads.admob.ui;

import e.f.b.c.a.x.a;

public class AdSlot {

    public String adId;//广告id
    public boolean loaded = false;
    public boolean loading = false;

    public a ad;//广告加载完成后会返回这个类实例

    public AdSlot(String adId) {
        this.adId = adId;
    }

    /**
     * Keeps loaded in step with whether ad is null, and always clears loading.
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

}
