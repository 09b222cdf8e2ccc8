// Stand-in for Google Mobile Ads' AppOpenAd (ads are not rebuilt). No instance is ever made: the
// stand-in loader answers every request through a_2.a(error), "No fill."; show shows nothing.
package e.f.b.c.a.s;

import android.app.Activity;

import e.f.b.c.a.i_2;
import e.f.b.c.a.j_2;

public abstract class a {
    /**
     * Drops the callback, which AppOpenAd calls when the ad is shown and dismissed.
     */
    public void setFullScreenContentCallback(i_2 callback) {
    }

    public void show(Activity activity) {
    }

    /**
     * Load callback: b(ad) loaded, a(error) failed.
     */
    public abstract static class a_2 {
        public void b(Object loaded) {
        }

        public void a(j_2 loadAdError) {
        }
    }
}
