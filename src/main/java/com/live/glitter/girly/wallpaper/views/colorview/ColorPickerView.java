/*
 * A compound HSV color picker: it inflates a layout with a saturation/value plate, a vertical hue
 * bar, an alpha bar, and old and new color swatches. The current color lives in the shared hsv
 * array plus the separate alpha int. Touch listeners on the bar and plate write into that state,
 * move the matching cursor through its RelativeLayout margins, repaint the new-color swatch and
 * notify the listener. Cursor positions need measured sizes, so a global-layout listener is
 * registered on the root view at the end of the constructor.
 */
package com.live.glitter.girly.wallpaper.views.colorview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.glitter.girly.wallpaper.databinding.ColorPickerViewBinding;

import cute.live.girly.glitter.wallpaper.R;

import wallpaper.app.main.ui.views.color.listeners.ColorPickerLayoutListener;

public class ColorPickerView extends FrameLayout {
    /**
     * Hue in degrees 0–360, then saturation and value in 0–1, as Color.colorToHSV fills the array
     * and Color.HSVToColor reads it; alpha is kept apart as 0–255.
     */
    public final float[] hsv = new float[3];
    public int alpha;
    public OnColorChangedListener listener;
    public boolean alphaEnabled = false;
    public ColorPickerViewBinding binding;

    public ColorPickerView(@NonNull Context context) {
        this(context, null);
    }

    public ColorPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout to this FrameLayout, so the binding's views
        // become its children.
        binding = ColorPickerViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // The starting color is the resource colorPrimary; both swatches show it, so old and new
        // match until the first touch.
        int color = getResources().getColor(R.color.colorPrimary);

