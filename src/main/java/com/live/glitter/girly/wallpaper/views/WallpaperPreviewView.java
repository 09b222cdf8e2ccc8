/*
 * Keeps the material it shows and recomputes the renderer's file from it in showFile, both when
 * the material is set and on every startPlay or resume. setLocalWallpaperPath clears that
 * material, so later play calls leave its path alone. The play, pause, release and sensor calls
 * pass straight through to glSurface.
 */
package com.live.glitter.girly.wallpaper.views;

import android.content.Context;
import android.hardware.SensorEvent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.live.glitter.girly.wallpaper.data.local.WallpaperConfig;
import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.databinding.LayoutWallpaperPreviewBinding;
import com.wallpaper.live.app.core.setter.WallpaperSetter;

import wallpaper.download.WallpaperDownloader;

/**
 * A wallpaper's preview: its big image underneath and, once it is downloaded, the renderer
 * (glSurface) showing the downloaded file (for Add_Wallpaper the cropped picture), with the
 * loading view up until then.
 */
public class WallpaperPreviewView extends FrameLayout {
    public final LayoutWallpaperPreviewBinding binding;
    private WallPaperMaterial material;

    public WallpaperPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutWallpaperPreviewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setMaterial(WallPaperMaterial material) {
        this.material = material;
        // The big image loads separately from the download, so it shows beneath the loading view
        // until the file is ready.
        Glide.with(this).load(material.getBigImg()).into(binding.backgroundImage);
        showFile();
    }

    /** The loading view until the material is downloaded, then its file in the renderer. */
    private void showFile() {
        boolean downloaded = WallpaperDownloader.isDownloaded(material);
        binding.loadingView.setVisibility(downloaded ? View.GONE : View.VISIBLE);
        // Add_Wallpaper counts as downloaded: its file is the user's cropped picture.
        String path = "Add_Wallpaper".equals(material.getName()) ? WallpaperSetter.Holder.INSTANCE.getPath()
                : WallpaperDownloader.getFilePath(material);
        // A null path is passed while the file is missing, so a previous material's file does not
        // stay in the renderer.
        binding.glSurface.setPath(downloaded ? path : null);
    }

    /** Shows an applied wallpaper's file. */
    public void setLocalWallpaperPath(WallpaperConfig config) {
        // Cleared so that startPlay does not replace this path with a material's file.
        material = null;
        binding.loadingView.setVisibility(View.GONE);
        binding.glSurface.setPath(config.path);
    }

    /**
     * Shows the material's file if it was downloaded since it was set. The stand-in renderer
     * keeps only its play state, so restart changes nothing.
     */
    public void startPlay(boolean restart) {
        // The download is checked again first, so a file that finished while paused reaches the
        // renderer before play starts.
        if (material != null) showFile();
        binding.glSurface.startPlay();
    }

    public void stopPlay() {
        binding.glSurface.stopPlay();
    }

    public void resume(boolean restart) {
        startPlay(restart);
    }

    public void pause() {
        stopPlay();
    }

    public void release() {
        binding.glSurface.release();
    }

    public void setSensorEvent(SensorEvent event) {
        binding.glSurface.setSensorEvent(event);
    }
}
