/*
 * A single-method callback, so callers can pass a lambda that takes the colour string.
 */
package com.wallpaper.live.app.core.util;

/**
 * Receives a fetched colour as "#RRGGBB", on the main thread.
 */
public interface ColorCallback {
    void onColor(String color);
}
