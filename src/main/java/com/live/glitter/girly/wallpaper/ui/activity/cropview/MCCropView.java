/*
 * Wraps the crop image view and two overlay buttons in one panel. The pan and zoom state lives in
 * the image view, and only a click on the accept overlay reads it back.
 */
package com.live.glitter.girly.wallpaper.ui.activity.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.live.glitter.girly.wallpaper.databinding.ViewCropBinding;

/**
 * Shows a bitmap to crop to the screen's shape: the image is moved and zoomed under the frame;
 * accept hands the part inside the frame to the listener, back cancels.
 */
public class MCCropView extends FrameLayout {

    public final ViewCropBinding binding;
    public OnCropListener listener;

    public MCCropView(@NonNull Context context, Bitmap bitmap) {
        super(context);
        // fills the panel it is added to
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        binding = ViewCropBinding.inflate(LayoutInflater.from(context), this, true);
        binding.imageDisplay.setImageBitmap(bitmap);
        // The crop is taken at click time, so it reflects the latest pan and zoom; with no
        // listener set, both clicks do nothing.
        binding.acceptOverlay.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCrop(binding.imageDisplay.getCroppedBitmap());
            }
        });
        binding.backOverlay.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    /**
     * This replaces any earlier listener, because only one is kept.
     */
    public void setOnResultBmpListener(OnCropListener listener) {
        this.listener = listener;
    }

    public interface OnCropListener {
        void onCrop(Bitmap bitmap);

        void onCancel();
    }
}
