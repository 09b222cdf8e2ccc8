/*
 * Base class for list ad managers. Subclasses implement getAdView per adapter position. The list
 * writes the visible range and the playing flag as plain fields and may set a Listener to hear of
 * new ads.
 */
package com.wallpaper.ads.admob;

import android.view.View;

/**
 * Native ads inside a list. The list asks for the ad view of an ad slot's adapter position, tells
 * which positions are visible, and pauses playback while it scrolls.
 */
public abstract class NativeAdManager {

    public interface Listener {
        /**
         * A new ad is ready for the next slot that asks.
         */
        default void onAdLoaded() {
        }
    }

    public Listener listener;
    public int firstVisiblePosition;
    public int lastVisiblePosition;
    public boolean playing;

    /**
     * Only stores the flag. Any pause or resume belongs to code that reads playing.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * The ad view for the slot at this adapter position, or null while no ad is loaded for it.
     */
    public abstract View getAdView(int position);
}
