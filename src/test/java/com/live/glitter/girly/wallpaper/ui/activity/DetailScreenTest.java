/*
 * Robolectric tests drive the wallpaper detail screen the way a list tap launches it, against the
 * lists that ListsServerSupport serves. They cover paging, favourites, the download screen, the
 * reward dialog, applying, colour editing and sharing. The setup method resets shared singletons
 * and the download folder, then reloads groups and colours, because the tests change materials and
 * downloaded files. Helpers open a screen from the intent that WallpaperDetailActivity.launch
 * starts and idle the main looper so posted work runs. Other helpers read the selected card, the
 * apply label and the latest dialog. Anything finished off the main thread is waited for with
 * await before it is asserted.
 */
package com.live.glitter.girly.wallpaper.ui.activity;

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
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.databinding.ActivityWallpaperDetailBinding;
import com.live.glitter.girly.wallpaper.databinding.ActivityWallpaperDownloadBinding;
import com.live.glitter.girly.wallpaper.databinding.LayoutWallpaperPreviewBinding;
import com.live.glitter.girly.wallpaper.ui.adapters.WallPaperDetailAdapter;
import com.wallpaper.live.app.core.data.request.ApplyRequest;
import com.wallpaper.live.app.core.setter.WallpaperSetter;

import cute.live.girly.glitter.wallpaper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import glitter.wallpaper.app.core.common.settings.ColorStateHolder;
import wallpaper.config.PathConfig;
import wallpaper.core.config.AppConfig;
import wallpaper.download.WallpaperDownloader;
import wallpaper.download.WallpaperRepository;
import wallpaper.network.DownloadManager;
import wallpaper.request.ListsServerSupport;

