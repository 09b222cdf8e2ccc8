/*
 * Adds to ApplyOptions whether the request is live, a preview image and a timestamp. Instances
 * come only from the two factories. prepare() must stamp time before posting, because LiveEngine
 * picks the newer of the home and lock requests by time.
 */
package com.wallpaper.live.app.core.data.request;

/**
 * One wallpaper to apply, posted to WallpaperSetter: wallpaperRequest for the home screen,
 * lockRequest (a live request) for the lock screen. bigImage is its preview image.
 */
public class ApplyRequest extends ApplyOptions {
    /**
     * One static instance, so any change a caller makes to it changes the defaults every later
     * caller sees.
     */
    private static final ApplyOptions OPTIONS = new ApplyOptions();

    public final boolean live;
    public String bigImage;
    public long time;

    private ApplyRequest(boolean live) {
        this.live = live;
    }

    public static ApplyRequest newRequest() {
        return new ApplyRequest(false);
    }

    public static ApplyRequest newLiveRequest() {
        return new ApplyRequest(true);
    }

    /** The shared defaults, which a type 1 material's request takes as they stand. */
    public static ApplyOptions getOptions() {
        return OPTIONS;
    }

    /** Stamps the moment the request was made, before it is posted. */
    public void prepare() {
        time = System.currentTimeMillis();
    }
}
