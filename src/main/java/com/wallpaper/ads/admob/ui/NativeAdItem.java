/*
 * Pairs one loaded ad with its slot. ListNativeAdManager sets position once and uses the item as a
 * key in its view cache. Since equals is not overridden, that key matches by identity.
 */
package com.wallpaper.ads.admob.ui;

import e.f.b.c.a.z.a;

/**
 * A loaded list ad and the adapter position it was given to (-1 while no slot has it).
 */
public class NativeAdItem {
    public final a nativeAd;
    public int position = -1;

    public NativeAdItem(a nativeAd) {
        this.nativeAd = nativeAd;
    }
}
