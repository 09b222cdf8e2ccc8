/*
 * Pairs an accelerometer listener with a one-shot timeout on the main thread. start() turns both
 * on, stop() turns both off, and readings reach the Callback only while started. The started flag
 * makes start() idempotent, so repeated calls neither register twice nor restart the countdown.
 */
package com.live.glitter.girly.wallpaper.wallpaper.render.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Hands the accelerometer's events to a screen while started, and tells it once the given seconds
 * have passed since start() (the lock screen closes itself then). Stopped, it neither listens nor
 * counts. The detail screen's motion timer is this class too.
 */
public class AutoCloseTimer implements SensorEventListener {
    public interface Callback {
        void onSensorChanged(SensorEvent sensorEvent);

        /** The time given to the timer ran out; screens that close then override this. */
        default void onTimeout() {
        }
    }

    private final SensorManager sensorManager;
    private final Sensor sensor;
    private final Callback callback;
    private final long timeoutMillis;
    /**
     * Uses the main looper, so onTimeout always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout;
    private boolean started;

    public AutoCloseTimer(Context context, Callback callback, int seconds) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Null when the device has no accelerometer. start() then only schedules the timeout.
        this.sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.callback = callback;
        // Multiplying by a long keeps large second counts from overflowing an int; 60 gives 60000.
        this.timeoutMillis = seconds * 1000L;
        // One Runnable instance is kept, so removeCallbacks in stop() matches the exact object
        // that was posted.
        this.timeout = callback::onTimeout;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
        handler.postDelayed(timeout, timeoutMillis);
    }

    public void stop() {
        // There is no started check here, so stop() always clears both the pending timeout and the
        // listener.
        started = false;
        handler.removeCallbacks(timeout);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void cancel() {
        stop();
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Drops events that were already queued when stop() unregistered the listener.
        if (started) {
            callback.onSensorChanged(sensorEvent);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
