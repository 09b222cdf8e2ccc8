/*
 * Shows one wallpaper on a GL surface, with a single button that downloads it, shows download
 * progress and applies it once it is on disk. The material is handed over through the static
 * pendingMaterial, which initView takes and clears; without one the screen closes. The activity
 * registers with the shared WallpaperDownloader for download callbacks and filters them by the
 * material's URL. refreshButtonState rebuilds the button text and progress level from the
 * downloader's state. For types 1 and 2, an auto-close timer runs while the screen is started.
 */
package com.live.glitter.girly.wallpaper.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.SensorEvent;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.live.glitter.girly.wallpaper.base.BaseActivity;
import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.databinding.ActivityWallpaperDownloadBinding;
import wallpaper.download.WallpaperDownloader;
import wallpaper.network.DownloadManager;
import com.live.glitter.girly.wallpaper.wallpaper.render.sensor.AutoCloseTimer;

import cute.live.girly.glitter.wallpaper.R;

import common.util.AppHelper;
import glitter.wallpaper.app.core.common.text.SpannableTextFormatter;

public class WallpaperDownloadActivity extends BaseActivity<ActivityWallpaperDownloadBinding> implements DownloadManager.DownloadListener, AutoCloseTimer.Callback {
    /**
     * The caller must set this before starting the activity. Reading it clears it, so one hand-off
     * serves one instance.
     */
    public static WallPaperMaterial pendingMaterial;
    public SpannableStringBuilder buttonLabel;
    public AutoCloseTimer autoCloseTimer;
    public WallPaperMaterial material;
    public Drawable progressDrawable;

