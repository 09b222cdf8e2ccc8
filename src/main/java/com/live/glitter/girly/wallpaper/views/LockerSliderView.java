/*
 * Runs a self-rescheduling clock while attached and turns a vertical drag into either an unlock
 * call or a spring-back. The ticker starts in onAttachedToWindow and is removed in
 * onDetachedFromWindow, so it posts only while the view is in a window. The drag moves the
 * inflated content rather than this view, and the unlock goes to the listener, whose default
 * finishes the activity.
 */
package com.live.glitter.girly.wallpaper.views;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.live.glitter.girly.wallpaper.databinding.LayoutLockerSliderBinding;

/**
 * The lock screen's clock: time and date over a dimming mask, kept current each minute. Sliding
 * it up by a third of its height unlocks; anything less springs back.
 */
public class LockerSliderView extends FrameLayout {
    public interface Listener {
        /** The user slid the lock screen away; its screen closes unless a listener says otherwise. */
        default void onUnlock(Activity activity) {
            activity.finish();
        }
    }

    private final LayoutLockerSliderBinding binding;
    private Listener listener;
    /**
     * Raw screen Y of the finger at ACTION_DOWN, from which every slide is measured.
     */
    private float downY;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            binding.timeView.setText(DateFormat.format(DateFormat.is24HourFormat(getContext()) ? "HH:mm" : "h:mm", now));
            binding.dateView.setText(DateFormat.format("EEEE, MMMM d", now));
            // This waits until the next whole minute rather than a fixed 60 s: at 25 s past the
            // minute the delay is 60000 - 25000 = 35000 ms, so the clock changes when the minute
            // does.
            postDelayed(this, 60_000 - now % 60_000);
        }
    };

    public LockerSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutLockerSliderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The system wallpaper shows behind the clock as it is, with no mask. */
    public void showWithoutWallpaper() {
        binding.maskView.setVisibility(View.GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ticker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = binding.getRoot();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // min keeps the offset at 0 or below, so the content follows the finger upward
                // only.
                content.setTranslationY(Math.min(0, event.getRawY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
                // With a height of 1800 px, the finger must end more than 600 px above where it
                // went down; without a listener, or when the context is not an Activity, even a
                // long slide springs back.
                if (downY - event.getRawY() > getHeight() / 3f && listener != null && getContext() instanceof Activity) {
                    listener.onUnlock((Activity) getContext());
                    return true;
                }
                // falls through: a short slide springs back
            case MotionEvent.ACTION_CANCEL:
                content.animate().translationY(0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
