package com.live.glitter.girly.wallpaper.wallpaper.wallgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wallpaper.request.ListsServerSupport.await;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.live.glitter.girly.wallpaper.databinding.ActivityMainBinding;
import com.live.glitter.girly.wallpaper.databinding.FragmentHomeBinding;
import com.live.glitter.girly.wallpaper.databinding.FragmentMainGiftBinding;
import com.live.glitter.girly.wallpaper.ui.activity.MainActivity;
import com.live.glitter.girly.wallpaper.ui.dialog.AppExitDialog$DailyGiftReceiveDialogBuilder;
import com.live.glitter.girly.wallpaper.wallpaper.render.LiveWallpaperService;
import com.live.glitter.girly.wallpaper.wallpaper.wallgift.ui.GiftHomeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ads.admob.ui.InterstitialAdManager;
import glitter.wallpaper.app.core.common.gift.state.GiftStateManager;
import wallpaper.download.ServerClock;
import wallpaper.request.ListsServerSupport;

@RunWith(RobolectricTestRunner.class)
public class GiftFlowTest {
    static final String DIALOG_DAY_KEY = "show_gift_receive_dialog";
    final List<ActivityController<MainActivity>> launched = new ArrayList<>();
    GiftStateManager manager;

    @Before
    public void setUp() throws Exception {
        ListsServerSupport.server();
        manager = GiftStateManager.getInstance();
        load();
        MMKV.defaultMMKV().encode(GiftStateManager.RECEIVED_DAY_KEY, 0);
        // Home's daily dialog counts as handled today unless a test says otherwise.
        MMKV.defaultMMKV().encode(DIALOG_DAY_KEY, GiftStateManager.today());
    }

    void load() throws InterruptedException {
        manager.loader.load(true);
        await(() -> !manager.loader.request.loading);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Screens of earlier tests would go on observing the shared gift state. */
    @After
    public void tearDown() {
        for (ActivityController<MainActivity> controller : launched) {
            controller.pause().stop().destroy();
        }
    }

    MainActivity main() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        launched.add(controller);
        idle();
        return controller.get();
    }

    @Test
    public void giftAndClockComeFromTheDailyLoader() throws Exception {
        assertEquals("Gift 1", manager.giftMaterial.getValue().getName());
        assertTrue(Math.abs(ServerClock.Holder.INSTANCE.getServerTime() - System.currentTimeMillis()) < 60000);
        assertEquals(0, manager.getState());
        manager.receive();
        assertEquals(-1, manager.getState());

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
        assertEquals(lastMoment - 86399999L, GiftStateManager.dayStart(lastMoment));
        assertEquals(lastMoment + 1, GiftStateManager.dayStart(lastMoment + 1));

        manager.receive();
        long left = GiftStateManager.untilNextGift();
        assertTrue(left > 0 && left <= 86400000L);
        ServerClock.Holder.INSTANCE.offsetMillis += left - 1;
        assertEquals(-1, manager.getState());
        ServerClock.Holder.INSTANCE.offsetMillis += 1;
        assertEquals(0, manager.getState());
    }

    @Test
    public void homeOffersTheGiftOnTheFirstLaunchOfAServerDay() {
        MMKV.defaultMMKV().encode(DIALOG_DAY_KEY, 0);
        MainActivity first = main();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(GiftStateManager.today(), MMKV.defaultMMKV().getLong(DIALOG_DAY_KEY, 0));
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, ((FragmentHomeBinding) first.homeFragment.binding).mainViewpager.getCurrentItem());

        MMKV.defaultMMKV().encode(DIALOG_DAY_KEY, 0);
        InterstitialAdManager.instance = null;
        MainActivity second = main();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_btn).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(3, ((FragmentHomeBinding) second.homeFragment.binding).mainViewpager.getCurrentItem());
        // c03.e1 ran after the dialog: the interstitial for the next pause is requested.
        assertNotNull(InterstitialAdManager.instance.slot);

        // A later launch the same day shows no gift dialog; the ad presenter has no ad to show.
        main();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void giftPageReceivesCountsDownAndFallsBackToTheEmptyState() throws Exception {
        MainActivity main = main();
        ((FragmentHomeBinding) main.homeFragment.binding).mainViewpager.setCurrentItem(3);
        idle();
        GiftHomeFragment page = null;
        for (Fragment fragment : main.homeFragment.getChildFragmentManager().getFragments()) {
            if (fragment instanceof GiftHomeFragment) {
                page = (GiftHomeFragment) fragment;
            }
        }
        FragmentMainGiftBinding b = (FragmentMainGiftBinding) page.binding;
        assertEquals("Gift 1", b.giftTitle.getText().toString());
        assertEquals(View.VISIBLE, b.giftBtn.getVisibility());
        assertEquals(View.GONE, b.giftCountDown.getVisibility());
        assertEquals(View.GONE, b.emptyLayer.getVisibility());
        assertEquals(2, page.historyAdapter.differ.getCurrentList().size());

        // The reward ad stand-in never rewards: the fallback finds no interstitial either.
        b.giftBtn.performClick();
        idle();
        assertEquals(main.getString(R.string.reward_ad_not_available), ShadowToast.getTextOfLatestToast());
        assertEquals(0, manager.getState());

        manager.receive();
        idle();
        assertEquals(View.GONE, b.giftBtn.getVisibility());
        assertEquals(View.VISIBLE, b.giftCountDown.getVisibility());
        long seconds = GiftStateManager.untilNextGift() / 1000;
        assertEquals(String.format("%02d", seconds / 3600), b.giftCountDownH.getText().toString());

        // A pull: the page's refresh listener, as the layout calls it on release.
        ListsServerSupport.serverDown();
        Field listener = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        listener.setAccessible(true);
        ((OnRefreshListener) listener.get(b.smartRefresh)).onRefresh(b.smartRefresh);
        assertEquals(main.getString(R.string.empty_state_loading), b.emptyText1.getText().toString());
        await(() -> b.emptyLayer.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.empty_state_network_failed), b.emptyText1.getText().toString());
        assertEquals(View.GONE, b.groupGift.getVisibility());
        assertEquals(View.GONE, b.recyclerView.getVisibility());
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsActOnTheMainScreen() {
        MainActivity main = main();
        ActivityMainBinding binding = (ActivityMainBinding) main.binding;
        binding.colorImg.performClick();
        main.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_yes).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(binding.wallpaperImg.isSelected());
        assertFalse(main.homeFragment.isHidden());
        assertEquals(3, ((FragmentHomeBinding) main.homeFragment.binding).mainViewpager.getCurrentItem());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitTextsFollowTheGiftState() {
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
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
