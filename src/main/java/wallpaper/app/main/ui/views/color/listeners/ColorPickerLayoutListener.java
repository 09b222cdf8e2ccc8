/*
 * A one-shot layout listener: once the picker's sizes are known, it places the hue,
 * saturation-value and alpha cursors.
 */
package wallpaper.app.main.ui.views.color.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import com.live.glitter.girly.wallpaper.views.colorview.ColorPickerView;

/**
 * Places the picker's cursors once its views are measured, then stops listening.
 */
public class ColorPickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ColorPickerView pickerView;
    public final View layoutView;

    public ColorPickerLayoutListener(ColorPickerView pickerView, View layoutView) {
        this.pickerView = pickerView;
        this.layoutView = layoutView;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so any layout pass started by moving the cursors cannot run this again.
        layoutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ColorPickerView.refreshHueIndicator(pickerView);
        pickerView.layoutSatValIndicator();
        pickerView.layoutAlphaIndicator();
    }
}
