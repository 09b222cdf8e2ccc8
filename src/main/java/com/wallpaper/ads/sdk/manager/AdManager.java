/*
 * Wraps one AdSlot per screen. load() fills the slot, and showReward takes the ad out of the slot
 * before showing it. Every close, and every fallback, starts the next load.
 */
package com.wallpaper.ads.sdk.manager;

import android.app.Activity;
import android.content.Context;

import ads.admob.ui.AdSlot;
import cute.live.girly.glitter.wallpaper.R;
import e.f.b.c.a.b;
import e.f.b.c.a.x.a;

/**
 * One screen's rewarded ad. showReward shows it when loaded and tells onClosed whether the reward
 * was earned; without an ad it calls onFallback and requests one.
 */
public class AdManager {

    public interface Callback {
        void onClosed(boolean watched);

        void onFallback();
    }

    public final Context context;
    public final AdSlot slot;

    public AdManager(Context context, String adId) {
        this.context = context;
        this.slot = new AdSlot(adId);
    }

    public static AdManager create(Activity activity) {
        // Keeps the application context rather than the activity for later loads, and reads the
        // reward id from resources.
        return new AdManager(activity.getApplicationContext(), activity.getString(R.string.ad_reward_id));
    }

    public void load() {
        slot.load(context, "Admob_Reward");
    }

    public void showReward(Activity activity, final Callback callback) {
        if (!slot.loaded || slot.ad == null) {
            callback.onFallback();
            load();
            return;
        }
        a ad = slot.ad;
        // Cleared before showing, so a second tap while this ad is up goes to onFallback.
        slot.setAd(null);
        ad.show(activity, new b() {
            // A per-show flag that stays false unless e() runs before b().
            boolean earned;

            @Override
            public void e() {
                earned = true;
            }

            @Override
            public void b() {
                callback.onClosed(earned);
                // Reloads after closing, so the next tap may find an ad.
                load();
            }
        });
    }
}