@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest {
    /**
     * A single shared setter whose request values the apply tests read; setup never clears them,
     * so a test compares against the request object it just produced rather than assuming the
     * value was empty before.
     */
    final WallpaperSetter setter = WallpaperSetter.Holder.INSTANCE;

    @Before
    public void lists() throws Exception {
        // Called before the reloads below so the stub server is the one that answers them.
        ListsServerSupport.server();
        // A null crop path keeps an earlier test's cropped picture from being used; a false lock
        // flag lets the apply test prove that choosing the lock screen turns it on.
        AppConfig.Holder.INSTANCE.setCropPath(null);
        ColorStateHolder.Holder.INSTANCE.setLockScreenEnabled(false);
        // Clearing the in-flight URLs stops a download left by an earlier test from counting as
        // running in this one.
        DownloadManager.getInstance().downloadingUrls.clear();
        // An earlier test's favourites lists would first hand a new screen their stale value.
        wallpaper.repository.WallpaperRepository.instance = null;
        // File.listFiles returns null when the folder does not exist, hence the empty-array
        // fallback; deleting the files makes every material start undownloaded, which the download
        // tests assert first.
        File[] files = new File(PathConfig.downloadDir).listFiles();
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
        // Fresh lists for each test, as the tests change their materials.
        WallpaperRepository repo = WallpaperRepository.SingletonHolder.INSTANCE;
        // The old values are kept by reference, so the wait below compares identity: a reload that
        // delivers an equal but new list still counts as done.
        Object groups = repo.getTask(2).groups.getValue();
        Object colors = repo.colorLoader.colors.getValue();
        repo.loadGroups(false);
        repo.loadGroups(true);
        // Both the group list and the colour list must be new objects and non-empty before any
        // test opens a screen.
        await(() -> repo.getTask(2).groups.getValue() != groups && !repo.getTask(2).groups.getValue().isEmpty()
                && repo.colorLoader.colors.getValue() != colors && !repo.colorLoader.colors.getValue().isEmpty());
    }

    /**
     * Runs only the main-looper tasks that are already due; work posted with a delay needs
     * idleFor, as some tests use.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A list tap's launch, as the list screens make it. */
    static WallpaperDetailActivity open(int type, int group, int index, boolean favorite) {
        return screen(type, group, index, favorite).get();
    }

    /**
     * Returns the controller so tests can pause, resume and destroy the screen; open simply takes
     * its activity.
     */
    static ActivityController<WallpaperDetailActivity> screen(int type, int group, int index, boolean favorite) {
        // A bare activity stands in for the list screen, so the extras come from the real launch
        // method and not from a hand-built intent.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        WallpaperDetailActivity.launch(list, type, group, index, favorite);
        Intent intent = shadowOf(list).getNextStartedActivity();
        ActivityController<WallpaperDetailActivity> screen =
                Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup();
        // Idling after setup lets posted work such as moving the pager to the tapped index finish
        // before the caller asserts.
        idle();
        return screen;
    }

    /**
     * Goes from the adapter's selected holder to the preview layout inside its surface item, which
     * holds the loading view and the renderer.
     */
    static LayoutWallpaperPreviewBinding card(WallpaperDetailActivity a) {
        return a.adapter.selectedHolder.binding.itemGlsurface.binding;
    }

    static String label(WallpaperDetailActivity a) {
        return a.binding.detailBottom.btnApply.getText().toString();
    }

    /**
     * Each dialog button is checked to act on the latest dialog and to close it, since the dialog
     * must show before the click and be gone after the looper idles.
     */
    static void click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void opensAtTheTappedMaterialAndThePagerUpdatesTheBottomBar() throws Exception {
        // Type 2, group 0, index 1 opens on the second material; that material shows the hot icon,
        // and the first does not.
        WallpaperDetailActivity a = open(2, 0, 1, false);
        ActivityWallpaperDetailBinding b = a.binding;
        assertEquals(1, b.viewPager.getCurrentItem());
        assertEquals("4d_heart_2", a.currentMaterial.getUniqid());
        assertEquals(View.VISIBLE, b.detailBottom.ivHot.getVisibility());
        assertEquals(View.GONE, b.detailBottom.ivEdit.getVisibility());
        assertEquals(View.GONE, b.detailBottom.ivPalette.getVisibility());
        assertEquals("Download", label(a));

        // No animation, so the page change takes effect at once, and the idle lets the bottom bar
        // update.
        b.viewPager.setCurrentItem(0, false);
        idle();
        assertEquals("4d_heart_1", a.currentMaterial.getUniqid());
        assertEquals(View.GONE, b.detailBottom.ivHot.getVisibility());

        // A list update takes the material on screen out: the card now at its position plays alone.
        List<WallPaperMaterial> shifted = new ArrayList<>(a.adapter.differ.getCurrentList());
        shifted.remove(0);
        a.onMaterialsLoaded(shifted);
        // The differ works off the main thread, so the count is awaited; the 100 ms idle then runs
        // the delayed re-selection of the card.
        await(() -> a.adapter.getItemCount() == shifted.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Afterwards the selected position follows the pager, the selected holder is the one bound
        // at that position, and only that holder's surface is playing.
        assertEquals(b.viewPager.getCurrentItem(), a.adapter.selectedPosition);
        assertSame(a.adapter.recyclerView.findViewHolderForAdapterPosition(a.adapter.selectedPosition), a.adapter.selectedHolder);
        for (WallPaperDetailAdapter.WallpaperDetailViewHolder holder : a.adapter.holders) {
            assertEquals(holder == a.adapter.selectedHolder, holder.binding.itemGlsurface.binding.glSurface.playing);
        }

        // Type 1 shows the edit icon, which type 2 hides.
        assertEquals(View.VISIBLE, open(1, 0, 0, false).binding.detailBottom.ivEdit.getVisibility());
        assertTrue("a group with no materials closes the screen", open(2, 7, 0, false).isFinishing());
    }

    @Test
    public void favouriteIsStoredAndListedUntilRemoved() throws Exception {
        // Setup cleared the favourites singleton, so this instance holds no list state from an
        // earlier test.
        wallpaper.repository.WallpaperRepository favorites = wallpaper.repository.WallpaperRepository.getInstance();
        WallpaperDetailActivity a = open(2, 0, 0, false);
        WallPaperMaterial material = a.currentMaterial;
        a.binding.detailBottom.ivFavorite.performClick();
        a.binding.detailBottom.ivFavorite.performClick(); // within 200 ms: dropped
        // Only the first click counted, so the favourite stays selected and stored.
        assertTrue(a.binding.detailBottom.ivFavorite.isSelected());
        assertTrue(favorites.isFavorite(material));

        // Opened with the favourite flag, the screen reads its materials from the favourites store
        // off the main thread, hence the wait for a current material.
        WallpaperDetailActivity list = open(2, 0, 0, true);
        await(() -> list.currentMaterial != null);
        assertEquals("4d_heart_1", list.currentMaterial.getUniqid());
        assertTrue(list.binding.detailBottom.ivFavorite.isSelected());

        // Waits past the 200 ms window so the next click is not dropped.
        Thread.sleep(250);
        list.binding.detailBottom.ivFavorite.performClick();
        assertFalse(favorites.isFavorite(material));
        // Once the material is no longer a favourite, the favourites screen closes itself
        // asynchronously.
        await(list::isFinishing);
    }

    @Test
    public void downloadScreenDownloadsThenApplyReturnsAndOpensTheChooser() throws Exception {
        // A second screen on the same material serves as the one behind, to show that a download
        // reaches a screen that is not in front.
        WallpaperDetailActivity a = open(2, 0, 0, false);
        WallPaperMaterial m = a.currentMaterial;
        ActivityController<WallpaperDetailActivity> behind = screen(2, 0, 0, false);
        // With the folder cleared in setup, the card shows its loading view and has no file path.
        assertEquals(View.VISIBLE, card(a).loadingView.getVisibility());
        assertNull(card(a).glSurface.path);
        // Apply on an undownloaded material starts the download screen for a result with request
        // code 88 instead of applying.
        a.binding.detailBottom.btnApply.performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(88, started.requestCode);
        assertEquals(WallpaperDownloadActivity.class.getName(), started.intent.getComponent().getClassName());

        // Pausing the screen behind puts it in the background before the download finishes, so its
        // card only refreshes once it resumes.
        behind.pause();
        ActivityController<WallpaperDownloadActivity> download =
                Robolectric.buildActivity(WallpaperDownloadActivity.class, started.intent).setup();
        WallpaperDownloadActivity d = download.get();
        ActivityWallpaperDownloadBinding db = (ActivityWallpaperDownloadBinding) d.binding;
        // Setting up the download screen starts the download; the wait ends when the file exists
        // and the front screen's label has turned to Apply.
        await(() -> WallpaperDownloader.isDownloaded(m) && "Apply".equals(label(a)));
        assertEquals("Apply", db.detailBottom.btnApply.getText().toString());
        // The card of the screen in front shows the file at once, the one behind once it is back.
        String file = WallpaperDownloader.getFilePath(m);
        assertEquals(View.GONE, card(a).loadingView.getVisibility());
        assertEquals(file, card(a).glSurface.path);
        behind.resume();
        idle();
        assertEquals(View.GONE, card(behind.get()).loadingView.getVisibility());
        assertEquals(file, card(behind.get()).glSurface.path);
        // Item 1 is not downloaded, so its card shows the loading view again.
        a.binding.viewPager.setCurrentItem(1, false);
        idle();
        assertEquals(View.VISIBLE, card(a).loadingView.getVisibility());
        a.binding.viewPager.setCurrentItem(0, false);
        idle();
        // Opened again, the downloaded material's card shows its file.
        assertEquals(file, card(open(2, 0, 0, false)).glSurface.path);

        // A progress event fed straight into the downloader's broadcaster reaches both screens
        // that hold this URL, and each sets its label to the percentage.
        WallpaperDownloader.SingletonHolder.INSTANCE.broadcaster.onDownloadProgress(m.getMaterialUrl(), 37);
        assertEquals("37%", label(a));
        assertEquals("37%", db.detailBottom.btnApply.getText().toString());

        // Apply on the download screen returns RESULT_OK and finishes it; the detail screen then
        // gets that result, and after 250 ms of looper time it shows the chooser dialog.
        db.detailBottom.btnApply.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        assertTrue(d.isFinishing());
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(a.settingChooserDialog.isShowing());

        // Screens that are closed leave the downloader's listeners.
        download.pause().stop().destroy();
        // The back press comes before stop and destroy so the screen closes through its normal
        // route first.
        behind.get().onBackPressed();
        behind.stop().destroy();
        assertFalse(WallpaperDownloader.SingletonHolder.INSTANCE.listeners.contains(d));
        assertFalse(WallpaperDownloader.SingletonHolder.INSTANCE.listeners.contains(behind.get()));
    }

    @Test
    public void failedDownloadReturnsBothButtonsToDownload() throws Exception {
        WallpaperDetailActivity a = open(2, 0, 0, false);
        WallPaperMaterial m = a.currentMaterial;
        // Pointing the URL at a missing file makes the download fail.
        m.setMaterialUrl(ListsServerSupport.server().baseUrl() + "/files/missing.png");
        a.binding.detailBottom.btnApply.performClick();
        // A progress event first sets the label to a percentage, so seeing Download afterwards
        // shows that the failure reset it.
        a.onDownloadProgress(m.getMaterialUrl(), 50);
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        WallpaperDownloadActivity d = Robolectric.buildActivity(WallpaperDownloadActivity.class, intent).setup().get();
        // Both screens must return to Download once the material is neither downloading nor
        // downloaded.
        await(() -> !WallpaperDownloader.isDownloading(m) && "Download".equals(label(a)));
        assertEquals("Download", ((ActivityWallpaperDownloadBinding) d.binding).detailBottom.btnApply.getText().toString());
        assertFalse(WallpaperDownloader.isDownloaded(m));
    }

    @Test
    public void hotMaterialAsksForTheRewardWhichFallsBackToAToast() {
        // Index 1 is the hot material, so apply asks for the reward dialog first.
        WallpaperDetailActivity a = open(2, 0, 1, false);
        a.binding.detailBottom.btnApply.performClick();
        click(R.id.dialog_close);
        // Closing the dialog does nothing more, so no toast appears.
        assertNull(ShadowToast.getLatestToast());

        a.binding.detailBottom.btnApply.performClick();
        // With no reward ad available, accepting falls back to a toast, and no screen is started.
        click(R.id.dialog_btn);
        assertEquals(a.getString(R.string.reward_ad_not_available), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void applyPostsTheRequestAndOpensTheLiveWallpaperChooser() throws Exception {
        WallpaperDetailActivity a = open(3, 0, 0, false);
        WallPaperMaterial m = a.currentMaterial;
        // Copying a stub picture to the material's download path makes it count as downloaded
        // without any network step.
        File file = new File(WallpaperDownloader.getFilePath(m));
        file.getParentFile().mkdirs();
        Files.copy(new File("stubs/server/files/live_star_1.png").toPath(), file.toPath());

        a.binding.detailBottom.btnApply.performClick();
        // The home choice posts a request carrying the file path, kind 1 and the material's big
        // image.
        click(R.id.home_screen);
        ApplyRequest home = setter.wallpaperRequest.getValue();
        assertEquals(file.getPath(), home.path);
        assertEquals(1, home.kind);
        assertEquals(m.getBigImg(), home.bigImage);
        // Then the live wallpaper chooser opens with request code 153; a RESULT_OK result leads to
        // the main screen with the apply-success action.
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(153, chooser.requestCode);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.getAction());
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertApplied(a);

        a.settingChooserDialog.show();
        // The lock choice posts a lock request for the same file, turns the lock-screen flag on
        // and marks the setter as applied.
        click(R.id.lock_screen);
        assertEquals(file.getPath(), setter.lockRequest.getValue().path);
        assertTrue(ColorStateHolder.Holder.INSTANCE.isLockScreenEnabled());
        assertEquals(Boolean.TRUE, setter.applied.getValue());
        assertApplied(a);

        a.settingChooserDialog.show();
        click(R.id.home_lock_screen);
        // Choosing both screens posts a new home request object and a lock request for the same
        // file.
        assertTrue(setter.wallpaperRequest.getValue() != home && setter.lockRequest.getValue().path.equals(file.getPath()));
    }

    /** A touch of one or more fingers, each given as x, y. */
    static MotionEvent touch(int action, float... xy) {
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < fingers.length; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            points[i] = new MotionEvent.PointerCoords();
            points[i].x = xy[2 * i];
            points[i].y = xy[2 * i + 1];
        }
        // The arguments are down time 0, the event time, the action and pointer count, then meta
        // and button state 0, precision 1 on both axes, device 0, edge flags 0, touchscreen source
        // and flags 0.
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, fingers.length, fingers, points, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** The latest start opened the main screen (the starts before it are dropped). */
    static void assertApplied(Activity a) {
        // One start is taken for the check, and the loop empties the rest of the shadow's queue so
        // later assertions only see starts made after this call.
        Intent main = shadowOf(a).getNextStartedActivity();
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("action_apply_success", main.getAction());
    }

    @Test
    public void colourMaterialIsEditedAndAppliedAsAPicture() throws Exception {
        // Type 5 replaces the pager with the colour bars; its background colour arrives
        // asynchronously, so it is awaited.
        WallpaperDetailActivity a = open(5, 0, 0, false);
        ActivityWallpaperDetailBinding b = a.binding;
        assertEquals(View.VISIBLE, b.colorTopBar.getRoot().getVisibility());
        assertEquals(View.GONE, b.viewPager.getVisibility());
        assertEquals(View.VISIBLE, b.detailBottom.ivPalette.getVisibility());
        int fetched = Color.parseColor("#FFD54F");
        await(() -> a.backgroundColor == fetched);

        b.detailBottom.ivPalette.performClick();
        assertEquals(View.VISIBLE, b.colorBottomBar.getRoot().getVisibility());
        // The picker's listener is called directly, and the plain view behind the picture takes
        // that colour.
        b.colorBottomBar.colorPicker.listener.onColorChanged(Color.BLUE);
        assertEquals(Color.BLUE, ((ColorDrawable) b.viewGeneric.getBackground()).getColor());

        float scale = b.bgImage.getScale();
        // A progress of 100 doubles the picture's scale compared with before.
        b.colorTopBar.sbScale.setProgress(100);
        assertEquals(2 * scale, b.bgImage.getScale(), 0.01f);
        // After a 90-degree turn the matrix holds cos 90 = 0 at scale-x and minus sin 90, a
        // negative value, at skew-x.
        b.colorTopBar.sbRotate.setProgress(90);
        float[] values = new float[9];
        b.bgImage.matrix.getValues(values);
        assertEquals(0f, values[Matrix.MSCALE_X], 0.01f);
        assertTrue(values[Matrix.MSKEW_X] < 0);

        // A pan right after a pinch moves the picture by the finger's own step.
        b.bgImage.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 300, 300));
        // A second finger goes down at pointer index 1, shifted into the action; the two moves
        // spread the fingers apart, and the pointer-up leaves finger 0 at 150, 150.
        b.bgImage.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 300, 400, 400));
        b.bgImage.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 200, 200, 500, 500));
        b.bgImage.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 150, 550, 550));
        b.bgImage.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 150, 550, 550));
        // Lets any delayed work from the gesture finish before the translation is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        b.bgImage.matrix.getValues(values);
        float x = values[Matrix.MTRANS_X];
        // Finger 0 moves from 150 to 160, so the expected step is 10 on x.
        b.bgImage.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 160, 150));
        b.bgImage.matrix.getValues(values);
        assertEquals(10f, values[Matrix.MTRANS_X] - x, 0.01f);

        // The first click shows both guide lines, and the second hides them.
        b.colorTopBar.topColorLeftHorizontalLine.performClick();
        assertTrue(b.heng.getVisibility() == View.VISIBLE && b.shu.getVisibility() == View.VISIBLE);
        b.colorTopBar.topColorLeftHorizontalLine.performClick();
        assertTrue(b.heng.getVisibility() == View.GONE && b.shu.getVisibility() == View.GONE);

        // Hide removes the bottom bar and the enlarge control, and a second click brings them
        // back.
        b.colorTopBar.ivHide.performClick();
        assertEquals(View.GONE, b.detailBottom.getRoot().getVisibility());
        assertEquals(View.GONE, b.colorTopBar.topColorLeftEnlarge.getVisibility());
        b.colorTopBar.ivHide.performClick();
        assertEquals(View.VISIBLE, b.detailBottom.getRoot().getVisibility());
        assertEquals(View.VISIBLE, b.colorTopBar.topColorLeftEnlarge.getVisibility());

        // History undoes the rotation, so skew-x returns to 0, and the colour goes back to the
        // fetched one.
        b.colorTopBar.topColorLeftHistory.performClick();
        b.bgImage.matrix.getValues(values);
        assertEquals(0f, values[Matrix.MSKEW_X], 0.01f);
        await(() -> a.backgroundColor == fetched);

        // Apply on a colour material saves the edited picture as wallpaper_color.png in the home
        // wallpaper folder and posts that path; the file must not be empty.
        b.detailBottom.btnApply.performClick();
        idle();
        click(R.id.home_screen);
        File saved = new File(PathConfig.homeWallpaperPath, "wallpaper_color.png");
        assertEquals(saved.getPath(), setter.wallpaperRequest.getValue().path);
        assertTrue(saved.length() > 0);
    }

    @Test
    public void shareSendsTheAppsShareIntent() {
        WallpaperDetailActivity a = open(2, 0, 0, false);
        // Share starts a chooser that wraps an ACTION_SEND intent.
        a.binding.topBar.rightIcon.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
    }
}
