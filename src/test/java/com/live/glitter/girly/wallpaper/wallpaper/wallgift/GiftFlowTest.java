/*
 * Robolectric tests that drive the daily gift flow against the local wallpaper server from
 * ListsServerSupport. They cover the loaded gift and server-clock state in GiftStateManager, the
 * home screen's once-a-day gift dialog, the gift page with its countdown, history list and
 * pull-to-refresh, the exit dialog, and the apply-success toast and dialog. setUp loads today's
 * list and resets the received day and dialog day in MMKV, so every test starts with an unreceived
 * gift and no pending home dialog. The tests read the states 0 (gift can be received), -1
 * (received today) and -2 (no gift loaded).
 */
package com.live.glitter.girly.wallpaper.wallpaper.wallgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wallpaper.request.ListsServerSupport.await;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.databinding.ActivityMainBinding;
import com.live.glitter.girly.wallpaper.databinding.FragmentHomeBinding;
import com.live.glitter.girly.wallpaper.databinding.FragmentMainGiftBinding;
import com.live.glitter.girly.wallpaper.ui.activity.MainActivity;
import com.live.glitter.girly.wallpaper.ui.activity.WallpaperGlitterDetailNoAnimActivity;
import com.live.glitter.girly.wallpaper.ui.dialog.AppExitDialog$DailyGiftReceiveDialogBuilder;
import com.live.glitter.girly.wallpaper.wallpaper.render.LiveWallpaperService;
import com.live.glitter.girly.wallpaper.wallpaper.wallgift.ui.GiftHomeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.mmkv.MMKV;
import com.wallpaper.ads.sdk.manager.AdManager;
import com.wallpaper.live.app.core.setter.WallpaperSetter;

import cute.live.girly.glitter.wallpaper.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import ads.admob.ui.InterstitialAdManager;
import glitter.wallpaper.app.core.common.gift.state.GiftStateManager;
import wallpaper.download.ServerClock;
import wallpaper.download.WallpaperDownloader;
import wallpaper.request.ListsServerSupport;

@RunWith(RobolectricTestRunner.class)
public class GiftFlowTest {
    /**
     * MMKV key that holds the server day on which the home gift dialog was last offered; writing 0
     * makes the next launch offer it again.
     */
    static final String DIALOG_DAY_KEY = "show_gift_receive_dialog";
    /**
     * Every controller made by main() is kept here so that tearDown can end its activity, even
     * when a test fails halfway.
     */
    final List<ActivityController<MainActivity>> launched = new ArrayList<>();
    /**
     * Shared singleton: its gift, loader and state carry over from test to test, which is why
     * setUp reloads it and resets the MMKV days.
     */
    GiftStateManager manager;

    @Before
    public void setUp() throws Exception {
        // server() sets the server property on every call, so a test that ran serverDown earlier
        // still starts against the live server.
        ListsServerSupport.server();
        manager = GiftStateManager.getInstance();
        load();
        // With day 0 stored as the received day, today's gift counts as not yet received, so
        // getState() starts at 0.
        MMKV.defaultMMKV().encode(GiftStateManager.RECEIVED_DAY_KEY, 0);
        // Home's daily dialog counts as handled today unless a test says otherwise.
        MMKV.defaultMMKV().encode(DIALOG_DAY_KEY, GiftStateManager.today());
    }

    void load() throws InterruptedException {
        manager.loader.load(true);
        // Pumps the main looper until the loader's request has finished, whether it succeeded or
        // failed; after 10 s await fails with "timed out".
        await(() -> !manager.loader.request.loading);
    }