    @Override
    public void onDownloadFailed(String url) {
        if (isDestroyed() || this.material == null || !this.material.getMaterialUrl().equals(url)) {
            return;
        }
        refreshButtonState();
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public void onDownloadProgress(String url, int progress) {
        if (this.material == null || !this.material.getMaterialUrl().equals(url)) {
            return;
        }
        // Drawable levels run from 0 to 10000, so the percentage is scaled by 100: progress 45
        // gives level 4500 and the text "45%". The layer drawable passes the level on to both of
        // its layers.
        this.progressDrawable.setLevel(progress * 100);
        this.binding.detailBottom.btnApply.setText(String.format("%d%%", progress));
    }

    @Override
    public void onDownloadSuccess(String url) {
        if (isDestroyed() || this.material == null || !this.material.getMaterialUrl().equals(url)) {
            return;
        }
        refreshButtonState();
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        this.binding.glSurface.setSensorEvent(sensorEvent);
    }

    @Override
    public String getPageName() {
        return "open_wallpaper_download";
    }

    @Override
    public String getBackEventName() {
        return "open_wallpaper_glitter";
    }

    @Override
    @NonNull
    public ViewBinding createBinding() {
        return ActivityWallpaperDownloadBinding.inflate(getLayoutInflater());
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initData() {
        // This needs the material already set; with none, no timer is made and the lifecycle
        // methods skip it.
        if (this.material == null) {
            return;
        }
        int type = this.material.getType();
        if (type == 1 || type == 2) {
            this.autoCloseTimer = new AutoCloseTimer(getApplicationContext(), this, 60);
        }
    }

    @Override
    public void initView() {
        AppHelper.setStatusBarLightMode(this, false);
        AppHelper.setNavBarLightMode(this, false);
        AppHelper.setStatusBarColor(this, Color.TRANSPARENT);
        AppHelper.addStatusBarMargin(this.binding.topBar.root);
        AppHelper.addNavBarMargin(this.binding.detailBottom.getRoot());
        // Taking and clearing the static together means a later launch without a new hand-off sees
        // null and closes with a toast.
        this.material = pendingMaterial;
        pendingMaterial = null;
        if (this.material == null) {
            ToastUtils.showShort("Data Empty");
            finish();
            return;
        }
        this.binding.topBar.leftIcon.setImageResource(R.drawable.icon_detail_top_back);
        this.binding.topBar.leftIcon.setOnClickListener(view -> finish());
        this.binding.topBar.titleView.setText(R.string.download);
        this.binding.topBar.titleView.setTextColor(Color.WHITE);
        final WallpaperDownloader wallpaperDownloader = WallpaperDownloader.SingletonHolder.INSTANCE;
        // The contains check keeps a second registration from delivering each callback twice; the
        // entry is removed in onDestroy.
        if (!wallpaperDownloader.listeners.contains(this)) {
            wallpaperDownloader.listeners.add(this);
        }
        // There are three cases: a downloaded wallpaper is applied and the screen finishes with
        // RESULT_OK; one not yet started begins downloading; while a download runs, a click does
        // nothing.
        this.binding.detailBottom.btnApply.setOnClickListener(view -> {
            if (WallpaperDownloader.isDownloaded(this.material)) {
                WallpaperDownloader.applyDownloaded(this.material);
                finishWithResult();
            } else if (!WallpaperDownloader.isDownloading(this.material)) {
                WallpaperDownloader.startDownload(this.material);
            }
        });
        int startColor = getResources().getColor(R.color.dark_start);
        int endColor = getResources().getColor(R.color.dark_enf);
        int fillColor = getResources().getColor(R.color.black_trans_50);
        String label = getResources().getString(R.string.download);
        // The measured width is passed to the background builder together with the two gradient
        // colours and the fill colour.
        int buttonWidth = SizeUtils.getMeasuredWidth(this.binding.detailBottom.btnApply);
        this.buttonLabel = SpannableTextFormatter.createGradientText(label, new int[]{startColor, endColor}, null, 0);
        Drawable roundedBackground = AppHelper.createRoundedBackground(SizeUtils.dp2px(30.0f), SizeUtils.dp2px(1.0f), buttonWidth, startColor, endColor, fillColor);
        Drawable progressClipDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.drawable_clip_progress, null);
        // The progress drawable is layered above the rounded background, and setting the level on
        // the layer reaches both.
        this.progressDrawable = new LayerDrawable(new Drawable[]{roundedBackground, progressClipDrawable});
        this.binding.detailBottom.btnApply.setBackground(this.progressDrawable);
        refreshButtonState();
        // Runs the click handler once at start-up: a wallpaper not yet downloaded starts
        // downloading, and a downloaded one is applied and the screen finishes straight away.
        this.binding.detailBottom.btnApply.performClick();
        this.binding.detailBottom.hintView.setVisibility(View.GONE);
        this.binding.detailBottom.discountView.setVisibility(View.GONE);
    }

    /**
     * Every call also hands the material to the surface and resumes it with true, so a finished or
     * failed download refreshes the picture too. Example: downloaded sets level 10000, a full bar,
     * with the apply text; downloading keeps the last progress level; idle resets the level to 0
     * and shows the gradient label.
     */
    public final void refreshButtonState() {
        this.binding.glSurface.setMaterial(this.material);
        this.binding.glSurface.resume(true);
        if (WallpaperDownloader.isDownloaded(this.material)) {
            this.binding.detailBottom.btnApply.setText(R.string.apply);
            this.progressDrawable.setLevel(10000);
        } else if (WallpaperDownloader.isDownloading(this.material)) {
            this.binding.detailBottom.btnApply.setText(R.string.downloading);
        } else {
            this.progressDrawable.setLevel(0);
            this.binding.detailBottom.btnApply.setText(this.buttonLabel);
        }
    }

    public final void finishWithResult() {
        // RESULT_OK tells the launching screen that the wallpaper was applied.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WallpaperDownloader.SingletonHolder.INSTANCE.listeners.remove(this);
        if (this.autoCloseTimer != null) {
            this.autoCloseTimer.cancel();
            this.autoCloseTimer = null;
        }
        this.binding.glSurface.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The surface pauses with the activity and resumes here with false, unlike the true used
        // when the button state is refreshed.
        this.binding.glSurface.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.binding.glSurface.resume(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The timer counts only between onStart and onStop; onDestroy cancels it and drops the
        // reference for good.
        if (this.autoCloseTimer != null) {
            this.autoCloseTimer.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.autoCloseTimer != null) {
            this.autoCloseTimer.cancel();
        }
    }
}
