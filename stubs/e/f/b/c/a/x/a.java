// Stand-in for Google Mobile Ads' full-screen ad (interstitial or rewarded), the ad an AdSlot holds.
// Ads are not rebuilt: load asks no server and answers no fill on the main thread, so no instance is
// ever made, and nothing is shown or earned.
package e.f.b.c.a.x;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.f.b.c.a.b;
import e.f.b.c.a.j_2;
import e.f.b.c.h.a.ts;

public abstract class a {
    /**
     * Exactly one of the two is called, on the main thread.
     */
    public interface LoadCallback {
        void onAdLoaded(a ad);

        void onAdFailedToLoad(j_2 error);
    }

    public static void load(Context context, String adUnitId, ts request, final LoadCallback callback) {
        // Checks no argument, unlike the SDK's load, which throws on a null context, ad unit id,
        // request or callback.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new j_2("No fill.")));
    }

    /**
     * Shows the ad over the activity; the listener's e() tells that the reward was earned, b() that
     * the ad closed.
     */
    public abstract void show(Activity activity, b listener);
}