    static void idle() {
        // Runs the tasks already queued on the main looper, so posted UI updates and LiveData
        // deliveries land before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Screens of earlier tests would go on observing the shared gift state. */
    @After
    public void tearDown() {
        for (ActivityController<MainActivity> controller : launched) {
            // Walks each activity through the rest of its lifecycle in order, so that
            // lifecycle-bound observers of the shared state go away.
            controller.pause().stop().destroy();
        }
    }

    MainActivity main() {
        // setup() takes the activity through create, start and resume. It is recorded before
        // idle() so it is torn down even if idle() throws.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        launched.add(controller);
        idle();
        return controller.get();
    }

    GiftHomeFragment giftPage(MainActivity main) {
        ((FragmentHomeBinding) main.homeFragment.binding).mainViewpager.setCurrentItem(3);
        idle();
        for (Fragment fragment : main.homeFragment.getChildFragmentManager().getFragments()) {
            if (fragment instanceof GiftHomeFragment) {
                return (GiftHomeFragment) fragment;
            }
        }
        // Null when the pager has not created a GiftHomeFragment.
        return null;
    }

    /** A finger pulls the page down and lets go. */
    static void pull(SmartRefreshLayout layout) {
        // All events share one down time t, with event times that step forward 16 ms per move, as
        // one continuous gesture.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int i = 1; i <= 20; i++) {
            // Move i lands at y = 20 + 30i, so move 20 reaches 620, where the up event lifts after
            // 340 ms. That is a 600 px drag.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 20 + i * 30, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 340, MotionEvent.ACTION_UP, x, 620, 0));
        // Advances the looper clock by one second, so the refresh animation and the load it starts
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void giftAndClockComeFromTheDailyLoader() throws Exception {
        // The name comes from the daily list served from stubs/server.
        assertEquals("Gift 1", manager.giftMaterial.getValue().getName());
        // The loader also set the server clock. Because the server runs on this machine, the two
        // clocks must agree within 60 000 ms.
        assertTrue(Math.abs(ServerClock.Holder.INSTANCE.getServerTime() - System.currentTimeMillis()) < 60000);
        assertEquals(0, manager.getState());
        manager.receive();
        assertEquals(-1, manager.getState());

        // After a failed reload the gift is cleared and the state becomes -2, not the received -1.
        ListsServerSupport.serverDown();
        load();
        assertNull(manager.giftMaterial.getValue());
        assertEquals(-2, manager.getState());
    }

    @Test
    public void serverDaysStartAtMidnightAndBringANewGift() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.JANUARY, 10, 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long lastMoment = calendar.getTimeInMillis();
        // 86 399 999 ms is one day less 1 ms. Taking that from 23:59:59.999 gives 00:00:00.000 of
        // the same local day, while one millisecond later is already the next midnight, which is
        // its own day start.
        assertEquals(lastMoment - 86399999L, GiftStateManager.dayStart(lastMoment));
        assertEquals(lastMoment + 1, GiftStateManager.dayStart(lastMoment + 1));

        manager.receive();
        long left = GiftStateManager.untilNextGift();
        // Right after receiving, the wait until the next gift is above 0 and at most one day.
        assertTrue(left > 0 && left <= 86400000L);
        // Moving the server clock to 1 ms before the next gift keeps the state at -1. The final
        // millisecond turns it back to 0.
        ServerClock.Holder.INSTANCE.offsetMillis += left - 1;
        assertEquals(-1, manager.getState());
        ServerClock.Holder.INSTANCE.offsetMillis += 1;
        assertEquals(0, manager.getState());
    }

    @Test
    public void homeOffersTheGiftOnTheFirstLaunchOfAServerDay() {
        // Day 0 makes this launch the first of the server day, so the dialog appears and stores
        // today at once.
        MMKV.defaultMMKV().encode(DIALOG_DAY_KEY, 0);
        MainActivity first = main();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(GiftStateManager.today(), MMKV.defaultMMKV().getLong(DIALOG_DAY_KEY, 0));
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel leaves the pager on its first page.
        assertEquals(0, ((FragmentHomeBinding) first.homeFragment.binding).mainViewpager.getCurrentItem());

        MMKV.defaultMMKV().encode(DIALOG_DAY_KEY, 0);
        // Cleared so that the non-null slot asserted below can only come from a request made after
        // this dialog.
        InterstitialAdManager.instance = null;
        MainActivity second = main();
        dialog = ShadowDialog.getLatestDialog();
        // The dialog button moves the pager to the gift page, index 3.
        dialog.findViewById(R.id.dialog_btn).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(3, ((FragmentHomeBinding) second.homeFragment.binding).mainViewpager.getCurrentItem());
        // AppHelper.loadInterstitial ran after the dialog: the interstitial for the next pause is requested.
        assertNotNull(InterstitialAdManager.instance.slot);

        // A later launch the same day shows no gift dialog; the ad presenter has no ad to show.
        main();
        // The same dialog is still the latest, so the third launch made no new one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void giftPageReceivesCountsDownAndFallsBackToTheEmptyState() throws Exception {
        MainActivity main = main();
        GiftHomeFragment page = giftPage(main);
        FragmentMainGiftBinding b = (FragmentMainGiftBinding) page.binding;
        assertEquals("Gift 1", b.giftTitle.getText().toString());
        assertEquals(View.VISIBLE, b.giftBtn.getVisibility());
        assertEquals(View.GONE, b.giftCountDown.getVisibility());
        assertEquals(View.GONE, b.emptyLayer.getVisibility());
        // Two earlier gifts come from the served list.
        assertEquals(2, page.historyAdapter.differ.getCurrentList().size());

        // The reward ad stand-in never rewards: the fallback finds no interstitial either.
        b.giftBtn.performClick();
        idle();
        assertEquals(main.getString(R.string.reward_ad_not_available), ShadowToast.getTextOfLatestToast());
        // With no reward, the state stays 0.
        assertEquals(0, manager.getState());

        // Receiving swaps the button for the countdown.
        manager.receive();
        idle();
        assertEquals(View.GONE, b.giftBtn.getVisibility());
        assertEquals(View.VISIBLE, b.giftCountDown.getVisibility());
        long seconds = GiftStateManager.untilNextGift() / 1000;
        // The hours field is seconds / 3600 padded to two digits; for example 45 296 s left gives
        // "12".
        assertEquals(String.format("%02d", seconds / 3600), b.giftCountDownH.getText().toString());

        ListsServerSupport.serverDown();
        // With the server gone, a pull reload fails and the page shows the network-failed empty
        // state in place of the gift group and the list.
        pull(b.smartRefresh);
        await(() -> b.emptyLayer.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.empty_state_network_failed), b.emptyText1.getText().toString());
        assertEquals(View.GONE, b.groupGift.getVisibility());
        assertEquals(View.GONE, b.recyclerView.getVisibility());
    }

