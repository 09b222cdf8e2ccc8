/*
 * Manages native ad requests through one shared instance: an optional primaryAd slot and an
 * ordered adList chain of fallback slots. loadAds requests primaryAd when it has a usable id and
 * is neither loading nor loaded, then starts the chain at index 0. loadAdAt requests one slot at a
 * time and moves on after a failure or after timeoutSeconds, stopping once a slot loads and
 * recording that slot as loadedAd. showFullScreen enforces a minimum gap between calls, then
 * prefers primaryAd, falls back to loadedAd, and otherwise restarts loading. All flags are shared
 * between these methods and the callbacks they register.
 */
package ads.admob.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.zzbnw;
import cute.live.girly.glitter.wallpaper.R;

import e.f.b.c.a.q;
import e.f.b.c.a.t.b;
import e.f.b.c.a.w.b.f1;
import e.f.b.c.a.z.a;
import e.f.b.c.h.a.d80;
import e.f.b.c.h.a.et;
import e.f.b.c.h.a.fq;
import e.f.b.c.h.a.ft;
import e.f.b.c.h.a.hp;
import e.f.b.c.h.a.hq;
import e.f.b.c.h.a.ss;
import e.f.b.c.h.a.ts;
import e.f.b.c.h.a.y40;
import e.f.b.c.h.a.yq;
import e.f.b.c.h.a.zo;
import e.f.b.c.h.a.zp;

import ads.admob.AdLogger;
import ads.admob.LoadingDialog;
import ads.analytics.AdEventReporter;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

// 管理多个广告请求
public class NativeAdManager {

    /**
     * Must be set before loadAds or loadAdAt runs; every request builds its loader from it.
     */
    public Context context;
    /**
     * The chain slot that loaded most recently; only loadAdAt's loaded listener assigns it, so it
     * can point at a slot whose ad was dropped later, which is why showFullScreen also checks ad
     * and isLoaded.
     */
    public NativeAdSlot loadedAd;
    /**
     * How long each chain slot gets before the next one is tried; 30 becomes a 30000 ms delay.
     */
    public int timeoutSeconds = 30;
    /**
     * True once a chain slot has loaded, which makes loadAdAt return at once; showFullScreen and a
     * click clear it so a later loadAds can start a new chain.
     */
    public boolean adListLoaded;
    /**
     * Reset by every loadAdAt call; while it or adListLoaded is set, the pending timeout task does
     * nothing.
     */
    public boolean failed;
    /**
     * Set once a slot of the current chain times out, after which its failures no longer advance
     * the chain themselves; a new chain clears it.
     */
    public boolean timedOut;
    /**
     * Log prefix shared with the primary slot's listeners; loadAds may set it to "adList" but
     * never back, so it keeps that value until a listener writes "ad_all".
     */
    public String adLocation = "ad_all";

    /**
     * Tried first by showFullScreen; only loadAds requests it, with NativeAdLoadedListener and
     * NativeAdListener as its callbacks.
     */
    public NativeAdSlot primaryAd;
    /**
     * Tried in index order by loadAdAt; when it is null or empty, no chain is started.
     */
    public List<NativeAdSlot> adList;
    public List<String> keys;
    /**
     * Overwritten from remote config on every showFullScreen call; 0 becomes 100.
     */
    public int intervalMs = 3000;// 展示广告之间的间隔
    /**
     * How long the loading dialog stays up, read from remote config on every showFullScreen call;
     * 0 becomes 100.
     */
    public int showDelayMs;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that first
     * calls getInstance.
     */
    public Handler handler = new Handler();
    /**
     * Holds only the newest step's task, so removeCallbacks here cancels that step's timeout
     * alone.
     */
    public Runnable timeoutTask;
    public String lastTag = "";
    /**
     * Time of the last showFullScreen call that passed the interval check, even when that call
     * then found no ad.
     */
    public long lastShowTime = 0;

    public static NativeAdManager instance;

