/*
 * A glitter editing screen driven by a WallPaperMaterial read from the Intent extra that launch
 * puts. initView wires the bars and the adjust panel, registers the activity as a download
 * listener and starts the download if the file is not on disk yet. The apply button then shows
 * Download, Downloading, a percentage or Apply as the download state changes. Once the file is
 * downloaded, Apply opens the setting chooser, whose three callbacks hand applyOptions() to
 * WallpaperDetailActivity's helpers. The GL preview pauses and resumes with the activity and is
 * released on destroy, when the listener is also removed.
 */
package com.live.glitter.girly.wallpaper.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.live.glitter.girly.wallpaper.base.BaseActivity;
import com.live.glitter.girly.wallpaper.data.local.WallpaperConfig;
import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.databinding.ActivityWallpaperGlitterDetailNoanimBinding;
import com.live.glitter.girly.wallpaper.ui.dialog.WallpaperSettingChooserDialog$Builder;
import com.live.glitter.girly.wallpaper.views.GlitterAdjustView;
import com.wallpaper.live.app.core.data.request.ApplyOptions;
import com.wallpaper.live.app.core.data.request.ApplyRequest;
import com.wallpaper.live.app.core.setter.WallpaperSetter;

import cute.live.girly.glitter.wallpaper.R;

import common.util.AppHelper;
import glitter.wallpaper.app.core.common.ui.listener.ActionCallback;
import wallpaper.download.WallpaperDownloader;
import wallpaper.network.DownloadManager;

/**
 * The glitter editor for a type 1 material, or for Add_Wallpaper the user's cropped image. The
 * preview follows the adjust bar; Apply sends the wallpaper with the adjusted values through the
 * detail screen's apply steps. A material not yet downloaded (opened from Download) is downloaded
 * here.
 */