    @Test
    public void receivedAndEarlierGiftsOpenInTheEditorAndEachPullReloadsAndEnds() throws Exception {
        MainActivity main = main();
        GiftHomeFragment page = giftPage(main);
        FragmentMainGiftBinding b = (FragmentMainGiftBinding) page.binding;
        shadowOf(main).clearNextStartedActivities();
        // Before receiving, tapping the gift image opens nothing.
        b.giftImg.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // The reward earned, as a filled reward ad reports it to the page's callback.
        page.adManager = new AdManager(main, "reward") {
            @Override
            public void showReward(Activity activity, Callback callback) {
                callback.onClosed(true);
            }
        };
        // onClosed(true) from the overridden ad counts as earned, so the gift is received (state
        // -1) and the image now opens the editor.
        b.giftBtn.performClick();
        idle();
        assertEquals(-1, manager.getState());
        b.giftImg.performClick();
        assertAppliedInTheEditor(shadowOf(main).getNextStartedActivity(), "Gift 1");
        // History item 0 is the served "Gift 2".
        b.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertAppliedInTheEditor(shadowOf(main).getNextStartedActivity(), "Gift 2");

        WallPaperMaterial live = new WallPaperMaterial();
        live.setName("Live gift");
        live.setMaterialType(3);
        // Type 3 here marks an item that the page does not open: the tap starts nothing and toasts
        // "UnSupport".
        page.historyAdapter.differ.submitList(Collections.singletonList(live));
        // The differ works out the change off the main thread.
        await(() -> page.historyAdapter.differ.getCurrentList().contains(live));
        idle();
        shadowOf(main).clearNextStartedActivities();
        b.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("UnSupport", toast.getText().toString());

        // A one-element array, so the lambda can count the deliveries.
        int[] answers = {0};
        // observeForever delivers the current list at once, so after pull n the count is n + 1.
        // That gives 2 after the first pull and 3 after the second.
        manager.loader.gifts.observeForever(list -> answers[0]++);
        for (int pull = 1; pull <= 2; pull++) {
            pull(b.smartRefresh);
            int expected = pull + 1;
            // Also waiting for the refresh state to return to None ensures each pull has ended
            // before the next starts.
            await(() -> answers[0] == expected && b.smartRefresh.getState() == RefreshState.None);
        }
        // The reload replaces the single submitted item with the two served ones.
        assertEquals(2, page.historyAdapter.differ.getCurrentList().size());
    }

