/*
 * Exercises the app's ad code under Robolectric, switching remote flags on by writing JSON into
 * the remoteconfig.gw_as_js system property before the code under test reads it. Before each test
 * the property is cleared and the three ad singletons are nulled, so each test gets fresh
 * managers; afterwards the property's earlier value is put back. Results are read from manager
 * fields the tests reach directly and from messages logged under the AppOpenManager and
 * Admob_Native tags. No request fills here, so the checks cover request counts, loading flags, how
 * the native chain advances, and the dialogs around showing.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.live.ads.sdk.AdSdkInitializer;
import com.live.glitter.girly.wallpaper.ad.AdPresenter;
import com.live.glitter.girly.wallpaper.ui.activity.MainActivity;
import com.wallpaper.ads.sdk.manager.AdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.admob.ui.AppOpenFullScreenCallback;
import ads.admob.ui.AppOpenManager;
import ads.admob.ui.InterstitialAdManager;
import ads.admob.ui.NativeAdManager;
import ads.admob.ui.NativeAdSlot;
import e.f.b.c.a.i_2;
import wallpaper.request.ListsServerSupport;

/**
 * The app's ad code over the ad stand-ins, with the remote switches set through the remote config
 * stand-in's system properties.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The property's value from before the test, or null when it was unset; clearConfig restores
     * it.
     */
    private String userConfig;

    @Before
    public void reset() {
        // clearProperty returns the previous value, so one call both saves and clears it.
        userConfig = System.clearProperty("remoteconfig.gw_as_js");
        AdSdkInitializer.instance = null;
        NativeAdManager.instance = null;
        InterstitialAdManager.instance = null;
    }

    @After
    public void clearConfig() {
        if (userConfig == null) System.clearProperty("remoteconfig.gw_as_js");
        else System.setProperty("remoteconfig.gw_as_js", userConfig);
    }

    private static void config(String json) {
        System.setProperty("remoteconfig.gw_as_js", json);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) msgs.add(item.msg);
        return msgs;
    }

    private static long appOpenRequests() {
        // Each app-open request logs a message starting with fetchAd, so this count is the number
        // of requests made so far.
        return logs("AppOpenManager").stream().filter(m -> m.startsWith("fetchAd")).count();
    }

    /** The main screen sent to the background and brought back. */
    private static void backgroundAndBack(ActivityController<MainActivity> main) {
        main.pause().stop();
        main.restart().start().resume();
    }

    @Test
    public void returningToTheForegroundShowsALoadedAppOpenAdOrRequestsOne() throws Exception {
        ListsServerSupport.server();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        backgroundAndBack(main);
        idle();
        // With no flags set launch_as is off, so returning to the foreground requests no app-open
        // ad.
        assertEquals(0, appOpenRequests());

        config("{\"launch_as\":true}");
        // The flag is read on each return, so setting it without rebuilding the activity is enough
        // to cause one request.
        backgroundAndBack(main);
        assertEquals(1, appOpenRequests());
        AppOpenManager manager = AdSdkInitializer.instance.appOpenManager;
        assertTrue(manager.isLoading);
        // The no-fill answer arrives as a main-looper task, so loading ends only after idle, with
        // no ad kept and the activity left open.
        idle();
        assertFalse(manager.isLoading);
        assertNull(manager.appOpenAd);
        assertFalse(main.get().isFinishing());

        List<Object> shows = new ArrayList<>();
        // Records each argument in call order, so shows[0] proves the callback was set before
        // shows[1], the show on the resumed main activity.
        manager.appOpenAd = new e.f.b.c.a.s.a() {
            @Override
            public void setFullScreenContentCallback(i_2 callback) {
                shows.add(callback);
            }

            @Override
            public void show(Activity activity) {
                shows.add(activity);
            }
        };
        // A load time of now makes the assigned ad fresh enough to be shown rather than refetched.
        manager.loadTime = System.currentTimeMillis();
        backgroundAndBack(main);
        assertTrue(shows.get(0) instanceof AppOpenFullScreenCallback);
        assertSame(main.get(), shows.get(1));
        ((i_2) shows.get(0)).c();
        // After c() is called on the recorded callback, the ad still counts as on screen, so this
        // return shows nothing more.
        backgroundAndBack(main);
        assertEquals("an ad on screen is not shown again", 2, shows.size());
        ((i_2) shows.get(0)).a();
        assertFalse(AppOpenManager.isShowing);
        // After a() is called, the showing flag is cleared and the manager has made a second
        // request.
        assertEquals(2, appOpenRequests());
    }

    @Test
    public void startUpRequestsNothingWithFlagsOffAndEverythingWithThemOn() {
        AdSdkInitializer off = new AdSdkInitializer();
        // With no flags, init still wires the application into both managers and builds two list
        // slots, but starts no load.
        off.init(app);
        NativeAdManager natives = NativeAdManager.getInstance();
        assertSame(app, off.appOpenManager.application);
        assertSame(app, natives.context);
        assertEquals(2, natives.adList.size());
        assertFalse(off.appOpenManager.isLoading);
        assertFalse(natives.primaryAd.loading || natives.adList.get(0).loading);

        // Without clearing the singleton, getInstance would return the manager from the first
        // init.
        NativeAdManager.instance = null;
        config("{\"launch_as\":true,\"inter_native_as\":true}");
        AdSdkInitializer on = new AdSdkInitializer();
        on.init(app);
        natives = NativeAdManager.getInstance();
        assertTrue(on.appOpenManager.isLoading);
        assertTrue(natives.primaryAd.loading && natives.adList.get(0).loading);
    }

    @Test
    public void appOpenRequestsOnceEndsInNoFillAndTracksTheActivity() {
        config("{\"launch_as\":true}");
        AppOpenManager manager = new AppOpenManager(app, "app-open-unit");
        manager.fetchAd();
        // The second call comes while the first is still loading and makes no request, so the log
        // count below stays at 1.
        manager.fetchAd();
        assertTrue(manager.isLoading);
        idle();
        assertFalse(manager.isLoading);
        assertNull(manager.appOpenAd);
        assertEquals(1, logs("AppOpenManager").stream().filter(m -> m.startsWith("fetchAd")).count());

        manager.appOpenAd = new e.f.b.c.a.s.a() {
        };
        manager.loadTime = System.currentTimeMillis();
        // A loaded ad with a current load time makes fetchAd do nothing.
        manager.fetchAd();
        assertFalse(manager.isLoading);
        // Moves the load time back 5 × 3,600,000 = 18,000,000 ms, or five hours, after which the
        // ad is old enough for fetchAd to request again.
        manager.loadTime -= 5 * 3600_000L;
        manager.fetchAd();
        assertTrue(manager.isLoading);

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Setting up an activity leaves it in currentActivity, and pausing it clears the field.
        assertSame(controller.get(), manager.currentActivity);
        controller.pause();
        assertNull(manager.currentActivity);
    }

    private NativeAdManager natives(int slots) {
        NativeAdManager manager = NativeAdManager.getInstance();
        manager.context = app;
        // Replaces the list with slots named list-unit-0 up to list-unit-(slots-1), so log
        // messages can be matched to slots.
        manager.adList = new ArrayList<>();
        for (int i = 0; i < slots; i++) manager.adList.add(new NativeAdSlot("list-unit-" + i));
        return manager;
    }

    @Test
    public void nativeChainMovesOnAtEachNoFillAndShowFullScreenShowsNothing() {
        config("{\"inter_native_as\":true}");
        NativeAdManager manager = natives(3);
        manager.primaryAd = new NativeAdSlot("primary-unit");
        manager.loadAds();
        idle();
        // Log entries 1 to 4 show each no-fill handing the load on in order: primary, then slots
        // 0, 1 and 2. Entry 0 is not checked.
        assertEquals(Arrays.asList("ad_all_onAdFailedToLoad:   primary-unit------No fill.",
                "adlist_0_onAdFailedToLoad:   list-unit-0------No fill.",
                "adlist_1_onAdFailedToLoad:   list-unit-1------No fill.",
                "adlist_2_onAdFailedToLoad:   list-unit-2------No fill."),
                logs("Admob_Native").subList(1, 5));
        assertFalse(manager.primaryAd.loading || manager.primaryAd.isLoaded());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With every slot unfilled, showing returns false and opens no dialog.
        assertFalse(manager.showFullScreen(activity, "live_detail_download"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void chainTimeoutMovesToTheNextSlotAndLateAnswersDoNot() {
        config("{\"inter_native_as\":true}");
        NativeAdManager manager = natives(3);
        // Starting slot 0 also posts timeoutTask on the manager's handler.
        manager.loadAdAt(0);
        // Slot 0's timer fires before its answer arrives.
        manager.handler.removeCallbacks(manager.timeoutTask);
        // With the posted timer removed, running it by hand makes slot 0 time out before its
        // answer arrives. The chain then sets timedOut and starts slot 1.
        manager.timeoutTask.run();
        assertTrue(manager.timedOut && manager.adList.get(1).loading);
        idle();
        // Slot 0's late no-fill, delivered by this idle, does not push the chain on to slot 2.
        assertFalse(String.join(",", logs("Admob_Native")).contains("adlist_2"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(manager.timeoutSeconds));
        // Only after the timeout period passes on the looper clock does the chain reach slot 2 and
        // log its no-fill.
        assertTrue(String.join(",", logs("Admob_Native")).contains("adlist_2_onAdFailedToLoad"));
    }

    @Test
    public void showIntervalRejectsASecondShowTooSoon() {
        // Sets an interval of 600,000 ms, ten minutes, between full-screen shows.
        config("{\"as_interval\":600000}");
        NativeAdManager manager = natives(0);
        manager.primaryAd = new NativeAdSlot("primary-unit");
        manager.primaryAd.ad = new e.f.b.c.a.z.a() {
            @Override
            public void a() {
            }
        };
        manager.primaryAd.setLoaded(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(manager.showFullScreen(activity, "t"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Asked again at once, the interval has not passed and nothing is shown.
        assertFalse(manager.showFullScreen(activity, "t"));
        // Moving the last show back by the whole interval lets the next show through.
        manager.lastShowTime -= 600000;
        assertTrue(manager.showFullScreen(activity, "t"));

        // A chain slot that fails while the loading dialog waits leaves its dismiss in place.
        config("{\"as_interval\":1,\"inter_native_as\":true}");
        // Starts a one-slot chain that will fail while the dialog from the next show is up.
        natives(1).loadAdAt(0);
        // With lastShowTime at 0 and a 1 ms interval, the interval check passes.
        manager.lastShowTime = 0;
        assertTrue(manager.showFullScreen(activity, "t"));
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second of looper time after the slot's failure, the loading dialog has been dismissed,
        // so the failure did not cancel that dismiss.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void interstitialExitAndRewardAdsReportFalseSoCallersGoOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Even with both constructor flags true, show returns false so callers continue, and it
        // starts the interstitial slot loading.
        assertFalse(new AdPresenter(true, true).show(activity));
        assertTrue(InterstitialAdManager.getInstance().slot.loading);
        idle();
        // After the no-fill, this interstitial manager also reports false and its slot is not
        // loaded.
        assertFalse(com.wallpaper.ads.sdk.manager.InterstitialAdManager.getInstance()
                .showAd(activity, new e.f.b.c.a.b(), "live_detail_download"));
        assertFalse(InterstitialAdManager.getInstance().slot.loaded);

        // A one-element array lets the anonymous callback record that onFallback ran.
        boolean[] fallback = {false};
        AdManager reward = AdManager.create(activity);
        reward.load();
        idle();
        // With no reward ad loaded, showReward calls onFallback and never onClosed.
        reward.showReward(activity, new AdManager.Callback() {
            @Override
            public void onClosed(boolean watched) {
                throw new AssertionError("no reward ad can close");
            }

            @Override
            public void onFallback() {
                fallback[0] = true;
            }
        });
        assertTrue(fallback[0]);
    }
}