        // Initialize color.
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);

        binding.colorPlate.setHue(getColorHue());
        binding.viewOldColor.setBackgroundColor(color);
        binding.newColorView.setBackgroundColor(color);
        // The alpha bar, its overlay and its cursor start hidden, and because alphaEnabled is
        // false at this point the alpha touch listener below is not attached.
        alphaEnabled = false;
        binding.alphaBottomImage.setVisibility(View.GONE);
        binding.viewOverlay.setVisibility(View.GONE);
        binding.alphaCursor.setVisibility(View.GONE);


        binding.hueImage.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            // Down, move and up all update the color, so a tap sets it as well as a drag; any
            // other action returns false.
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
                float y = event.getY();
                if (y < 0.f) {
                    y = 0.f;
                }
                if (y > binding.hueImage.getMeasuredHeight()) {
                    y = binding.hueImage.getMeasuredHeight() - 0.001f; // keep y just inside the bar
                }
                // Top of the bar is 360 and bottom is 0: with a 300 px bar, y = 75 gives 360 - 1.2
                // * 75 = 270, and y = 0 gives 360, which the next line folds to 0 so hue stays in
                // [0, 360).
                float hue = 360f - 360f / binding.hueImage.getMeasuredHeight() * y;
                if (hue == 360f) hue = 0;
                setColorHue(hue);
                // The plate redraws its gradient for the new hue, while saturation and value keep
                // their values.
                binding.colorPlate.setHue(hue);
                layoutHueIndicator(); // update hue cursor
                int newColor = getColor();
                binding.newColorView.setBackgroundColor(newColor);

                if (listener != null) {
                    listener.onColorChanged(getColor());
                }

                // The alpha overlay shows the new hue, so it is rebuilt after every hue change.
                updateAlphaGradient(); // update the overlay gradient of alpha slider
                return true;
            }
            return false;
        });

        if (alphaEnabled) {
            binding.alphaBottomImage.setOnTouchListener((v, event) -> {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
                    float y = event.getY();
                    if (y < 0.f) {
                        y = 0.f;
                    }
                    if (y > binding.hueImage.getMeasuredHeight()) {
                        y = binding.hueImage.getMeasuredHeight() - 0.001f; // keep y just inside the bar
                    }
                    // Top of the bar is opaque: with a 200 px bar, y = 100 gives round(255 - 1.275
                    // * 100) = round(127.5) = 128.
                    int alpha = Math.round(255f - 255f / binding.alphaBottomImage.getMeasuredHeight() * y);
                    setColorAlpha(alpha);
                    layoutAlphaIndicator();

                    // Replaces the top byte of the color with the new alpha and keeps the RGB
                    // bytes.
                    int newColor = getColor() & 0x00FFFFFF | (alpha << 24);
                    binding.newColorView.setBackgroundColor(newColor);

                    if (listener != null) {
                        listener.onColorChanged(getColor());
                    }

                    return true;
                }
                return false;
            });
        }

        // x maps to saturation, 0 at the left edge and 1 at the right; y maps to value, 1 at the
        // top and 0 at the bottom. On a 400 px square, touching (100, 100) gives saturation 0.25
        // and value 0.75.
        binding.colorPlate.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
                float x = event.getX();
                float y = event.getY();
                // Clamping to the plate's bounds keeps saturation and value within 0–1 while a
                // drag leaves the square.
                if (x < 0.f) {
                    x = 0.f;
                }
                if (x > binding.colorPlate.getMeasuredWidth()) {
                    x = binding.colorPlate.getMeasuredWidth();
                }
                if (y < 0.f) {
                    y = 0.f;
                }
                if (y > binding.colorPlate.getMeasuredHeight()) {
                    y = binding.colorPlate.getMeasuredHeight();
                }
                setColorSat(1 / (float) binding.colorPlate.getMeasuredWidth() * x);
                setColorVal(1 - 1 / (float) binding.colorPlate.getMeasuredHeight() * y);
                layoutSatValIndicator();
                binding.newColorView.setBackgroundColor(getColor());
                if (listener != null) {
                    listener.onColorChanged(getColor());
                }
                return true;
            }
            return false;
        });

        // Measured sizes are still zero inside the constructor, so the layout pass is observed on
        // the root view.
        View globalLayoutView = binding.rootView;
        globalLayoutView.getViewTreeObserver().addOnGlobalLayoutListener(new ColorPickerLayoutListener(this, globalLayoutView));
    }

    /**
     * Static entry point that repositions the hue cursor of the given picker.
     */
    public static void refreshHueIndicator(ColorPickerView view) {
        view.layoutHueIndicator();
    }

    private int getColor() {
        // HSVToColor returns an opaque color, so its alpha byte is masked off and the stored alpha
        // is put in its place.
        return Color.HSVToColor(hsv) & 0x00FFFFFF | (alpha << 24);
    }

    private float getColorHue() {
        return hsv[0];
    }

    private float getColorSat() {
        return hsv[1];
    }

    private void setColorAlpha(int alpha) {
        this.alpha = alpha;
    }

    private float getColorVal() {
        return hsv[2];
    }

    private void setColorHue(float hue) {
        hsv[0] = hue;
    }

    private void setColorSat(float sat) {
        hsv[1] = sat;
    }

    private void setColorVal(float val) {
        hsv[2] = val;
    }

    public final void layoutAlphaIndicator() {
        // Alpha 255 puts the cursor at the top and alpha 0 at the bottom: with a 200 px bar, alpha
        // 128 gives y = 200 - 128 * 200 / 255 ≈ 99.6.
        float y = binding.alphaBottomImage.getMeasuredHeight() - getColorAlpha() * binding.alphaBottomImage.getMeasuredHeight() / 255.f;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.alphaCursor.getLayoutParams();
        // Margins are measured from the container's content area, so its padding is subtracted.
        // The cursor sits a third of its width left of the bar, with its vertical centre on y.
        layoutParams.leftMargin = (int) (binding.alphaBottomImage.getLeft() - Math.floor(binding.alphaCursor.getMeasuredWidth() / 3) - binding.containerLayout.getPaddingLeft());
        layoutParams.topMargin = (int) (binding.alphaBottomImage.getTop() + y - Math.floor(binding.alphaCursor.getMeasuredHeight() / 2) - binding.containerLayout.getPaddingTop());
        binding.alphaCursor.setLayoutParams(layoutParams);
    }

    public final void layoutHueIndicator() {
        // Inverse of the touch mapping: on a 300 px bar, hue 270 gives y = 75. Hue 0 gives y equal
        // to the height, which the next line moves to the top, where a touch also yields 0.
        float y = binding.hueImage.getMeasuredHeight() - getColorHue() * binding.hueImage.getMeasuredHeight() / 360.f;
        if (y == binding.hueImage.getMeasuredHeight()) y = 0.f;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.hueCursor.getLayoutParams();
        layoutParams.leftMargin = (int) (binding.hueImage.getLeft() - Math.floor(binding.hueCursor.getMeasuredWidth() / 3) - binding.containerLayout.getPaddingLeft());
        layoutParams.topMargin = (int) (binding.hueImage.getTop() + y - Math.floor(binding.hueCursor.getMeasuredHeight() / 2) - binding.containerLayout.getPaddingTop());
        binding.hueCursor.setLayoutParams(layoutParams);
    }

    public final void layoutSatValIndicator() {
        // Saturation scales the width and (1 - value) scales the height, and the cursor is
        // centered on that point.
        float x = getColorSat() * binding.colorPlate.getMeasuredWidth();
        float y = (1 - getColorVal()) * binding.colorPlate.getMeasuredHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.plateCursor.getLayoutParams();
        layoutParams.leftMargin = (int) (binding.colorPlate.getLeft() + x - Math.floor(binding.plateCursor.getMeasuredWidth() / 2) - binding.containerLayout.getPaddingLeft());
        layoutParams.topMargin = (int) (binding.colorPlate.getTop() + y - Math.floor(binding.plateCursor.getMeasuredHeight() / 2) - binding.containerLayout.getPaddingTop());
        binding.plateCursor.setLayoutParams(layoutParams);
    }

    /** The color's 0–255 alpha; the view's own opacity stays View.getAlpha. */
    public float getColorAlpha() {
        return alpha;
    }

    public final void updateAlphaGradient() {
        // Runs from the fully opaque hue color at the top to transparent at the bottom, over the
        // alpha bar, ignoring the stored alpha.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.HSVToColor(hsv), 0x00000000});
        binding.viewOverlay.setBackgroundDrawable(drawable);
    }

    /**
     * Receives the full ARGB color, including the stored alpha.
     */
    public interface OnColorChangedListener {
        public void onColorChanged(int color);
    }

    public void setListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

}
