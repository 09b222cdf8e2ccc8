/*
 * Runs the live wallpaper. The service listens for screen-off broadcasts for as long as it exists.
 * Each engine observes WallpaperSetter's two request streams, stores the newer request as
 * LiveWallpaperManager's LocalWallpaper, decodes that file into a bitmap and redraws. An
 * AutoCloseTimer owned by each engine runs only while the wallpaper is visible, and its
 * accelerometer readings set a tilt value that shifts the drawing. Drawing works only between
 * onSurfaceChanged and onSurfaceDestroyed, because draw() needs the stored holder.
 */
package com.live.glitter.girly.wallpaper.wallpaper.render;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.live.glitter.girly.wallpaper.data.local.LocalWallpaper;
import com.live.glitter.girly.wallpaper.manager.LiveWallpaperManager;
import com.live.glitter.girly.wallpaper.ui.activity.LiveLockActivity;
import com.live.glitter.girly.wallpaper.wallpaper.render.sensor.AutoCloseTimer;
import com.wallpaper.live.app.core.data.request.ApplyRequest;
import com.wallpaper.live.app.core.setter.WallpaperSetter;

import glitter.wallpaper.app.core.common.settings.ColorStateHolder;

/**
 * The app's live wallpaper. It keeps the last request the apply step posted to WallpaperSetter
 * (home or lock screen) as the LocalWallpaper, draws that image over the surface, shifted sideways
 * as the phone tilts, and, while the lock screen setting is on, opens LiveLockActivity when the
 * screen goes off.
 */
public class LiveWallpaperService extends WallpaperService {
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * service, whatever engines come and go.
     */
    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // All three must hold. The lock screen setting is on, the manager reports active, and
            // no LiveLockActivity is already up. The last check keeps repeated screen-off events
            // from starting a second lock screen.
            if (ColorStateHolder.Holder.INSTANCE.isLockScreenEnabled() && LiveWallpaperManager.Holder.INSTANCE.isActive() && !LiveLockActivity.lockActive) {
                // A service has no task of its own, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                startActivity(new Intent(context, LiveLockActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Screen-off is a system broadcast, so it still reaches this receiver although the
        // receiver is registered as not exported.
        ContextCompat.registerReceiver(this, screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
        return new LiveEngine();
    }

    /**
     * The system may create several engines. Each one has its own timer, bitmap, surface holder
     * and observer registrations.
     */
    public class LiveEngine extends Engine implements AutoCloseTimer.Callback, Observer<ApplyRequest> {
        private final WallpaperSetter setter = WallpaperSetter.Holder.INSTANCE;
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private AutoCloseTimer timer;
        private SurfaceHolder holder;
        private Bitmap bitmap;
        /** The request the bitmap was loaded from; each stream hands its value on again when observed. */
        private ApplyRequest shown;
        private final Rect target = new Rect();
        /** Sideways tilt, -1 to 1. */
        private float tilt;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // After 60 seconds the timer calls onTimeout. LiveEngine keeps the empty default, so
            // here the timer matters only for its sensor feed.
            timer = new AutoCloseTimer(getApplicationContext(), this, 60);
            // Decodes whatever wallpaper the manager already holds, so a new engine has an image
            // before either stream delivers anything.
            load();
            // observeForever has no lifecycle to end it, so onDestroy must remove both observers.
            // If a stream already holds a value, onChanged runs at once.
            setter.wallpaperRequest.observeForever(this);
            setter.lockRequest.observeForever(this);
        }

        /** Either stream changed: the later of the two requests is the wallpaper now. */
        @Override
        public void onChanged(ApplyRequest changed) {
            ApplyRequest home = setter.wallpaperRequest.getValue();
            ApplyRequest lock = setter.lockRequest.getValue();
            // Lock wins only when it exists and home is null or strictly older. For example,
            // home.time 100 and lock.time 200 picks lock; equal times pick home.
            ApplyRequest request = lock == null || home != null && home.time >= lock.time ? home : lock;
            // This is an identity check. Both streams call this method, and each replays its
            // current value when observed, so the same request object arriving again is not
            // decoded again.
            if (request == shown) {
                return;
            }
            shown = request;
            // Stored in the manager because load() reads the wallpaper from there, not from the
            // request.
            LiveWallpaperManager.Holder.INSTANCE.setLocalWallpaper(new LocalWallpaper(request.path, request.kind));
            load();
            draw();
        }

        private void load() {
            LocalWallpaper wallpaper = LiveWallpaperManager.Holder.INSTANCE.getLocalWallpaper();
            // Decodes at full size on the calling thread. The result is null when there is no
            // wallpaper, no path or an undecodable file, and draw() then paints plain black.
            bitmap = wallpaper == null || wallpaper.path == null ? null : BitmapFactory.decodeFile(wallpaper.path);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            // Kept so that draw() can lock a canvas from outside the surface callbacks, such as
            // from sensor events.
            holder = surfaceHolder;
            draw();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            // Once this is null, draw() returns without touching a surface that no longer exists.
            holder = null;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                // Sensor events and the countdown run only while visible. start() ignores repeat
                // calls, so visibility flapping never registers twice.
                timer.start();
                draw();
            } else {
                timer.stop();
            }
        }

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // values[0] is the sideways acceleration. Dividing by gravity and clamping gives -1 to
            // 1; for example, 4.9 m/s² gives about 0.5, and anything past 9.81 gives 1.
            tilt = Math.max(-1f, Math.min(1f, sensorEvent.values[0] / SensorManager.GRAVITY_EARTH));
            draw();
        }

        @Override
        public void onDestroy() {
            // Stops the sensor first and detaches both observers, so no callback can redraw a
            // destroyed engine.
            timer.stop();
            setter.wallpaperRequest.removeObserver(this);
            setter.lockRequest.removeObserver(this);
            super.onDestroy();
        }

        /** Black, then the image filling the surface with a tenth to spare for the tilt. */
        private void draw() {
            Canvas canvas = holder == null ? null : holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            canvas.drawColor(Color.BLACK);
            if (bitmap != null) {
                // Cover scaling: the larger ratio makes the image fill both sides, and 1.1 adds
                // 10% overflow for the tilt. For example, a 1080x2400 surface and a 1000x2000
                // bitmap give ratios 1.08 and 1.2, a scale of 1.32 and an image of 1320x2640.
                float scale = 1.1f * Math.max(canvas.getWidth() / (float) bitmap.getWidth(), canvas.getHeight() / (float) bitmap.getHeight());
                int width = Math.round(bitmap.getWidth() * scale);
                int height = Math.round(bitmap.getHeight() * scale);
                // The overflow here is negative, and (1 + tilt) scales it from 0 up to twice half
                // the overflow. With the numbers above the half overflow is -120, so left is 0 at
                // tilt -1, -120 at tilt 0 and -240 at tilt 1.
                int left = Math.round((canvas.getWidth() - width) / 2f * (1 + tilt));
                // Vertical position ignores tilt and is always centred: (2400 - 2640) / 2 = -120.
                int top = (canvas.getHeight() - height) / 2;
                target.set(left, top, left + width, top + height);
                canvas.drawBitmap(bitmap, null, target, paint);
            }
            // Every canvas that lockCanvas returned must be posted, or the surface stays locked.
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