    /**
     * Creates the instance on first use; context and the slots must be assigned on it before
     * loading.
     */
    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    // 加载广告列表
    public void loadAds() {
        // With the remote flag off, neither the primary slot nor the chain is requested.
        if (!RemoteConfig.getBoolean("gw_as_js", "inter_native_as")) {
            return;
        }

        // 加载主广告
        NativeAdSlot primaryAd = this.primaryAd;
        // An id of five characters or fewer counts as unset: length 5 is skipped, length 6 is
        // requested.
        if (primaryAd != null && primaryAd.adId != null && primaryAd.adId.length() > 5) {
            if (primaryAd.equals(loadedAd))
                adLocation = "adList";
            AdLogger.log("Admob_Native", adLocation + ":   " + primaryAd.adId);
            if (!primaryAd.loading && !primaryAd.isLoaded()) {// 未在加载且尚未加载完成
                primaryAd.setLoading(true);

                e.f.b.a.i.v.i.o.r(context, "context cannot be null");
                fq clientApi = hq.f.b;
                // Each request gets a new loader builder; every listener and option is set on it
                // before the loader is built and the request is sent.
                yq loaderBuilder = new zp(clientApi, context, primaryAd.adId, new y40()).d(context, false);
                try {
                    loaderBuilder.U1(new d80(new NativeAdLoadedListener(this, primaryAd)));
                } catch (RemoteException ex) {
                    f1.k("Failed to add google native ad listener", ex);
                }
                q.a videoOptionsBuilder = new q.a();
                videoOptionsBuilder.a = true;
                q videoOptions = new q(videoOptionsBuilder);
                b.a nativeAdOptionsBuilder = new b.a();
                nativeAdOptionsBuilder.e = videoOptions;
                b nativeAdOptions = new b(nativeAdOptionsBuilder);
                try {
                    loaderBuilder.J1(new zzbnw(nativeAdOptions));
                } catch (RemoteException ex) {
                    f1.k("Failed to specify native ad options", ex);
                }
                try {
                    loaderBuilder.j4(new zo(new NativeAdListener(this, primaryAd)));
                } catch (RemoteException ex) {
                    f1.k("Failed to set AdListener.", ex);
                }
                e.f.b.c.a.d_2 loader;
                try {
                    loader = new e.f.b.c.a.d_2(context, loaderBuilder.zze(), hp.a);
                } catch (RemoteException ex) {
                    f1.h("Failed to build AdLoader.", ex);
                    loader = new e.f.b.c.a.d_2(context, new et(new ft()), hp.a);
                }
                ss requestBuilder = new ss();
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                ts request = new ts(requestBuilder);
                try {
                    loader.c.Q2(loader.a.a(loader.b, request));
                } catch (RemoteException ex) {
                    f1.h("Failed to load ad.", ex);
                }
            }
        }

        List<NativeAdSlot> list = this.adList;
        if (list != null && list.size() > 0) {
            // The chain starts whether or not the primary request was sent or is still pending, so
            // both can be loading at once.
            loadAdAt(0);
        }
    }

