/*
 * A shared static Handler bound to the main looper; the private constructor blocks instances.
 */
package com.live.glitter.girly.wallpaper.common.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * One handler on the main looper for delayed work on the UI thread.
 */
public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }
}