public class WallpaperGlitterDetailNoAnimActivity extends BaseActivity<ActivityWallpaperGlitterDetailNoanimBinding>
        implements GlitterAdjustView.Listener, ActionCallback, DownloadManager.DownloadListener {
    public WallPaperMaterial material;
    public WallpaperSettingChooserDialog$Builder settingChooserDialog;

    public static void launch(Context context, WallPaperMaterial material) {
        Intent intent = new Intent(context, WallpaperGlitterDetailNoAnimActivity.class);
        // The key "material" must match the one initView reads back with getSerializableExtra.
        intent.putExtra("material", material);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public ViewBinding createBinding() {
        return ActivityWallpaperGlitterDetailNoanimBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        WallpaperDetailActivity.fitBars(this, binding.topBar.getRoot(), binding.lyDetailBottom.getRoot());
        material = (WallPaperMaterial) getIntent().getSerializableExtra("material");
        // finish() does not stop onCreate, so the later BaseActivity hooks and onResume still run;
        // only the rest of this method is skipped.
        if (material == null) {
            ToastUtils.showShort("Data Empty");
            finish();
            return;
        }
        binding.topBar.leftIcon.setImageResource(R.drawable.icon_detail_top_back);
        binding.topBar.leftIcon.setOnClickListener(v -> finish());
        binding.topBar.rightIcon.setVisibility(View.GONE);
        binding.lyDetailBottom.ivFavorite.setVisibility(View.GONE);
        binding.lyDetailBottom.ivPalette.setVisibility(View.GONE);
        binding.lyDetailBottom.ivEdit.setVisibility(View.GONE);
        int startColor = getResources().getColor(R.color.dark_start);
        int endColor = getResources().getColor(R.color.dark_enf);
        binding.lyDetailBottom.btnApply.setBackground(AppHelper.createRoundedBackground(SizeUtils.dp2px(30f), SizeUtils.dp2px(1f), 0,
                startColor, endColor, getResources().getColor(R.color.black_trans_50)));
        binding.lyDetailBottom.btnApply.setOnClickListener(v -> onApplyClick());
        // Set before the first onGlitterChanged call below, so panel changes reach the preview
        // from the start.
        binding.glitterAdjust.listener = this;
        binding.btnGlitterCancel.setOnClickListener(v -> binding.glitterAdjust.cancel());
        binding.btnGlitterOk.setOnClickListener(v -> binding.glitterAdjust.confirm());
        // Registered here and removed in onDestroy; until then the downloader holds this activity.
        WallpaperDownloader.SingletonHolder.INSTANCE.listeners.add(this);
        // Starting a download that is already running does nothing.
        if (!WallpaperDownloader.isDownloaded(material)) {
            WallpaperDownloader.startDownload(material);
        }
        showMaterial();
        // Pushes the panel's current values to the preview once, so it starts in step with the
        // panel before any change.
        onGlitterChanged(binding.glitterAdjust);
    }

    public boolean isAddWallpaper() {
        // The user's own cropped image is told apart from server materials by this name alone.
        return "Add_Wallpaper".equals(material.getName());
    }

    /** The file the wallpaper is made from: the cropped image, or the material's download. */
    public String imagePath() {
        return isAddWallpaper() ? WallpaperSetter.Holder.INSTANCE.getPath() : WallpaperDownloader.getFilePath(material);
    }

    public void showMaterial() {
        if (isAddWallpaper()) {
            // skipMemoryCache makes Glide decode the file again instead of reusing a bitmap cached
            // under the same path.
            Glide.with(this).load(imagePath()).skipMemoryCache(true).into(binding.bgImage);
            // Type 1 is the still-image kind, which is what a cropped image is.
            binding.glSurface.setLocalWallpaperPath(new WallpaperConfig(imagePath(), 1));
        } else {
            Glide.with(this).load(material.getBigImg()).into(binding.bgImage);
            binding.glSurface.setMaterial(material);
        }
        // Example: while the download runs, isDownloaded is false and isDownloading is true, so
        // the label is "downloading"; once the file exists it becomes "apply". For Add_Wallpaper
        // the label still follows the material's download state.
        binding.lyDetailBottom.btnApply.setText(WallpaperDownloader.isDownloaded(material) ? R.string.apply
                : WallpaperDownloader.isDownloading(material) ? R.string.downloading : R.string.download);
    }

    public void onApplyClick() {
        // Tapping while a download is running does nothing; when no file exists and no download is
        // running, it starts one and refreshes the label.
        if (WallpaperDownloader.isDownloaded(material)) {
            if (settingChooserDialog == null) {
                // The chooser is created on first use and reused after that; its three callbacks
                // are this activity's ActionCallback methods.
                settingChooserDialog = new WallpaperSettingChooserDialog$Builder(this);
                settingChooserDialog.setListener(this);
            }
            settingChooserDialog.show();
        } else if (!WallpaperDownloader.isDownloading(material)) {
            WallpaperDownloader.startDownload(material);
            showMaterial();
        }
    }

    @Override
    public void onGlitterChanged(GlitterAdjustView view) {
        // Each change copies the panel's values into a fresh ApplyOptions, so the preview never
        // shares an object with the panel.
        binding.glSurface.binding.glSurface.setOptions(GlitterAdjustView.copyGlitter(view.values, new ApplyOptions()));
    }

    @Override
    public void onPanelShown(boolean shown) {
        // Cancel and OK are visible only while the adjust panel is open.
        binding.btnGlitterCancel.setVisibility(shown ? View.VISIBLE : View.GONE);
        binding.btnGlitterOk.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * What the detail screen's apply steps take for this type 1 material: the file at imagePath()
     * with the adjusted glitter values.
     */
    public ApplyOptions applyOptions() {
        // Built fresh on each call, with the glitter values as they stand at the moment of the
        // click.
        ApplyOptions options = GlitterAdjustView.copyGlitter(binding.glitterAdjust.values, new ApplyOptions());
        options.path = imagePath();
        // The tag is carried over from ApplyRequest's current options, so only the path and the
        // glitter values differ from them.
        options.tag = ApplyRequest.getOptions().tag;
        return options;
    }

    @Override
    public void onHomeScreen() {
        WallpaperDetailActivity.setAsWallpaper(this, material, applyOptions());
    }

    @Override
    public void onLockScreen() {
        // The lock-screen-only and home-and-lock paths differ only in this last argument: true
        // here, false in onHomeAndLockScreen.
        WallpaperDetailActivity.applyLiveWallpaper(this, material, applyOptions(), true);
    }

    @Override
    public void onHomeAndLockScreen() {
        WallpaperDetailActivity.applyLiveWallpaper(this, material, applyOptions(), false);
        // applyOptions() is called once per step, so each step gets its own object, built from the
        // same panel values.
        WallpaperDetailActivity.setAsWallpaper(this, material, applyOptions());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 153 go to the shared chooser handling; other results are
        // ignored here.
        if (requestCode == 153) {
            WallpaperDetailActivity.onChooserResult(this, resultCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.glSurface.resume(false);
        // Runs on every resume, including the return from the live wallpaper chooser, which is
        // when the check has something to find.
        WallpaperDetailActivity.recheckAfterChooser(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview stops rendering while the screen is hidden and restarts in onResume.
        binding.glSurface.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this no more download callbacks reach the activity; any that arrive earlier during
        // destruction are dropped by isMaterialUrl.
        WallpaperDownloader.SingletonHolder.INSTANCE.listeners.remove(this);
        binding.glSurface.release();
    }

    private boolean isMaterialUrl(String url) {
        // Callbacks for other URLs, or that arrive after the activity is destroyed, are ignored.
        return !isDestroyed() && url != null && url.equals(material.getMaterialUrl());
    }

    @Override
    public void onDownloadSuccess(String url) {
        if (isMaterialUrl(url)) showMaterial();
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onDownloadProgress(String url, int progress) {
        // A progress of 42 shows as "42%" on the apply button.
        if (isMaterialUrl(url)) binding.lyDetailBottom.btnApply.setText(String.format("%d%%", progress));
    }

    @Override
    public void onDownloadFailed(String url) {
        // After a failure the state is read again, so the label goes back to "download" when no
        // download is running.
        if (isMaterialUrl(url)) showMaterial();
    }
}
