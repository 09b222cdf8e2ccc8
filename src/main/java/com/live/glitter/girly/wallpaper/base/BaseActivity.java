/*
 * Generic base screen. onCreate casts createBinding's result to T, sets its root as content, then
 * calls four empty hooks in a fixed order; subclasses override only the ones they need. It tracks
 * whether it is in the foreground between onResume and onPause, and supplies page and event names
 * from the class's simple name. runDelayed posts work to the shared main handler and drops it if
 * the activity is finishing or destroyed by the time it runs.
 */
package com.live.glitter.girly.wallpaper.base;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorEvent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.live.glitter.girly.wallpaper.common.handler.MainHandler;

/**
 * Every screen inflates its binding in createBinding, then builds its views in initView,
 * subscribes in initObservers, loads in initData and then sets up views in initViews, in that
 * order.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;
    public boolean isForeground;
    /** The live wallpaper chooser came back without RESULT_OK (WallpaperDetailActivity.onChooserResult). */
    public boolean returnedFromSettings = false;

    @NonNull
    public abstract ViewBinding createBinding();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unchecked because of erasure: a subclass returning a different binding class
        // fails only where a T-typed member is first used, not here.
        binding = (T) createBinding();
        setContentView(binding.getRoot());
        initView();
        initObservers();
        initData();
        // after initData: the gallery finds its views and reads its intent there
        initViews();
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initObservers() {
    }

    public void initData() {
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public String getPageKey() {
        return getPageName();
    }

    public String getBackEventName() {
        // For example, MainActivity yields "MainActivity_back".
        return getPageName() + "_back";
    }

    public String getAppOpenAdName() {
        // null here means the screen names no ad unless a subclass overrides this.
        return null;
    }

    public String getBackAdName() {
        return null;
    }

    /**
     * Motion sensor events for screens that follow the device's tilt.
     */
    public void onSensorChanged(SensorEvent event) {
    }

    public void removeListenerAndFinish() {
        finish();
    }

    public void runDelayed(Runnable runnable, long delayMillis) {
        MainHandler.handler.postDelayed(() -> {
            // The delay can outlast the screen; the check keeps the runnable from touching views
            // of an activity that is going away.
            if (!isFinishing() && !isDestroyed()) {
                runnable.run();
            }
        }, delayMillis);
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }
}