    /**
     * Opens the editor from the started intent, checks the material and waits for its file. Apply,
     * then the home-screen choice, must send the downloaded file's path to WallpaperSetter.
     */
    static void assertAppliedInTheEditor(Intent intent, String name) throws InterruptedException {
        WallpaperGlitterDetailNoAnimActivity editor =
                Robolectric.buildActivity(WallpaperGlitterDetailNoAnimActivity.class, intent).setup().get();
        assertEquals(name, editor.material.getName());
        await(() -> WallpaperDownloader.isDownloaded(editor.material));
        editor.binding.lyDetailBottom.btnApply.performClick();
        editor.settingChooserDialog.binding.homeScreen.performClick();
        assertEquals(WallpaperDownloader.getFilePath(editor.material),
                WallpaperSetter.Holder.INSTANCE.wallpaperRequest.getValue().path);
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsActOnTheMainScreen() {
        MainActivity main = main();
        ActivityMainBinding binding = (ActivityMainBinding) main.binding;
        // Leaves the wallpaper tab, so the dialog's yes button has something to switch back.
        binding.colorImg.performClick();
        main.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_yes).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Yes selects the wallpaper tab, shows the home fragment and opens the gift page.
        assertTrue(binding.wallpaperImg.isSelected());
        assertFalse(main.homeFragment.isHidden());
        assertEquals(3, ((FragmentHomeBinding) main.homeFragment.binding).mainViewpager.getCurrentItem());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel only closes the dialog; no closes it and finishes the activity.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitTextsFollowTheGiftState() {
        // State 0, then -1 after receive(), then no gift at all. Each state picks its own three
        // texts.
        assertExitTexts(R.string.later, R.string.gift_receive, R.string.exit_desc_today);
        manager.receive();
        assertExitTexts(R.string.gift_tomorrow, R.string.cancel, R.string.exit_desc_tomorrow);
        manager.giftMaterial.setValue(null);
        assertExitTexts(R.string.exit, R.string.cancel, R.string.exit_desc_default);
    }

    static void assertExitTexts(int no, int yes, int desc) {
        AppExitDialog$DailyGiftReceiveDialogBuilder builder =
                new AppExitDialog$DailyGiftReceiveDialogBuilder(RuntimeEnvironment.getApplication());
        assertText(no, builder.binding.noButton);
        assertText(yes, builder.binding.yesButton);
        assertText(desc, builder.binding.descText);
    }

    static void assertText(int id, TextView view) {
        assertEquals(RuntimeEnvironment.getApplication().getString(id), view.getText().toString());
    }

    @Test
    public void applySuccessToastsAndOffersTheOverlayDialogOnce() {
        MainActivity main = main();
        // Overlay drawing is denied and the app's live wallpaper is set as current, so the success
        // intent also offers the overlay dialog.
        ShadowSettings.setCanDrawOverlays(false);
        shadowOf(main.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(main).setWallpaperComponent(new ComponentName(main, LiveWallpaperService.class));
        main.onNewIntent(new Intent("action_apply_success"));
        idle();
        // utilcodex's toast shows its text in its own view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.setting_success), toast.getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.dialog_title));

        dialog.dismiss();
        main.onNewIntent(new Intent("action_apply_success"));
        idle();
        // The second success intent made no new dialog, so the dialog is offered once.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
