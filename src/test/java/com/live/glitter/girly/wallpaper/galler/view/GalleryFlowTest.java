/*
 * Drives GalleryActivity and its helpers against a MediaStore images table held in an in-memory
 * SQLite database registered under the media authority. Each test writes real PNG files under
 * external storage, inserts a row per file and registers an input stream for the file's URI. It
 * then opens the activity with a selection limit and polls until the grid shows cells. The helper
 * until waits in real time for background loads, while pass500ms moves looper time past delayed or
 * guarded clicks. Static failed-URI state is cleared before each test, and the database is closed
 * after it.
 */
package com.live.glitter.girly.wallpaper.galler.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.live.glitter.girly.wallpaper.ui.activity.WallpaperDetailActivity;
import com.live.glitter.girly.wallpaper.ui.activity.cropview.MCCropView;

import cute.live.girly.glitter.wallpaper.R;

import gallery.view.EvenSizeBitmapCallback;
import gallery.view.GalleryCursorAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import wallpaper.core.config.AppConfig;
import wallpaper.detail.crop.BitmapLoader;

/** The gallery from the Add_Wallpaper tile, over a MediaStore of image files the tests write. */
@RunWith(RobolectricTestRunner.class)
public class GalleryFlowTest {

    /** MediaStore's images table for the tests: rows with _data paths, no thumbnails. */
    public static class TestMediaStore extends ContentProvider {
        /**
         * Created in onCreate and closed in tearDown; each test gets a new provider and so an
         * empty table.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // AUTOINCREMENT gives each inserted row a new id, which insert appends to the returned
            // URI; orientation is 0 unless a row sets it.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, orientation INTEGER DEFAULT 0)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Thumbnail queries always get an empty cursor with only a _data column, so no
            // thumbnail is ever found.
            if (uri.getPath().contains("/thumbnails")) {
                return new MatrixCursor(new String[]{"_data"});
            }
            String id = uri.getLastPathSegment();
            // A numeric last segment means a single-image URI, which is looked up by _id while the
            // caller's selection is ignored; for example a URI ending in 3 runs _id=? with "3".
            boolean one = id.matches("\\d+");
            return db.query("images", projection, one ? "_id=?" : selection, one ? new String[]{id} : args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // db.insert returns the new row id, or -1 when the insert fails, and that value
            // becomes the URI's last segment.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    File root;
    TestMediaStore media;

    @Before
    public void setUp() {
        // MediaStore's content URIs use the media authority, so queries made through the resolver
        // reach this provider.
        media = Robolectric.setupContentProvider(TestMediaStore.class, "media");
        root = Environment.getExternalStorageDirectory();
        // failedUris is static and outlives a single test, so it is emptied before each one.
        GalleryCursorAdapter.failedUris.clear();
    }

    @After
    public void tearDown() {
        media.db.close();
    }

    Uri image(String path, int w, int h) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        // A new BufferedImage is all zero pixels, so every file is a black PNG of the given size,
        // encoded by ImageIO on the JVM.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", file);
        ContentValues values = new ContentValues();
        // _data holds the absolute path, which is where the expected folder names in the tests
        // come from.
        values.put("_data", file.getPath());
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The supplier opens the file anew on each call, so every openInputStream on the URI gets
        // its own stream. The checked IOException is wrapped because the supplier cannot throw it.
        shadowOf(resolver).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        // Checks the condition before each round, then runs due looper work and sleeps 10 ms of
        // real time. After at most 500 rounds, about five seconds, the final assert fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static void pass500ms() {
        // 510 ms is just over 500 ms of looper time. The capture test shows that a second click
        // inside that window is ignored and a click after it goes through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(510));
    }

    GalleryActivity open(int limit) throws InterruptedException {
        Intent intent = new Intent().putExtra("max_select_pic_number_key", limit);
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // Waits until the first grid page has laid out at least one cell.
        until(() -> grid(activity).getChildCount() > 0);
        return activity;
    }

    static GridView grid(GalleryActivity activity) {
        GalleryPager page = activity.pagerAdapter.currentPager;
        // currentPager is null until the pager has built its page, so callers that poll after a
        // page change check for null.
        return page == null ? null : page.gridView;
    }

    static void tap(GalleryActivity activity, int position) {
        GridView grid = grid(activity);
        // getChildAt counts visible cells, which matches the position while the grid is scrolled
        // to the top.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
    }

    @Test
    public void folderOrderIsAllThenThePhotoFolderThenFirstSeen() throws Exception {
        image("Pictures/a.png", 4, 4);
        image("Download/b.png", 4, 4);
        image("Pictures/c.png", 4, 4);
        image("DCIM/Camera/d.png", 4, 4);
        ContentValues noFolder = new ContentValues();
        noFolder.put("_data", "e.png");
        // A row whose _data has no directory gives no folder.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, noFolder);

        GalleryActivity activity = open(20);
        String r = root.getPath() + "/";
        // "all" leads and DCIM/Camera comes next, though its file was written last. The other
        // folders keep the order they first appeared in, and Pictures is listed once for its two
        // files.
        assertEquals(Arrays.asList("all", r + "DCIM/Camera", r + "Pictures", r + "Download"),
                activity.selection.folderNames);
    }

    @Test
    public void browseShowsATabAndAGridPerFolderAndACoverOnLongPress() throws Exception {
        image("DCIM/Camera/a.png", 8, 8);
        image("Pictures/shots/b.png", 8, 8);
        image("Pictures/shots/c.png", 8, 8);
        image("Pictures/shots/old/d.png", 8, 8);
        GalleryActivity activity = open(20);

        assertEquals(4, activity.tabLayout.getTabCount());
        // Tab titles are the last folder segment with a capital first letter. Pictures/shots/old
        // gets its own tab and is not part of Shots.
        String[] titles = {"All", "Camera", "Shots", "Old"};
        for (int i = 0; i < titles.length; i++) {
            View tab = activity.tabLayout.getTabAt(i).getCustomView();
            assertEquals(titles[i], ((SelBoldTextView) tab.findViewById(R.id.tab_name)).getText().toString());
        }
        // The All page counts every image, four here.
        until(() -> grid(activity).getCount() == 4);

        activity.viewPager.setCurrentItem(2);
        // Page 2 is Shots, which holds b.png and c.png but not old/d.png.
        until(() -> grid(activity) != null && grid(activity).getCount() == 2);

        GridView grid = grid(activity);
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        assertEquals(View.VISIBLE, activity.coverLayout.getVisibility());
        // Lifting a finger over the grid hides the cover shown by the long press.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, activity.coverLayout.getVisibility());
    }

    @Test
    public void pickCropsAndOpensTheDetailOnTheSavedWallpaper() throws Exception {
        image("DCIM/Camera/a.png", 300, 201);
        GalleryActivity activity = open(1);
        // With a limit of 1 the selection strip is hidden and a tap goes straight to cropping.
        assertEquals(View.GONE, activity.bottomBar.getVisibility());

        tap(activity, 0);
        // The crop view appears only after the bitmap loads in the background, so this polls.
        until(() -> activity.cropView != null);
        assertEquals(View.GONE, activity.constraintRoot.getVisibility());
        assertEquals(View.VISIBLE, activity.topPanel.getVisibility());
        // Back closes the crop and shows the grid again without leaving the activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.constraintRoot.getVisibility());
        assertEquals(View.GONE, activity.topPanel.getVisibility());

        // Waits out the click guard so the second tap is not ignored.
        pass500ms();
        tap(activity, 0);
        // Waits until the top panel holds two children before using the crop view.
        until(() -> activity.topPanel.getChildCount() == 2);
        MCCropView crop = activity.cropView;
        // The back overlay has the same effect as the back key above.
        crop.binding.backOverlay.performClick();
        assertEquals(View.VISIBLE, activity.constraintRoot.getVisibility());
        assertEquals(View.GONE, activity.topPanel.getVisibility());

        // Accepting writes the cropped picture to the configured crop path, sets the change flag,
        // starts the detail screen and finishes the gallery.
        crop.binding.acceptOverlay.performClick();
        String saved = AppConfig.Holder.INSTANCE.getCropPath();
        assertTrue(new File(saved).length() > 0);
        assertTrue(AppConfig.Holder.INSTANCE.prefs.getBoolean("wallpaper_crop_path__change_key", false));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries type 1 and index -100; the detail screen built from it names
        // its material Add_Wallpaper and draws the saved file.
        assertEquals(1, detail.getIntExtra("material_type", 0));
        assertEquals(-100, detail.getIntExtra("material_index", 0));
        assertTrue(activity.isFinishing());
        // The detail screen's card shows the cropped picture.
        WallpaperDetailActivity screen = Robolectric.buildActivity(WallpaperDetailActivity.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Add_Wallpaper", screen.currentMaterial.getName());
        assertEquals(saved, screen.adapter.selectedHolder.binding.itemGlsurface.binding.glSurface.path);
    }

    @Test
    public void oddSizedPicksAreTrimmedToEvenSizesBeforeCropping() throws Exception {
        image("DCIM/Camera/a.png", 4, 4);
        GalleryActivity activity = open(1);
        EvenSizeBitmapCallback callback = new EvenSizeBitmapCallback(activity);

        // A null bitmap opens no crop view.
        callback.onBitmapCropped(null);
        assertNull(activity.cropView);
        // Each odd side loses one pixel: 101 × 51 becomes 100 × 50.
        callback.onBitmapCropped(Bitmap.createBitmap(101, 51, Bitmap.Config.ARGB_8888));
        Bitmap shown = activity.cropView.binding.imageDisplay.bitmap;
        assertEquals(100, shown.getWidth());
        assertEquals(50, shown.getHeight());
        Bitmap even = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        callback.onBitmapCropped(even);
        // A bitmap whose sides are already even is shown as the same object, not a copy.
        assertSame(even, activity.cropView.binding.imageDisplay.bitmap);
    }

    @Test
    public void aLoadThatALaterLoadReplacesDeliversNothing() throws Exception {
        Uri first = image("DCIM/Camera/a.png", 300, 200);
        Uri second = image("DCIM/Camera/b.png", 100, 60);
        List<Bitmap> replaced = new ArrayList<>();
        List<Bitmap> shown = new ArrayList<>();
        // This load is replaced by the next one before it can deliver.
        BitmapLoader.load(RuntimeEnvironment.getApplication(), first, 1080, replaced::add);
        BitmapLoader.load(RuntimeEnvironment.getApplication(), second, 1080, shown::add);
        until(() -> !shown.isEmpty());
        // A further 30 rounds, about 300 ms, give the replaced load time to deliver if it were
        // going to.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, shown.size());
        // A width of 100 shows the delivered bitmap is b.png, not the 300-pixel-wide a.png.
        assertEquals(100, shown.get(0).getWidth());
        assertTrue(replaced.isEmpty());
    }

    @Test
    public void captureAndSystemPickerResultsGoIntoTheSelection() throws Exception {
        Uri picked = image("Download/p.png", 8, 8);
        GalleryActivity activity = open(5);
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.btn_gallery_camera).performClick();
        // The camera button asks for the camera permissions with request code 0, and granting both
        // launches the capture.
        assertEquals(0, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(GalleryActivityPermissionsDispatcher.PERMISSION_LAUNCHCAMERA,
                shadow.getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(0, GalleryActivityPermissionsDispatcher.PERMISSION_LAUNCHCAMERA,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture output is a content URI for a file under Pictures/PicShow.
        assertEquals(ContentResolver.SCHEME_CONTENT, output.getScheme());
        assertTrue(output.getPath().contains("/Pictures/PicShow/"));
        // A RESULT_OK with no data still selects the output URI, as the first entry.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(output, activity.selection.selectedUris.get(0));
        // The file behind the camera's URI is scanned.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PicShow/" + output.getLastPathSegment());
        // Exactly one path is scanned: the file under the public Pictures directory named by the
        // URI's last segment.
        assertEquals(Set.of(photo.getPath()), ShadowMediaScannerConnection.getSavedPaths());
        shadow.clearNextStartedActivities();

        activity.findViewById(R.id.btn_gallery).performClick();
        // This click comes too soon after the camera click and starts nothing.
        assertNull(shadow.getNextStartedActivity());
        pass500ms();
        activity.findViewById(R.id.btn_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The system picker opens with request code 9, and the URI it returns joins the selection
        // second, so the counter reads two of five.
        assertEquals(9, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, activity.selection.selectedUris.get(1));
        assertEquals("(2/5)", activity.numberText.getText().toString());

        // A single pick from the system gallery is returned as no camera capture.
        GalleryActivity single = open(1);
        pass500ms();
        single.findViewById(R.id.btn_gallery).performClick();
        pass500ms();
        shadowOf(single).receiveResult(shadowOf(single).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, shadowOf(single).getResultIntent().getData());
        assertFalse(shadowOf(single).getResultIntent().getBooleanExtra("cameraUri", true));
    }

    @Test
    public void multiSelectFillsTheStripUpToTheLimit() throws Exception {
        image("DCIM/Camera/a.png", 8, 8);
        image("DCIM/Camera/b.png", 8, 8);
        image("DCIM/Camera/c.png", 8, 8);
        GalleryActivity activity = open(2);

        tap(activity, 0);
        tap(activity, 1);
        // The strip fills as rows are added, so this polls for both.
        until(() -> activity.recyclerView.getChildCount() == 2);
        assertEquals("(2/2)", activity.numberText.getText().toString());
        assertEquals(View.VISIBLE, activity.nextButton.getVisibility());
        tap(activity, 2);
        // A third tap past the limit shows a toast and selects nothing.
        assertEquals("You can add at most 2 stickers", ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.selection.getSelectedCount());

        Uri second = activity.selection.selectedUris.get(1);
        // Removing the first strip item moves the second into its place and lowers the counter.
        activity.recyclerView.getChildAt(0).findViewById(R.id.item_delete).performClick();
        assertEquals(1, activity.selection.getSelectedCount());
        assertEquals(second, activity.selection.selectedUris.get(0));
        assertEquals("(1/2)", activity.numberText.getText().toString());

        // The clear button empties the selection and hides the next button, and the activity stays
        // open.
        activity.findViewById(R.id.gallery_delete).performClick();
        assertEquals(0, activity.selection.getSelectedCount());
        assertEquals("(0/2)", activity.numberText.getText().toString());
        assertEquals(View.GONE, activity.nextButton.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
