/*
 * Shows the applied live wallpaper over the lock screen, rendered by a GL surface fed with sensor
 * events, with a slider view on top. It only stays while the keyguard is locked: onStart and
 * onResume finish it once the device is unlocked. The static lockActive flag is true from initView
 * until finish. When there is no wallpaper path, the system wallpaper shows behind the slider
 * instead. For wallpaper types 1 and 2, an AutoCloseTimer is started in onStart and cancelled in
 * onStop and onDestroy, and its timeout finishes the screen.
 */
package com.live.glitter.girly.wallpaper.ui.activity;

import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.SensorEvent;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.glitter.girly.wallpaper.app.WallGlitterApplication;
import com.live.glitter.girly.wallpaper.base.BaseActivity;
import com.live.glitter.girly.wallpaper.data.local.LocalWallpaper;
import com.live.glitter.girly.wallpaper.data.local.WallpaperConfig;
import com.live.glitter.girly.wallpaper.databinding.ActivityLiveLockBinding;
import com.live.glitter.girly.wallpaper.manager.LiveWallpaperManager;
import com.live.glitter.girly.wallpaper.views.LockerSliderView;
import com.live.glitter.girly.wallpaper.wallpaper.render.sensor.AutoCloseTimer;

import common.util.AppHelper;

public class LiveLockActivity extends BaseActivity<ActivityLiveLockBinding> implements AutoCloseTimer.Callback {
    public AutoCloseTimer autoCloseTimer;
    public LocalWallpaper localWallpaper;
    /**
     * Static, so it is shared by all instances; it is set in initView and cleared in finish.
     */
    public static boolean lockActive;

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Each sensor reading is passed straight to the GL surface.
        this.binding.glSurface.setSensorEvent(sensorEvent);
    }

    /** Types 1 and 2 close 60 s after the screen shows. */
    @Override
    public void onTimeout() {
        finish();
    }

    @Override
    public void initData() {
    }

    @Override
    @NonNull
    public ViewBinding createBinding() {
        return ActivityLiveLockBinding.inflate(getLayoutInflater());
    }

    @Override
    public void finish() {
        super.finish();
        lockActive = false;
    }

    @Override
    public void initView() {
        lockActive = true;
        // Below API 27 the window flag is used; from 27 the activity method replaces it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        } else {
            setShowWhenLocked(true);
        }
        this.localWallpaper = LiveWallpaperManager.Holder.INSTANCE.getLocalWallpaper();
        AppHelper.setStatusBarColor(this, Color.TRANSPARENT);
        this.binding.sliderView.setListener(new LockerSliderView.Listener() {
        });
        WallpaperConfig wallpaperConfig = this.localWallpaper;
        // With no wallpaper or an empty path, FLAG_SHOW_WALLPAPER shows the system wallpaper.
        // The return comes before a timer or render path is set, so the lifecycle
        // methods find autoCloseTimer null.
        if (wallpaperConfig == null || TextUtils.isEmpty(wallpaperConfig.path)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
            this.binding.sliderView.showWithoutWallpaper();
            return;
        }
        // Only types 1 and 2 get an auto-close timer; other types stay up until the device is
        // unlocked or the screen is finished another way.
        int type = this.localWallpaper.type;
        if (type == 1 || type == 2) {
            this.autoCloseTimer = new AutoCloseTimer(getApplicationContext(), this, 60);
        }
        this.binding.glSurface.setLocalWallpaperPath(this.localWallpaper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding.glSurface.release();
        AutoCloseTimer autoCloseTimer = this.autoCloseTimer;
        if (autoCloseTimer != null) {
            autoCloseTimer.cancel();
            this.autoCloseTimer = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyguardManager keyguardManager = WallGlitterApplication.instance.keyguardManager;
        // inKeyguardRestrictedInputMode is false once the keyguard is dismissed, so resuming on an
        // unlocked device closes this screen.
        if (keyguardManager != null && !keyguardManager.inKeyguardRestrictedInputMode()) {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        KeyguardManager keyguardManager = WallGlitterApplication.instance.keyguardManager;
        // This is the same unlock check. Returning here keeps the surface from resuming and the
        // timer from starting for a screen that is already finishing.
        if (keyguardManager != null && !keyguardManager.inKeyguardRestrictedInputMode()) {
            finish();
            return;
        }
        this.binding.glSurface.resume(false);
        AutoCloseTimer autoCloseTimer = this.autoCloseTimer;
        if (autoCloseTimer != null) {
            autoCloseTimer.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing the surface and cancelling the timer mirror onStart, so nothing renders or
        // counts down while the screen is hidden.
        this.binding.glSurface.pause();
        AutoCloseTimer autoCloseTimer = this.autoCloseTimer;
        if (autoCloseTimer != null) {
            autoCloseTimer.cancel();
        }
    }
}
