/*
 * Holds the glitter values in one ApplyOptions and edits them through one panel at a time. Each
 * button goes through startPanel, which snapshots the values into saved, marks the button and
 * clears the tools container before openLevel or openOptions fills it. openButton records which
 * panel is open and is null when none is; cancel and closePanel stop at that check when it is
 * null. The listeners on the panel's widgets write straight into values and call changed.
 */
package com.live.glitter.girly.wallpaper.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.live.glitter.girly.wallpaper.databinding.LayoutGlitterAdjustBinding;
import com.live.glitter.girly.wallpaper.databinding.LayoutGlitterProgressBinding;
import com.live.glitter.girly.wallpaper.databinding.LayoutGlitterToggleBinding;
import com.wallpaper.live.app.core.data.request.ApplyOptions;

import cute.live.girly.glitter.wallpaper.R;

/**
 * The glitter editor's adjust bar. Density, size and speed each open a titled seek bar (0 to 100)
 * in the tools container; the toggle button opens the auto-detect, 3D, invert and texture
 * options. Every change reaches the listener at once, so the preview follows it. cancel() puts
 * back the values the open panel started with, confirm() keeps them; both close the panel.
 */
public class GlitterAdjustView extends FrameLayout {
    /**
     * These select which of the three levels a seek-bar panel reads and writes, and they are only
     * compared inside openLevel.
     */
    private static final int DENSITY = 0;
    private static final int SIZE = 1;
    private static final int SPEED = 2;

    public interface Listener {
        /** A level or an option changed. */
        void onGlitterChanged(GlitterAdjustView view);

        /** A panel opened (true) or closed (false). */
        void onPanelShown(boolean shown);
    }

    public final LayoutGlitterAdjustBinding binding;
    public Listener listener;
    /** The glitter fields of these options are the values being adjusted. */
    public ApplyOptions values = new ApplyOptions();
    /**
     * Snapshot taken when the current panel opened; cancel copies it back into values.
     */
    private ApplyOptions saved;
    /**
     * The selected button of the open panel, or null while the tools container is hidden.
     */
    private ImageView openButton;

    public GlitterAdjustView(Context context) {
        this(context, null);
    }

    public GlitterAdjustView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutGlitterAdjustBinding.inflate(LayoutInflater.from(context), this, true);
        binding.densityButton.setOnClickListener(v -> openLevel(binding.densityButton, DENSITY, R.string.glitter_density));
        binding.sizeButton.setOnClickListener(v -> openLevel(binding.sizeButton, SIZE, R.string.glitter_size));
        binding.speedButton.setOnClickListener(v -> openLevel(binding.speedButton, SPEED, R.string.glitter_speed));
        binding.toggleButton.setOnClickListener(v -> openOptions());
    }

    /** Copies the glitter fields (levels and options) of from into to, and returns to. */
    public static <T extends ApplyOptions> T copyGlitter(ApplyOptions from, T to) {
        to.density = from.density;
        to.size = from.size;
        to.speed = from.speed;
        to.autoDetect = from.autoDetect;
        to.use3d = from.use3d;
        to.invert = from.invert;
        to.texture = from.texture;
        return to;
    }

    /** Drops what the open panel changed and closes it. */
    public void cancel() {
        if (openButton == null) return;
        // For example, density is 40 when its panel opens and is dragged to 70, then cancel runs:
        // values.density is 40 again, and the listener hears the panel close and then a change, so
        // the preview goes back.
        copyGlitter(saved, values);
        closePanel();
        changed();
    }

    /** Keeps what the open panel changed and closes it. */
    public void confirm() {
        closePanel();
    }

    private boolean startPanel(ImageView button) {
        // Tapping the open panel's own button again leaves the panel as it is, so its snapshot and
        // widgets are kept.
        if (openButton == button) return false;
        // Switching panels keeps the first panel's changes; cancel only undoes the one now open.
        if (openButton != null) openButton.setSelected(false);
        // If density went from 40 to 70 in its panel, opening size snapshots 70, so a cancel there
        // leaves density at 70.
        saved = copyGlitter(values, new ApplyOptions());
        openButton = button;
        button.setSelected(true);
        binding.toolsContainer.removeAllViews();
        binding.toolsContainer.setVisibility(VISIBLE);
        if (listener != null) listener.onPanelShown(true);
        return true;
    }

    private void openLevel(ImageView button, int which, int title) {
        if (!startPanel(button)) return;
        LayoutGlitterProgressBinding panel = LayoutGlitterProgressBinding.inflate(LayoutInflater.from(getContext()), binding.toolsContainer, true);
        panel.titleView.setText(title);
        // The starting position is set before the listener is attached, so opening a panel does
        // not report a change.
        panel.progressSeekBar.setProgress(which == DENSITY ? values.density : which == SIZE ? values.size : values.speed);
        panel.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (which == DENSITY) {
                    values.density = progress;
                } else if (which == SIZE) {
                    values.size = progress;
                } else {
                    values.speed = progress;
                }
                changed();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void openOptions() {
        if (!startPanel(binding.toggleButton)) return;
        LayoutGlitterToggleBinding panel = LayoutGlitterToggleBinding.inflate(LayoutInflater.from(getContext()), binding.toolsContainer, true);
        // Each box gets its state before its listener, as with the seek bar, so opening this panel
        // reports nothing.
        panel.autoDetectBox.setChecked(values.autoDetect);
        panel.autoDetectBox.setOnCheckedChangeListener((box, checked) -> {
            values.autoDetect = checked;
            changed();
        });
        panel.invertBox.setChecked(values.invert);
        panel.invertBox.setOnCheckedChangeListener((box, checked) -> {
            values.invert = checked;
            changed();
        });
        panel.textureBox.setChecked(values.texture);
        panel.textureBox.setOnCheckedChangeListener((box, checked) -> {
            values.texture = checked;
            changed();
        });
        // 3D is a text button, so its state shows as selected rather than checked.
        panel.use3dButton.setSelected(values.use3d);
        panel.use3dButton.setOnClickListener(v -> {
            values.use3d = !values.use3d;
            v.setSelected(values.use3d);
            changed();
        });
    }

    private void closePanel() {
        if (openButton == null) return;
        openButton.setSelected(false);
        openButton = null;
        // The panel's widgets are discarded, and the next panel is inflated fresh from values.
        binding.toolsContainer.removeAllViews();
        binding.toolsContainer.setVisibility(GONE);
        // This is only sent when a panel was actually open, because of the null check above.
        if (listener != null) listener.onPanelShown(false);
    }

    private void changed() {
        if (listener != null) listener.onGlitterChanged(this);
    }
}
