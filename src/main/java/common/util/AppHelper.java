/*
 * Static helpers that keep no state but one lazily built OkHttpClient. ListRequest and
 * DownloadManager both take that client here, so they share one connection pool and dispatcher.
 * The other methods forward to BarUtils, GradientDrawable, Intent, MediaStore or
 * LiveWallpaperManager.
 */
package common.util;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import ads.admob.ui.InterstitialAdManager;

import com.blankj.utilcode.util.BarUtils;
import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.manager.LiveWallpaperManager;
import com.live.glitter.girly.wallpaper.wallpaper.render.LiveWallpaperService;

import cute.live.girly.glitter.wallpaper.R;

import okhttp3.OkHttpClient;

/**
 * The app's own helpers: bars, sizes, sharing, cursor URIs, the shared OkHttp client, the live
 * wallpaper check and chooser, and a material's kind.
 */
public final class AppHelper {
    /**
     * Built on the first getOkHttpClient call and guarded by that method's class lock.
     */
    private static OkHttpClient client;

    private AppHelper() {
    }

    /** Dark (light = true) or light status bar icons. */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        BarUtils.setStatusBarLightMode(activity, light);
    }

    /** Dark (light = true) or light navigation bar icons. */
    public static void setNavBarLightMode(Activity activity, boolean light) {
        BarUtils.setNavBarLightMode(activity, light);
    }

    /** Status bar colour; transparent lets the content draw under it. */
    public static void setStatusBarColor(Activity activity, int color) {
        BarUtils.setStatusBarColor(activity, color);
    }

    /** Moves a top bar below the status bar. */
    public static void addStatusBarMargin(View view) {
        BarUtils.addMarginTopEqualStatusBarHeight(view);
    }

    /** Lifts a bottom bar above the navigation bar. */
    public static void addNavBarMargin(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only margin-aware params can hold a bottom margin; other views are left as they are. The
        // margin is added to what is there, so a second call lifts the view by twice the bar
        // height.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin += BarUtils.getNavBarHeight();
            // Setting the params again makes the view request a layout with the new margin.
            view.setLayoutParams(params);
        }
    }

    /**
     * A rounded button background of the given width: filled with fillColor and outlined by a
     * stroke of strokeWidth in the label's colour (its callers give the same start and end).
     */
    public static Drawable createRoundedBackground(int radius, int strokeWidth, int width, int startColor, int endColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, startColor);
        // A width of 0 or less leaves the drawable unsized, so it takes its view's bounds.
        // Otherwise its height is twice the radius, e.g. radius 20 gives height 40 and a pill
        // shape.
        if (width > 0) {
            drawable.setSize(width, radius * 2);
        }
        return drawable;
    }

    /** The longer side of the screen in pixels. */
    public static int getScreenLongSide(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Taking the larger side gives the same value in both orientations, e.g. 1080×2340 and
        // 2340×1080 both give 2340.
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /** Shares a line about the app with its store link. */
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.app_name));
        // A non-activity context must add FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Requests the interstitial for the next pause (exit, apply success) once Home's daily gift
     * or reward dialog has had its turn.
     */
    public static void loadInterstitial(Context context) {
        // The application context is passed so an activity context is never handed to the ad
        // manager.
        InterstitialAdManager.getInstance().load(context.getApplicationContext());
    }

    /** The one OkHttp client of the app. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** The image content URI of a MediaStore cursor row (its _id column). */
    public static Uri getImageUri(Cursor cursor) {
        return rowUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor);
    }

    /** The video content URI of a MediaStore cursor row (its _id column). */
    public static Uri getVideoUri(Cursor cursor) {
        return rowUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor);
    }

    private static Uri rowUri(Uri collection, Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no _id column,
        // and the cursor must be on a row. For example, _id 42 gives the collection URI with "/42"
        // appended.
        return ContentUris.withAppendedId(collection, cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)));
    }

    /** True while this app's live wallpaper is the system's one. */
    public static boolean isLiveWallpaperActive() {
        return LiveWallpaperManager.Holder.INSTANCE.isActive();
    }

    /** Opens the system's live wallpaper chooser at this app's service; the result comes as request 153. */
    public static void openLiveWallpaperChooser(Activity activity) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, LiveWallpaperService.class));
        // The caller's onActivityResult must match request code 153 to see the chooser's outcome.
        activity.startActivityForResult(intent, 153);
    }

    /** A material's kind, as a wallpaper request takes it (1 a still image). */
    public static int getMaterialKind(WallPaperMaterial material) {
        return material.getMaterialType();
    }
}