    public void loadAdAt(final int index) {
        // A chain that already loaded is not started again; callers clear adListLoaded first.
        if (adListLoaded) {
            return;
        }
        adListLoaded = false;
        failed = false;
        if (adList == null)
            return;
        // Running past the end stops the chain with nothing loaded: with 3 slots, loadAdAt(3)
        // returns, adListLoaded stays false, and the next loadAds starts again at 0.
        if (index >= adList.size())
            return;

        if (index == 0) {
            // Removes an earlier chain's pending timeout; showFullScreen's delayed dismiss stays.
            handler.removeCallbacks(timeoutTask);
            timedOut = false;
        }
        final String tag = "adlist_" + index;
        final NativeAdSlot slotAd = adList.get(index);
        // Unlike the primary request, a slot is requested again even if it is already loading or
        // loaded; its old ad is released when the new one arrives.
        slotAd.setLoading(true);
        e.f.b.a.i.v.i.o.r(context, "context cannot be null");
        fq clientApi = hq.f.b;
        yq loaderBuilder = new zp(clientApi, context, slotAd.adId, new y40()).d(context, false);
        a.c loadedListener = new a.c() {
            @Override
            public void a(@NonNull a nativeAd) {
                if (slotAd.ad != null) {
                    slotAd.ad.a();
                }
                // Setting this stops further loadAdAt calls and makes the pending timeout return
                // early.
                adListLoaded = true;
                slotAd.ad = nativeAd;
                slotAd.setLoaded(true);
                new Date().getTime();

                // showFullScreen falls back to this slot when primaryAd has nothing loaded.
                loadedAd = slotAd;

                AdLogger.log("Admob_Native", tag + "_Loaded");
            }
        };
        try {
            loaderBuilder.U1(new d80(loadedListener));
        } catch (RemoteException ex) {
            f1.k("Failed to add google native ad listener", ex);
        }
        q.a videoOptionsBuilder = new q.a();
        videoOptionsBuilder.a = true;
        q videoOptions = new q(videoOptionsBuilder);
        b.a nativeAdOptionsBuilder = new b.a();
        nativeAdOptionsBuilder.e = videoOptions;
        b nativeAdOptions = new b(nativeAdOptionsBuilder);
        try {
            loaderBuilder.J1(new zzbnw(nativeAdOptions));
        } catch (RemoteException ex) {
            f1.k("Failed to specify native ad options", ex);
        }
        e.f.b.c.a.b adListener = new e.f.b.c.a.b() {
            @Override
            public void c(e.f.b.c.a.j_2 loadAdError) {
                if (slotAd.ad != null) {
                    slotAd.ad.a();
                }
                slotAd.setLoaded(false);
                slotAd.ad = null;

                // 未超时则继续加载下一个广告
                if (!timedOut) {
                    // Cancelling the timeout before moving on keeps it from sending a second
                    // request for index + 1.
                    handler.removeCallbacks(timeoutTask);
                    adListLoaded = false;
                    failed = true;
                    loadAdAt(index + 1);
                }

                AdLogger.log("Admob_Native", tag + "_onAdFailedToLoad:   " + slotAd.adId + "------" + loadAdError.b);
            }

            @Override
            public void w() {
                // The slot keeps its ad; clearing the flag only lets a later loadAds start a new
                // chain.
                adListLoaded = false;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 100);
                AdLogger.log("Admob_Native", tag + "_onAdClicked");
                if (slotAd.clickListener != null) {
                    slotAd.clickListener.onAdClicked();
                }
            }

            @Override
            public void e() {
            }
        };
        try {
            loaderBuilder.j4(new zo(adListener));
        } catch (RemoteException ex) {
            f1.k("Failed to set AdListener.", ex);
        }
        e.f.b.c.a.d_2 loader;
        try {
            loader = new e.f.b.c.a.d_2(context, loaderBuilder.zze(), hp.a);
        } catch (RemoteException ex) {
            f1.h("Failed to build AdLoader.", ex);
            loader = new e.f.b.c.a.d_2(context, new et(new ft()), hp.a);
        }
        ss requestBuilder = new ss();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ts request = new ts(requestBuilder);
        try {
            loader.c.Q2(loader.a.a(loader.b, request));
        } catch (RemoteException ex) {
            f1.h("Failed to load ad.", ex);
        }

