/*
 * Keeps loaded ads in nativeAds, each wrapped in a NativeAdItem that records which adapter
 * position took it, and caches one inflated view per item in adViews. getAdView returns the view
 * already bound to that position if there is one. Otherwise it binds the first unbound item, and
 * only when none is free does it call load(). The loading flag allows one request at a time. Once
 * released, getAdView returns null and no new load starts.
 */
package com.wallpaper.ads.admob.ui;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;

import com.live.glitter.girly.wallpaper.databinding.AdmobListNativeAdViewBinding;
import com.live.wallpaper.libads.admob.TemplateView;
import com.wallpaper.ads.admob.NativeAdManager;

import ads.admob.AdLogger;
import cute.live.girly.glitter.wallpaper.R;
import e.f.b.c.a.b;
import e.f.b.c.a.d_2;
import e.f.b.c.a.j_2;
import e.f.b.c.a.w.b.f1;
import e.f.b.c.a.z.a;
import e.f.b.c.h.a.d80;
import e.f.b.c.h.a.hp;
import e.f.b.c.h.a.hq;
import e.f.b.c.h.a.ss;
import e.f.b.c.h.a.ts;
import e.f.b.c.h.a.y40;
import e.f.b.c.h.a.yq;
import e.f.b.c.h.a.zo;
import e.f.b.c.h.a.zp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads list ads one at a time and gives each to the first ad slot that asks; a slot keeps its ad
 * (and view) from then on. A slot that finds no ad gets null and a new request starts.
 */
public class ListNativeAdManager extends NativeAdManager {

    public Context context;
    public boolean released;
    public boolean loading;
    /**
     * Items stay bound to their first position, so each new position needs a newly loaded ad.
     */
    public final List<NativeAdItem> nativeAds = new ArrayList<>();
    public final Map<NativeAdItem, View> adViews = new HashMap<>();

    public ListNativeAdManager(Context context) {
        this.context = context;
        // Starts a request at construction, so an ad may be ready before the first slot asks.
        load();
    }

    @Override
    public View getAdView(int position) {
        if (released) {
            return null;
        }
        // One pass finds both an item already given this position and the first free one, whose
        // position is -1.
        NativeAdItem free = null;
        for (NativeAdItem item : nativeAds) {
            if (item.position == position) {
                return viewOf(item);
            }
            if (free == null && item.position < 0) {
                free = item;
            }
        }
        if (free == null) {
            // With no free ad it requests one and returns null. onAdLoaded signals that a later
            // call can succeed.
            load();
            return null;
        }
        // The binding is permanent: this item is never offered to another position.
        free.position = position;
        return viewOf(free);
    }

    public View viewOf(NativeAdItem item) {
        View view = adViews.get(item);
        if (view == null) {
            // Inflated once per item and cached, so asking again for the same position reuses the
            // view with its ad already set.
            TemplateView templateView = AdmobListNativeAdViewBinding.inflate(LayoutInflater.from(context)).rootView;
            templateView.setNativeAd(item.nativeAd);
            view = templateView;
            adViews.put(item, view);
        }
        return view;
    }

    public void load() {
        // Ignores the call while a request is in flight or after release.
        if (loading || released) {
            return;
        }
        loading = true;
        final String adId = context.getString(R.string.ad_list_native_id);
        yq loaderBuilder = new zp(hq.f.b, context, adId, new y40()).d(context, false);
        try {
            loaderBuilder.U1(new d80(new a.c() {
                @Override
                public void a(a nativeAd) {
                    // Cleared first, so a later load can start even when this ad is dropped.
                    loading = false;
                    if (released) {
                        // After release the ad is neither pooled nor announced.
                        nativeAd.a();
                        return;
                    }
                    nativeAds.add(new NativeAdItem(nativeAd));
                    AdLogger.log("Admob_ListNative", "Loaded");
                    if (listener != null) {
                        // Only a newly added ad triggers the listener.
                        listener.onAdLoaded();
                    }
                }
            }));
            loaderBuilder.j4(new zo(new b() {
                @Override
                public void c(j_2 loadAdError) {
                    // The error path only resets loading. It does not retry; the next getAdView
                    // that finds no free ad starts a new request.
                    loading = false;
                    AdLogger.log("Admob_ListNative", "onAdFailedToLoad:   " + adId + "------" + loadAdError.b);
                }
            }));
            d_2 loader = new d_2(context, loaderBuilder.zze(), hp.a);
            loader.c.Q2(loader.a.a(loader.b, new ts(new ss())));
        } catch (RemoteException ex) {
            // Reset here too, or a thrown RemoteException would leave loading true and block every
            // later load.
            loading = false;
            f1.h("Failed to load ad.", ex);
        }
    }
}
