/*
 * Runs the live wallpaper service's engine and the lock-screen activity under Robolectric, with a
 * fake surface and sensors. Frames implements SurfaceHolder and records the shadow canvas
 * description of the last posted frame, so the tests check what was drawn, and where, by matching
 * text. Helpers write a real PNG to the cache, add an accelerometer, push readings to every
 * registered listener, and make this service the chosen wallpaper component. The tests use these
 * to check apply requests, tilt, screen-off handling and the lock screen's auto-close timer.
 */
package com.live.glitter.girly.wallpaper.wallpaper.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.live.glitter.girly.wallpaper.data.local.LocalWallpaper;
import com.live.glitter.girly.wallpaper.databinding.ActivityLiveLockBinding;
import com.live.glitter.girly.wallpaper.manager.LiveWallpaperManager;
import com.live.glitter.girly.wallpaper.ui.activity.LiveLockActivity;
import com.live.glitter.girly.wallpaper.views.LockerSliderView;
import com.live.glitter.girly.wallpaper.wallpaper.render.sensor.AutoCloseTimer;
import com.wallpaper.live.app.core.data.request.ApplyRequest;
import com.wallpaper.live.app.core.setter.WallpaperSetter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import common.util.AppHelper;
import glitter.wallpaper.app.core.common.settings.ColorStateHolder;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A 100x200 wallpaper surface that keeps what its last posted frame drew. */
    static class Frames implements SurfaceHolder {
        /**
         * Stays empty until the first unlockCanvasAndPost; each post replaces it.
         */
        String frame = "";

        /**
         * Each lock hands out a canvas on a new blank 100x200 bitmap, so one frame's drawing never
         * carries into the next.
         */
        public Canvas lockCanvas() { return new Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)); }
        public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        public void unlockCanvasAndPost(Canvas canvas) { frame = shadowOf(canvas).getDescription(); }
        public void addCallback(Callback callback) { }
        public void removeCallback(Callback callback) { }
        public boolean isCreating() { return false; }
        public void setType(int type) { }
        public void setFixedSize(int width, int height) { }
        public void setSizeFromLayout() { }
        public void setFormat(int format) { }
        public void setKeepScreenOn(boolean screenOn) { }
        public Rect getSurfaceFrame() { return new Rect(0, 0, 100, 200); }
        public Surface getSurface() { return null; }
    }

    private String image() throws Exception {
        // A 40x80 solid magenta PNG; tests look for its path in the drawn frame's description.
        File file = new File(app.getCacheDir(), "applied.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private void pickOurLiveWallpaper() throws Exception {
        // setWallpaperComponent needs this permission granted first.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, LiveWallpaperService.class));
    }

    private Sensor accelerometer() {
        // Added to the sensor manager so that code registering for an accelerometer gets this one.
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, float x) {
        // Only x carries the value; y and z are zero. The event goes to every listener registered
        // with the manager.
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{x, 0, 0}).build();
        shadowOf(app.getSystemService(SensorManager.class)).sendSensorEventToListeners(event);
    }

    @Test
    public void serviceKeepsAndDrawsTheAppliedWallpaperFollowsTiltAndIsActiveOnlyOncePicked() throws Exception {
        String path = image();
        Sensor sensor = accelerometer();
        // The request is posted before the service exists, so the engine must pick up a value that
        // was already set. It must then keep it as the local wallpaper with type 1.
        ApplyRequest request = ApplyRequest.newRequest();
        request.kind = 1;
        request.path = path;
        request.prepare();
        WallpaperSetter.Holder.INSTANCE.wallpaperRequest.setValue(request);
        // Not active yet, because no wallpaper component has been chosen.
        assertFalse(AppHelper.isLiveWallpaperActive());

        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        Frames frames = new Frames();
        engine.onCreate(frames);
        // The size change must lead to a drawn frame, which the next assertion checks.
        engine.onSurfaceChanged(frames, PixelFormat.RGBA_8888, 100, 200);
        // 40x80 filling 100x200 with a tenth to spare: 110x220, centred
        assertTrue(frames.frame, frames.frame.contains(path + " at (-5,-10) with height=220 and width=110"));
        LocalWallpaper kept = LiveWallpaperManager.Holder.INSTANCE.getLocalWallpaper();
        assertEquals(path, kept.path);
        assertEquals(1, kept.type);

        engine.onVisibilityChanged(true);
        send(sensor, SensorManager.GRAVITY_EARTH);
        // A full-gravity tilt along x must move the picture from x -5 to -10, using all 10 px of
        // spare width, while y stays at -10.
        assertTrue(frames.frame, frames.frame.contains(path + " at (-10,-10)"));

        pickOurLiveWallpaper();
        // Active only now that the component is chosen, and LiveWallpaperManager must agree.
        assertTrue(AppHelper.isLiveWallpaperActive());
        assertTrue(LiveWallpaperManager.Holder.INSTANCE.isActive());

        // a lock screen request made later is the wallpaper now
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        ApplyRequest lock = ApplyRequest.newLiveRequest();
        lock.kind = 2;
        lock.path = path + ".lock";
        lock.prepare();
        WallpaperSetter.Holder.INSTANCE.lockRequest.setValue(lock);
        // Posting to lockRequest must replace the kept wallpaper, so its path now ends in ".lock".
        assertEquals(lock.path, LiveWallpaperManager.Holder.INSTANCE.getLocalWallpaper().path);
        engine.onDestroy();
    }

    @Test
    public void screenOffOpensTheLockScreenOverTheKeyguardWhichClosesAfter60sShownOrOnUnlock() throws Exception {
        // The service is created so that it handles screen-off. With the setting off, the
        // broadcast must start nothing.
        Robolectric.buildService(LiveWallpaperService.class).create();
        pickOurLiveWallpaper();
        ColorStateHolder.Holder.INSTANCE.setLockScreenEnabled(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the setting on, the same broadcast must start LiveLockActivity.
        ColorStateHolder.Holder.INSTANCE.setLockScreenEnabled(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveLockActivity.class.getName(), started.getComponent().getClassName());

        // The timer needs a stored wallpaper and a shown keyguard.
        LiveWallpaperManager.Holder.INSTANCE.setLocalWallpaper(new LocalWallpaper(image(), 1));
        shadowOf(app.getSystemService(KeyguardManager.class)).setInRestrictedInputMode(true);
        ActivityController<LiveLockActivity> controller = Robolectric.buildActivity(LiveLockActivity.class, started).setup();
        LiveLockActivity lock = controller.get();
        // The 30 s shown before the pause don't count: after resuming, 59 s leave it open and one
        // more second closes it. So the full 60 s restarts each time the screen is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse("the timer waits while hidden", lock.isFinishing());
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(lock.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(lock.isFinishing());

        // the keyguard gone, the next showing closes it
        controller = Robolectric.buildActivity(LiveLockActivity.class, started).setup();
        // Once restricted input mode is off, the next pause and resume must finish the activity at
        // once.
        shadowOf(app.getSystemService(KeyguardManager.class)).setInRestrictedInputMode(false);
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void withNoWallpaperTheLockScreenShowsTheSystemOneAndSlidingUpUnlocks() {
        shadowOf(app.getSystemService(KeyguardManager.class)).setInRestrictedInputMode(true);
        LiveLockActivity lock = Robolectric.buildActivity(LiveLockActivity.class).setup().get();
        // With no wallpaper stored, the window must show the system wallpaper and no timer is
        // created.
        assertTrue((lock.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER) != 0);
        assertNull(lock.autoCloseTimer);
        LockerSliderView slider = ((ActivityLiveLockBinding) lock.binding).sliderView;
        long now = SystemClock.uptimeMillis();
        // Touches start at the bottom edge of the slider. Lifting at 80% of its height springs
        // back, while lifting at half its height unlocks, so the threshold lies between a 20% and
        // a 50% slide.
        float bottom = slider.getHeight();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, bottom, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, bottom * 0.8f, 0));
        assertFalse("a short slide springs back", lock.isFinishing());
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, bottom, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, bottom / 2, 0));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void timerHandsSensorEventsOnOnlyWhileStarted() {
        Sensor sensor = accelerometer();
        List<SensorEvent> received = new ArrayList<>();
        // Readings before start and after stop must be dropped, so only the x = 2 event is
        // received.
        AutoCloseTimer timer = new AutoCloseTimer(app, received::add, 60);
        send(sensor, 1);
        timer.start();
        send(sensor, 2);
        timer.stop();
        send(sensor, 3);
        assertEquals(1, received.size());
        assertEquals(2f, received.get(0).values[0], 0f);
    }
}