        // 超时仍未加载完成时加载下一个广告
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                // A slot that already loaded or failed leaves the chain as it is.
                if (adListLoaded || failed)
                    return;
                adListLoaded = false;
                timedOut = true;
                loadAdAt(index + 1);
            }
        };
        // Example: with timeoutSeconds 30 and index 0 silent for 30000 ms, this task sets timedOut
        // and requests index 1; a later failure of index 0 then only drops its ad and logs.
        handler.postDelayed(timeoutTask, timeoutSeconds * 1000);
    }

    public boolean showFullScreen(final Activity activity, final String location) {
        AdLogger.log("Admob_Native", "show");
        boolean res = false;

        showDelayMs = RemoteConfig.getInt("gw_as_js", "as_delay_ms");
        // Read on every call, so a remote change takes effect on the next show.
        if (showDelayMs == 0)
            showDelayMs = 100;

        intervalMs = RemoteConfig.getInt("gw_as_js", "as_interval");
        if (intervalMs == 0)
            intervalMs = 100;
        Date now = new Date();
        // Example: with intervalMs 3000, a last show at 10000 and a call at 12000, the gap is 2000
        // < 3000, so the call returns false and lastShowTime stays 10000.
        if (now.getTime() - lastShowTime < intervalMs) {
            AdLogger.log("Admob_Native", "show_Interval");
            return false;
        }
        // Recorded before any ad is checked, so a call that finds no ad still blocks calls for the
        // next intervalMs.
        lastShowTime = now.getTime();
        // primaryAd is used when it holds a loaded ad, even if the chain also holds one.
        if (primaryAd != null && primaryAd.ad != null && primaryAd.isLoaded()) {
            // Without an activity nothing shows; the interval window has already been restarted.
            if (activity == null)
                return false;
            LayoutInflater inflater = LayoutInflater.from(activity);
            View layout = inflater.inflate(R.layout.dialog_loading, null);
            final LoadingDialog dialog = new LoadingDialog(activity,
                    R.style.cn_hs_RdInfqtlXydqj);
            TextView tipTextView = layout.findViewById(R.id.tipTextView);// 提示文字
            tipTextView.setText("Loading AD..."); // 设置加载信息

            dialog.setContentView(layout);// 设置整个View视图
            dialog.setCancelable(false);// 设置不可取消
            dialog.setCanceledOnTouchOutside(false);
            try {
                // If showing fails, the error is printed and the delayed dismiss below is still
                // posted.
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // After showDelayMs the dialog is dismissed and show2 is logged unless the activity is
            // finishing; the method has already returned true by then.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (activity.isFinishing())
                        return;
                    AdLogger.log("Admob_Native", "show2");
                }
            }, showDelayMs);
            HashMap<String, String> msgs = new HashMap<>();
            msgs.put("adshowloc", location + "_adall");
            AdEventReporter.report("adshowloc", msgs);
            res = true;
        } else if (loadedAd != null && loadedAd.ad != null && loadedAd.isLoaded()) {
            if (activity == null)
                return false;
            LayoutInflater inflater = LayoutInflater.from(activity);
            View layout = inflater.inflate(R.layout.dialog_loading, null);
            final LoadingDialog dialog = new LoadingDialog(activity,
                    R.style.cn_hs_RdInfqtlXydqj);
            TextView tipTextView = layout.findViewById(R.id.tipTextView);// 提示文字
            tipTextView.setText("Loading AD..."); // 设置加载信息
            dialog.setContentView(layout);// 设置整个View视图
            dialog.setCancelable(false);// 设置不可取消
            dialog.setCanceledOnTouchOutside(false);
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (activity.isFinishing())
                        return;
                    AdLogger.log("Admob_Native", "show3");
                }
            }, showDelayMs);
            res = true;
            // The slot keeps its ad; clearing the flag only lets a later loadAdAt run.
            adListLoaded = false;
            HashMap<String, String> msgs = new HashMap<>();
            msgs.put("adshowloc", location + "_adlist");
            AdEventReporter.report("adshowloc", msgs);
        } else {// 没有广告展示

            // With nothing to show, the flag is cleared so that loadAds restarts both the primary
            // request and the chain; the method returns false.
            adListLoaded = false;
            loadAds();
            HashMap<String, String> msgs = new HashMap<>();
            msgs.put("adshowloc", location + "_noad");
            AdEventReporter.report("adshowloc", msgs);
        }
        return res;
    }
}
