/*
 * Runs the app end to end under Robolectric with native graphics. It starts a local wallpaper
 * server on a free port, points list requests at it through a system property, builds
 * LaunchActivity, and lets 1600 ms of looper time pass so LaunchActivity can open its next screen.
 * That next screen is built from the very intent LaunchActivity started. It then gets about two
 * seconds of real time to receive network answers, has its texts printed, and is drawn to a PNG
 * before the server is stopped.
 */
package com.live.glitter.girly.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.glitter.girly.wallpaper.ui.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import wallpaper.request.ListRequest;
import wallpaper.server.WallpaperServer;

/**
 * Starts the app the way its host does, under Robolectric: LaunchActivity, then whatever it opens.
 * Prints what each screen shows and saves a screenshot of the last one. Not a test: run it with
 * `mvn -B test -Dtest=AppStart` (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The stand-in wallpaper server on a free loopback port, and the setting that points the
        // app's list requests at it.
        WallpaperServer server = WallpaperServer.start(new File("stubs/server"), 0);
        // Set before LaunchActivity is built, so code that reads the property during setup already
        // sees the server's URL.
        System.setProperty(ListRequest.SERVER_PROPERTY, server.baseUrl());
        System.out.println("wallpaper server: " + server.baseUrl());
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        show(launch);
        // Advances the main looper's clock instead of waiting, which runs every message posted
        // with a delay that falls within the 1600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // Relies on LaunchActivity having started an activity by then; getNextStartedActivity
        // returns null when nothing was started.
        Intent next = shadowOf(launch).getNextStartedActivity();
        System.out.println("LaunchActivity finishing: " + launch.isFinishing() + ", opened: " + next.getComponent().getShortClassName());
        // The class comes from the intent's component, so the second screen is whatever
        // LaunchActivity chose; asSubclass throws if that class is not an Activity.
        Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the intent hands its extras to the new activity, as a real start would.
        Activity main = Robolectric.buildActivity(nextClass, next).setup().get();
        settle();
        show(main);
        screenshot(main, "target/screenshots/main.png");
        server.stop();
    }

    private static void settle() throws InterruptedException {
        // Lets network answers and posted work arrive on the main looper.
        for (int i = 0; i < 20; i++) {
            // The real sleep gives background threads time to post their results. idle then runs
            // only what is due on the main looper, without moving its clock. Twenty rounds of 100
            // ms come to about two seconds.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons and other TextView subclasses are printed too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size. createBitmap rejects a width or height of zero, so
        // the activity must already be set up.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
