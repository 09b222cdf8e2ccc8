package com.live.glitter.girly.wallpaper.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.SensorEvent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.live.glitter.girly.wallpaper.base.BaseActivity;
import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.databinding.ActivityWallpaperDetailBinding;
import com.live.glitter.girly.wallpaper.ui.adapters.WallPaperDetailAdapter;
import com.live.glitter.girly.wallpaper.ui.dialog.DownloadRewardDialog$Builder;
import com.live.glitter.girly.wallpaper.ui.dialog.WallpaperSettingChooserDialog$Builder;
import com.live.glitter.girly.wallpaper.ui.viewmodel.WallPaperListViewModel;
import com.live.glitter.girly.wallpaper.views.GlitterAdjustView;

import cute.live.girly.glitter.wallpaper.R;

import e.f.b.c.a.b;
import common.util.AppHelper;
import com.wallpaper.live.app.core.setter.WallpaperSetter;
import com.wallpaper.live.app.core.data.request.ApplyOptions;
import com.wallpaper.live.app.core.data.request.ApplyRequest;
import wallpaper.download.WallpaperDownloader;
import wallpaper.detail.actions.WallpaperSaveCallback;
import wallpaper.detail.actions.WallpaperSetCallback;
import com.wallpaper.live.app.core.util.ColorCallback;
import com.wallpaper.live.app.core.util.ColorFetchCallback;
import wallpaper.network.DownloadManager;
import glitter.wallpaper.app.core.common.text.SpannableTextFormatter;
import com.live.glitter.girly.wallpaper.wallpaper.render.sensor.AutoCloseTimer;
import com.wallpaper.ads.sdk.manager.AdManager;
import com.wallpaper.ads.sdk.manager.ConfigHelper;
import com.wallpaper.ads.sdk.manager.InterstitialAdManager;
import ads.admob.ui.NativeAdManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * Registers itself with the WallpaperDownloader singleton's listener list in initView and removes
 * itself in onDestroy and removeListenerAndFinish. Download callbacks can therefore arrive for any
 * URL, and each one is checked against currentMaterial's material URL before it touches the UI.
 */
public class WallpaperDetailActivity extends BaseActivity<ActivityWallpaperDetailBinding> implements AutoCloseTimer.Callback, DownloadManager.DownloadListener {
    /**
     * Read from the "material_type" extra; onShareClick compares this launch-time value, not
     * currentMaterial's type, with 5.
     */
    public int materialType;
    /**
     * Page that is restored after each list submission. On the first load it is the
     * "material_index" extra; on later loads it is the pager's current item.
     */
    public int currentPosition;
    /**
     * Cleared on the first non-empty list, so that only that list uses the position from the
     * intent.
     */
    public boolean firstLoad = true;
    public WallPaperDetailAdapter adapter;
    public WallPaperListViewModel viewModel;
    public AdManager adManager;
    /**
     * Material last shown by updateMaterialUi. Several handlers fall back to the adapter's item at
     * the pager's current position while it is null, and the download callbacks compare its
     * material URL with theirs.
     */
    public WallPaperMaterial currentMaterial;
    /**
     * Time of the last accepted favorite tap in milliseconds, used to drop taps that come within
     * 200 ms of it.
     */
    public long lastClickTime;
    // 1: open the material once the ad closes, 2: open the main screen
    public int pendingAction = 0;
    /**
     * From the "is_favorite" extra; it picks the "favorite_" variants in getSourceTag and in the
     * default branch of getStatisticEventName.
     */
    public boolean favoriteFromIntent;
    /**
     * Background of the apply button, built in initView. Level 10000 marks the apply states, 0 the
     * download state, and progress * 100 the values in between.
     */
    public Drawable progressDrawable;
    /**
     * Gradient-colored "download" label shown while the current material is neither downloaded nor
     * downloading.
     */
    public SpannableStringBuilder buttonText;
    /**
     * Created in initObservers with the argument 60, started in onStart and stopped in onStop and
     * onDestroy, so it must exist before those callbacks run.
     */
    public AutoCloseTimer adTimer;
    private WallpaperSetter setter = WallpaperSetter.Holder.INSTANCE;
    /**
     * Created lazily and shared by showSettingsDialog and showSettingChooser, which each set their
     * own listener before showing it.
     */
    public WallpaperSettingChooserDialog$Builder settingChooserDialog;
    /**
     * 0x000000 is the int 0, which as an ARGB color is fully transparent (alpha 0). It holds that
     * value until the color picker or a fetched color replaces it.
     */
    public int backgroundColor = 0x000000;

    @NonNull
    @Override
    public ActivityWallpaperDetailBinding createBinding() {
        return ActivityWallpaperDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Writes the bitmap as PNG, at quality 100, to a fixed file name inside dir, overwriting any
     * earlier file with that name. The returned path joins dir and the name with no separator, so
     * dir must end with one: "/x/y/" gives "/x/y/wallpaper_color.png". An exception while
     * compressing closes the stream quietly and returns the marker string "create_bitmap_error"
     * instead of a path.
     */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        File file = new File(dir, "wallpaper_color.png");
        try {
            // A failure to create the file is only logged; the method goes on and tries to open
            // the stream anyway.
            file.createNewFile();
        } catch (IOException ex) {
            System.out.println("\u5728\u4fdd\u5b58\u56fe\u7247\u65f6\u51fa\u9519\uff1a" + ex.toString());
        }
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (Exception ex) {
            CloseUtils.closeIOQuietly(stream);
            return "create_bitmap_error";
        }
        // Errors from flush and close are only printed, so the success toast and the path are
        // still produced after them.
        try {
            stream.flush();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            stream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        ToastUtils.showShort("Created successfully");
        return dir + "wallpaper_color.png";
    }

    /**
     * The four extras written here are read back under the same keys in initView.
     */
    public static void launch(Context context, int materialType, int groupTypeOrdinal, int currentIndex, boolean isFavorite) {
        Intent intent = new Intent(context, WallpaperDetailActivity.class);
        intent.putExtra("material_type", materialType);
        intent.putExtra("material_group_index", groupTypeOrdinal);
        intent.putExtra("material_index", currentIndex);
        intent.putExtra("is_favorite", isFavorite);
        context.startActivity(intent);
    }

    @Override
    public void removeListenerAndFinish(){
        WallpaperDownloader.SingletonHolder.INSTANCE.listeners.remove(this);
        super.removeListenerAndFinish();
    }

    @Override
    public void initObservers() {
        // initObservers reads viewModel, so it relies on initView having assigned it first.
        adTimer = new AutoCloseTimer(getApplicationContext(), this, 60);
        // Every emission of the materials list goes to onMaterialsLoaded while this activity's
        // lifecycle allows observation.
        viewModel.materials.observe(this, this::onMaterialsLoaded);
    }


    /**
     * Content under a transparent status bar, the top bar below it and the bottom bar above the
     * navigation bar.
     */
    public static void fitBars(Activity activity, View topBar, View bottomBar) {
        AppHelper.setStatusBarLightMode(activity, false);
        AppHelper.setNavBarLightMode(activity, false);
        AppHelper.setStatusBarColor(activity, Color.TRANSPARENT);
        AppHelper.addStatusBarMargin(topBar);
        AppHelper.addNavBarMargin(bottomBar);
    }

    @Override
    public void initView() {
        // The top bar gets the status bar inset and the bottom bar gets the navigation bar inset.
        fitBars(this, binding.topBar.getRoot(), binding.detailBottom.getRoot());
        // Loading starts at creation so that a reward ad may be ready by the time showRewardAd
        // asks for one.
        adManager = AdManager.create(this);
        adManager.load();
        Intent intent = getIntent();
        materialType = intent.getIntExtra("material_type", 0);
        // The group index is read but not stored.
        intent.getIntExtra("material_group_index", 0);
        currentPosition = intent.getIntExtra("material_index", 0);
        favoriteFromIntent = intent.getBooleanExtra("is_favorite", false);
        // Scoped to this activity, so the list and the favorite changes survive configuration
        // changes together with it.
        viewModel = new ViewModelProvider(this).get(WallPaperListViewModel.class);
        adapter = new WallPaperDetailAdapter(this);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(adapter);
        // On each page switch, refreshPage recomputes the bottom controls for the new item before
        // the adapter learns the selected position.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                refreshPage(WallpaperDetailActivity.this);
                adapter.setSelectedPosition(position);
            }
        });

        binding.topBar.leftIcon.setImageResource(R.drawable.icon_detail_top_back);
        // Clearing pendingAction keeps a later onActivityResult from acting on an ad flow that was
        // started before the user left.
        binding.topBar.leftIcon.setOnClickListener(v -> {
            pendingAction = 0;
            finish();
        });
        binding.topBar.rightIcon.setImageResource(R.drawable.icon_detail_top_share);
        binding.topBar.rightIcon.setOnClickListener(this::onShareClick);
        WallpaperDownloader downloader = WallpaperDownloader.SingletonHolder.INSTANCE;
        // The contains check keeps the listener from being added twice if initView runs again on
        // the same instance.
        if (!downloader.listeners.contains(this)) {
            downloader.listeners.add(this);
        }
        // Type 5 color materials go straight to the setting dialog. Other types ignore the tap
        // while the pager is still moving, because currentMaterial may still refer to the previous
        // page.
        binding.detailBottom.btnApply.setOnClickListener(v -> {
            if (currentMaterial == null) return;
            if (currentMaterial.getType() == 5) {
                handleVideoAction();
            } else {
                if (binding.viewPager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) return;
                handleDownloadOrApply();
            }
        });

        binding.detailBottom.ivEdit.setOnClickListener(v -> {
            handleEditClick();
        });

        // The palette and favorite buttons delegate to the method references below.
        binding.detailBottom.ivPalette.setOnClickListener(this::onInfoToggleClick);
        binding.detailBottom.ivFavorite.setOnClickListener(this::onFavoriteClick);

        // The color-mode back button finishes without resetting pendingAction, unlike the top
        // bar's back button.
        binding.colorTopBar.topColorLeftBack.setOnClickListener(v -> {
            finish();
        });
        binding.colorTopBar.ivHide.setOnClickListener(this::onHideToggleClick);
        // isShown is also false when a parent is hidden, so a tap then makes the bar VISIBLE
        // again. INVISIBLE keeps its layout space.
        binding.colorTopBar.topColorLeftEnlarge.setOnClickListener(v -> {
            if (binding.colorTopBar.sbScale.isShown()) {
                binding.colorTopBar.sbScale.setVisibility(View.INVISIBLE);
            } else {
                binding.colorTopBar.sbScale.setVisibility(View.VISIBLE);
            }
        });
        binding.colorTopBar.topColorLeftRotate.setOnClickListener(v -> {
            if (binding.colorTopBar.sbRotate.isShown()) {
                binding.colorTopBar.sbRotate.setVisibility(View.INVISIBLE);
            } else {
                binding.colorTopBar.sbRotate.setVisibility(View.VISIBLE);
            }
        });
        // The image is reset through fitImageToView, and the color is fetched again from the
        // material URL. This replaces any color chosen with the picker once the fetch answers.
        binding.colorTopBar.topColorLeftHistory.setOnClickListener(v -> {
            if (currentMaterial != null) {
                binding.bgImage.fitImageToView();
                fetchColorFromUrl(currentMaterial.getMaterialUrl());
            }

        });
        binding.colorTopBar.topColorLeftHorizontalLine.setOnClickListener(this::onTogglePanelClick);

        // The chosen color is kept in backgroundColor as well as painted, so it can be reused
        // later.
        binding.colorBottomBar.colorPicker.setListener(color -> {
            binding.viewGeneric.setBackgroundColor(color);
            backgroundColor = color;
        });
        binding.colorTopBar.sbScale.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // minScale and maxScale come from bgImage and bound the slider's range.
                float minScale = binding.bgImage.minScale;
                // Progress 0..100 maps linearly onto minScale..maxScale, and appliedScale holds
                // the last absolute scale applied. Posting only the ratio keeps the matrix at that
                // absolute scale instead of compounding. Example: min 1, max 3 and progress 50
                // give scale 2; coming from 1.5, the ratio posted is 2 / 1.5 ≈ 1.33.
                float scale = (binding.bgImage.maxScale - minScale) * (progress / 100f) + minScale;
                float value = scale / binding.bgImage.appliedScale;
                Log.e("deg", value + "");
                // The matrix is scaled about bgImage's pivot, so the image grows or shrinks around
                // that point rather than around the origin.
                binding.bgImage.matrix.postScale(value, value, binding.bgImage.pivotX, binding.bgImage.pivotY);
                // appliedScale must be updated after postScale; otherwise the next ratio would be
                // computed against a stale scale and the zoom would compound.
                binding.bgImage.appliedScale = scale;
                binding.bgImage.setImageMatrix(binding.bgImage.matrix);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.colorTopBar.sbRotate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress is used directly as degrees, and appliedRotation holds the last
                // progress applied, so only the difference is rotated. Example: moving from 30 to
                // 45 rotates the matrix by 15 degrees about the pivot.
                float degree = seekBar.getProgress() - binding.bgImage.appliedRotation;
                binding.bgImage.matrix.postRotate(degree, binding.bgImage.pivotX, binding.bgImage.pivotY);
                // Storing the raw progress, not the difference, keeps the next step relative to
                // the absolute angle now applied.
                binding.bgImage.appliedRotation = seekBar.getProgress();
                binding.bgImage.setImageMatrix(binding.bgImage.matrix);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The two gradient colors are shared by the label text and the button border, and
        // fillColor fills the button itself.
        int startColor = getResources().getColor(R.color.dark_start);
        int endColor = getResources().getColor(R.color.dark_enf);
        int fillColor = getResources().getColor(R.color.black_trans_50);
        String action = getResources().getString(R.string.download);
        // The measured button width is passed to the rounded background builder.
        int buttonWidth = SizeUtils.getMeasuredWidth(binding.detailBottom.btnApply);
        buttonText = SpannableTextFormatter.createGradientText(action, new int[]{startColor, endColor}, null, 0);

        // Base layer of the button: a rounded gradient shape built from the sizes and colors
        // above.
        Drawable filledDrawable = AppHelper.createRoundedBackground(
                SizeUtils.dp2px(30.0F), SizeUtils.dp2px(1.0F), buttonWidth, startColor, endColor, fillColor
        );

        Drawable progressClipDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.drawable_clip_progress, null);
        // A level set on the LayerDrawable is passed on to both of its layers. The clip resource
        // on top is drawn over the filled base.
        progressDrawable = new LayerDrawable(new Drawable[]{filledDrawable, progressClipDrawable});
        binding.detailBottom.btnApply.setBackground(progressDrawable);
    }

    /**
     * Resolves currentMaterial from the pager if needed. The activity state is checked twice: once
     * now, and again inside the runnable, which may run after the activity has started finishing.
     */
    public final void handleVideoAction() {
        if (currentMaterial == null) {
            currentMaterial = adapter.getMaterial(binding.viewPager.getCurrentItem());
            if (currentMaterial == null) return;
        }

        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            Toast.makeText(this, "Configuration is missing, please open again", Toast.LENGTH_LONG).show();
        } else {
            getActivity().runOnUiThread(() -> {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    Toast.makeText(this, "Configuration is missing, please open again", Toast.LENGTH_LONG).show();
                } else {
                    showSettingsDialog();
                }
            });
        }
    }

    /**
     * Opens the chooser for the color mode. The null check below mirrors handleVideoAction, so
     * this method can also be called on its own.
     */
    public final void showSettingsDialog() {
        if (currentMaterial == null) {
            currentMaterial = adapter.getMaterial(binding.viewPager.getCurrentItem());
            if (currentMaterial == null) return;
        }
        if (currentMaterial != null) {
            // The builder is shared with showSettingChooser, so each path sets its own listener
            // before showing it: here WallpaperSaveCallback receives the choice.
            if (settingChooserDialog == null) {
                settingChooserDialog = new WallpaperSettingChooserDialog$Builder(this);
            }
            settingChooserDialog.setListener(new WallpaperSaveCallback(this));


            settingChooserDialog.show();
        }
    }

    /**
     * The palette button's selected state is the single source for whether the color panel shows.
     * INVISIBLE rather than GONE keeps the layout from shifting.
     */
    public void onInfoToggleClick(View view) {
        boolean isSelected = binding.detailBottom.ivPalette.isSelected();
        binding.detailBottom.ivPalette.setSelected(!isSelected);
        if (binding.detailBottom.ivPalette.isSelected()) {
            binding.colorBottomBar.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.colorBottomBar.getRoot().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Flips the flag on the material and the button at once, then persists through the view model.
     * For example, with a tap accepted at 1000 ms, a tap at 1150 ms is dropped (150 <= 200), while
     * one at 1250 ms is taken.
     */
    public void onFavoriteClick(View view) {
        if (currentMaterial == null) return;

        long now = System.currentTimeMillis();
        if (now - lastClickTime <= 200) return;
        lastClickTime = now;

        boolean isFavorite = currentMaterial.isFavorite();

        currentMaterial.setFavorite(!isFavorite);
        binding.detailBottom.ivFavorite.setSelected(!isFavorite);

        if (isFavorite) {
            viewModel.removeFavorite(currentMaterial);
        } else {
            viewModel.addFavorite(currentMaterial);
        }
    }

    /**
     * An empty or null list finishes the activity. Otherwise the position to restore is chosen
     * before submitting the list, so a later reload, for example after a favorite change, stays on
     * the page the user is viewing.
     */
    public final void onMaterialsLoaded(List<WallPaperMaterial> materialList) {
        if (materialList == null || materialList.size() == 0) {
            removeListenerAndFinish();
            return;
        }

        if (firstLoad) {
            firstLoad = false;
        } else {
            currentPosition = binding.viewPager.getCurrentItem();
        }

        int itemCount = materialList.size();
        if (itemCount == 0) {
            removeListenerAndFinish();
            return;
        }

        // The position and the UI are set in the commit callback because only then does the
        // adapter hold the new items, so setCurrentItem has a page to move to.
        adapter.differ.submitList(materialList, () -> {
            binding.viewPager.setCurrentItem(currentPosition, false);
            refreshCurrent();
            adapter.setSelectedPosition(currentPosition);
        });
    }

    /**
     * Non-forced refresh: it does nothing while the same material object stays current.
     */
    public final void refreshCurrent() {
        updateMaterialUi(false);
    }

    /**
     * Looks up the material at the pager's current item. Unless forceUpdate is true, it returns
     * when that is the same object as currentMaterial. Download callbacks pass true because the
     * button must change even though the material stays the same. A lookup that throws or yields
     * null leaves the UI as it is.
     */
    public final void updateMaterialUi(boolean forceUpdate) {
        if (isFinishing() || isDestroyed()) return;

        WallPaperMaterial material;
        try {
            int position = binding.viewPager.getCurrentItem();
            material = adapter.getMaterial(position);
            if (material == null) return;
        } catch (Exception ex) {
            return;
        }

        if (!forceUpdate && currentMaterial == material) return;
        currentMaterial = material;

        // Edit is offered only for type 1, and the palette only for type 5.
        binding.detailBottom.ivEdit.setVisibility(material.getType() == 1 ? View.VISIBLE : View.GONE);
        binding.detailBottom.ivPalette.setVisibility(currentMaterial.getType() == 5 ? View.VISIBLE : View.GONE);
        binding.detailBottom.ivFavorite.setSelected(currentMaterial.isFavorite());

        // Color mode replaces the pager and top bar with the color top bar; bgImage stays as the
        // image shown over the background color.
        if (currentMaterial.getType() == 5) {
            binding.colorTopBar.getRoot().setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.GONE);
            binding.topBar.getRoot().setVisibility(View.GONE);
        } else {
            binding.colorTopBar.getRoot().setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.topBar.getRoot().setVisibility(View.VISIBLE);
        }
        // The "Add_Wallpaper" entry is checked by name before its type. It loads the setter's
        // stored path and skips the memory cache, so a file rewritten at the same path is not
        // served from memory.
        if (currentMaterial.getName().equals("Add_Wallpaper")) {
            binding.detailBottom.ivFavorite.setVisibility(View.INVISIBLE);
            Glide.with(this).load(WallpaperSetter.Holder.INSTANCE.getPath()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(binding.bgImage);
            binding.detailBottom.ivHot.setVisibility(View.GONE);
            binding.detailBottom.btnApply.setText(R.string.apply);
            // Full level, because this entry is applied directly and never downloaded.
            progressDrawable.setLevel(10000);
        } else if (currentMaterial.getType() == 5) {
            binding.detailBottom.ivFavorite.setVisibility(View.VISIBLE);
            Glide.with(this).load(currentMaterial.getSmallImg()).into(binding.bgImage);
            fetchColorFromUrl(currentMaterial.getMaterialUrl());

            binding.detailBottom.ivHot.setVisibility(View.GONE);
            binding.detailBottom.btnApply.setText(R.string.apply);
            progressDrawable.setLevel(10000);
        } else {
            binding.detailBottom.ivFavorite.setVisibility(View.VISIBLE);
            Glide.with(this).load(currentMaterial.getBigImg()).into(binding.bgImage);

            // Three button states follow. Downloaded shows "apply" at full level. Downloading
            // shows "downloading" and leaves the level to onDownloadProgress. Otherwise the level
            // is 0 and the gradient download label and the hot badge show.
            if (WallpaperDownloader.isDownloaded(currentMaterial)) {
                binding.detailBottom.ivHot.setVisibility(View.GONE);

                binding.detailBottom.btnApply.setText(R.string.apply);
                progressDrawable.setLevel(10000);

            } else if (WallpaperDownloader.isDownloading(currentMaterial)) {
                binding.detailBottom.ivHot.setVisibility(View.GONE);
                binding.detailBottom.btnApply.setText(R.string.downloading);
            } else {

                progressDrawable.setLevel(0);
                binding.detailBottom.btnApply.setText(buttonText);
                // The badge is hidden first and then shown again only when getIs_hot() is 1.
                binding.detailBottom.ivHot.setVisibility(View.GONE);
                binding.detailBottom.ivHot.setVisibility(currentMaterial.getIs_hot() == 1 ? View.VISIBLE : View.GONE);
            }
        }
    }


    /**
     * Hot materials go through the reward dialog. For others, remote config decides whether ads
     * run and in which order: native full-screen first when download_st is on, interstitial first
     * otherwise. When neither is shown, the material opens directly.
     */
    public void handleDownloadAction() {
        if (currentMaterial == null) return;

        if (currentMaterial.getIs_hot() == 1) {
            new HashMap<String, String>().put("name", currentMaterial.getName());
            getSourceTag(currentMaterial);
            DownloadRewardDialog$Builder rewardDialog = new DownloadRewardDialog$Builder(this);
            rewardDialog.listener = this::showRewardAd;
            rewardDialog.show();
        } else {
            // pendingAction is set to 1 just before each native full-screen attempt, so
            // onActivityResult with request 34 can open the material when that ad returns. It is
            // reset to 0 when the ad is not shown. The interstitial attempts keep it at 0 and pass
            // a callback that opens the material instead.
            pendingAction = 0;

            try {
                boolean asEnabled = ConfigHelper.isEnabled("gw_as_js", "download_as");
                if (asEnabled) {
                    boolean skipAllowed = ConfigHelper.isSwitchOn("download_st");
                    if (skipAllowed) {
                        pendingAction = 1;
                        boolean result = NativeAdManager.getInstance().showFullScreen(this, "live_detail_download");
                        if (!result) {
                            pendingAction = 0;
                            boolean isAdShown = InterstitialAdManager.getInstance().showAd(this, new b() {
                                @Override
                                public void b() {
                                    openMaterialFromAd(WallpaperDetailActivity.this);
                                }
                            }, "live_detail_download");
                            if (!isAdShown) {
                                openEditorOrDownload();
                            }
                        }
                    } else {
                        pendingAction = 0;
                        boolean isAdShown = InterstitialAdManager.getInstance().showAd(this, new b() {
                            @Override
                            public void b() {
                                openMaterialFromAd(WallpaperDetailActivity.this);
                            }
                        }, "live_detail_download");
                        if (isAdShown) return;
                        pendingAction = 1;
                        boolean isNativeAdShown = NativeAdManager.getInstance().showFullScreen(this, "live_detail_download");
                        if (!isNativeAdShown) {
                            pendingAction = 0;
                            openEditorOrDownload();
                        }
                    }
                } else {
                    openEditorOrDownload();
                }
            } catch (Exception ex) {
                openEditorOrDownload();
            }
        }
    }

    /**
     * The reward ad is tried first. If it closes after being watched, the material opens; if it
     * closes without being watched, nothing opens. onFallback tries the native and interstitial
     * ads in the order set by no_reward_st, with its own placement names, and shows a toast when
     * neither one is shown.
     */
    public final void showRewardAd() {
        if (currentMaterial == null) return;

        HashMap<String, String> statParams = new HashMap<>();
        statParams.put("name", currentMaterial.getName());

        adManager.showReward(getActivity(), new AdManager.Callback() {
            @Override
            public void onClosed(boolean watched) {
                if (watched) {
                    openMaterialFromAd(WallpaperDetailActivity.this);
                }

                HashMap<String, String> closeParams = new HashMap<>();
                closeParams.put("by_ad", String.valueOf(watched));
            }


            @Override
            public void onFallback() {

                if (ConfigHelper.isSwitchOn("no_reward_st")) {
                    // Same pendingAction rule as in handleDownloadAction: 1 only while a native
                    // full-screen ad may still return through onActivityResult.
                    pendingAction = 1;
                    boolean result = NativeAdManager.getInstance().showFullScreen(getActivity(), "download_reward_inter");
                    if (result) return;
                    pendingAction = 0;
                    boolean isAdShown = InterstitialAdManager.getInstance().showAd(getActivity(), new b() {
                        @Override
                        public void b() {
                            openMaterialFromAd(WallpaperDetailActivity.this);
                        }
                    }, "download_reward_inter");
                    if (isAdShown) return;
                    pendingAction = 0;

                    Toast.makeText(WallpaperDetailActivity.this, R.string.reward_ad_not_available, Toast.LENGTH_SHORT).show();
                } else {
                    pendingAction = 0;
                    boolean isAdShown = InterstitialAdManager.getInstance().showAd(getActivity(), new b() {
                        @Override
                        public void b() {
                            openMaterialFromAd(WallpaperDetailActivity.this);
                        }
                    }, "gift_reward_inter");
                    if (isAdShown) return;
                    pendingAction = 1;
                    boolean result = NativeAdManager.getInstance().showFullScreen(getActivity(), "gift_reward_inter");
                    if (result) return;
                    pendingAction = 0;
                    Toast.makeText(WallpaperDetailActivity.this, R.string.reward_ad_not_available, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Resolves currentMaterial if needed, then chooses one of three paths. "Add_Wallpaper" and
     * downloaded materials open the setting chooser on the UI thread, with the same double
     * activity check as handleVideoAction. Materials that are neither downloaded nor downloading
     * start handleDownloadAction. A material that is still downloading gets no action, since its
     * button already shows progress.
     */
    @SuppressLint("MissingPermission")
    public final void handleDownloadOrApply() {
        Bundle bundle;
        if (currentMaterial == null) {
            currentMaterial = adapter.getMaterial(binding.viewPager.getCurrentItem());
            if (currentMaterial == null) return;
        }


        HashMap<String, String> params;
        if (currentMaterial.getName().equals("Add_Wallpaper")) {
            WallPaperMaterial material = currentMaterial;
            params = new HashMap<>();
            params.put("name", material.getName());
            getStatisticEventName(currentMaterial, "down");

            bundle = new Bundle();
            bundle.putSerializable("map", params);

            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                Toast.makeText(this, "Configuration is missing, please open again", Toast.LENGTH_LONG).show();
            } else {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                            Toast.makeText(WallpaperDetailActivity.this, "Configuration is missing, please open again", Toast.LENGTH_LONG).show();
                        } else {
                            showSettingChooser(WallpaperDetailActivity.this);
                        }
                    }
                });
            }
        } else {
            WallPaperMaterial material = currentMaterial;
            if (WallpaperDownloader.isDownloaded(material)) {
                params = new HashMap<>();
                params.put("name", material.getName());
                getStatisticEventName(currentMaterial, "apply");

                bundle = new Bundle();
                bundle.putSerializable("map", params);

                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    Toast.makeText(this, "Configuration is missing, please open again", Toast.LENGTH_LONG).show();
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                                Toast.makeText(WallpaperDetailActivity.this, "Configuration is missing, please open again", Toast.LENGTH_LONG).show();
                            } else {
                                showSettingChooser(WallpaperDetailActivity.this);
                            }
                        }
                    });
                }
            } else if (!WallpaperDownloader.isDownloading(currentMaterial)) {
                handleDownloadAction();

                params = new HashMap<>();
                params.put("name", material.getName());
                getStatisticEventName(currentMaterial, "down");

                bundle = new Bundle();
                bundle.putSerializable("map", params);
                FirebaseAnalytics.getInstance(this).a.d(null, "w_download", bundle, false, true, null);
            }
        }
    }

    /**
     * "Add_Wallpaper" opens the glitter editor right away. A downloaded or still-downloading
     * material opens it only for type 1, and any other type gets the "UnSupport" toast. A material
     * that is neither starts the same ad and download flow as the apply button.
     */
    public final void handleEditClick() {
        if (currentMaterial == null) {
            currentMaterial = adapter.getMaterial(binding.viewPager.getCurrentItem());
            if (currentMaterial == null) return;
        }
        if (currentMaterial.getName().equals("Add_Wallpaper")) {

            WallpaperGlitterDetailNoAnimActivity.launch(this, currentMaterial);
        } else {
            WallPaperMaterial material = currentMaterial;
            if (WallpaperDownloader.isDownloaded(material) || WallpaperDownloader.isDownloading(currentMaterial)) {
                if (currentMaterial.getType() == 1) {
                    WallpaperGlitterDetailNoAnimActivity.launch(this, currentMaterial);
                } else {
                    ToastUtils.showShort("UnSupport");
                }
            } else {
                handleDownloadAction();

                new HashMap<String, String>().put("name", material.getName());
                getStatisticEventName(currentMaterial, "down");
            }
        }
    }

    /**
     * Chooser for materials set from the normal pages, reached from handleDownloadOrApply through
     * the UI-thread runnable.
     */
    public static void showSettingChooser(WallpaperDetailActivity wallpaperDetailActivity) {

        if (wallpaperDetailActivity.currentMaterial != null) {
            // Same shared builder as in showSettingsDialog; here WallpaperSetCallback receives the
            // choice.
            if (wallpaperDetailActivity.settingChooserDialog == null) {
                wallpaperDetailActivity.settingChooserDialog = new WallpaperSettingChooserDialog$Builder(wallpaperDetailActivity);
            }
            wallpaperDetailActivity.settingChooserDialog.setListener(new WallpaperSetCallback(wallpaperDetailActivity));


            wallpaperDetailActivity.settingChooserDialog.show();
            new HashMap<String, String>().put("action", "show");
            wallpaperDetailActivity.getSourceTag(wallpaperDetailActivity.currentMaterial);
        }
    }

    /**
     * Type 1 maps to the "4K" names and type 2 to the "4d" names. Type 3, and types 1 or 2 with
     * another action, fall through to the "Live" block, while any other type returns the source
     * tag. For example, type 2, favorite, "down" gives "Favorite_4d_Download", and type 3, not
     * favorite, "apply" gives "Live_Apply". Type 1 with "share" passes both blocks and ends at
     * "4k" or "favorite_4k".
     */
    public final String getStatisticEventName(WallPaperMaterial currentMaterial, String action) {
        switch (currentMaterial.getType()) {
            case 1:
                if (action.equals("down")) {
                    return currentMaterial.isFavorite() ? "Favorite_4K_Download" : "4K_Download";
                }
                if (action.equals("apply")) {
                    return currentMaterial.isFavorite() ? "Favorite_4K_Apply" : "4K_Apply";
                }
                break;
            case 2:
                if (action.equals("down")) {
                    return currentMaterial.isFavorite() ? "Favorite_4d_Download" : "4d_Download";
                }
                if (action.equals("apply")) {
                    return currentMaterial.isFavorite() ? "Favorite_4d_Apply" : "4d_Apply";
                }
                break;
            case 3:
                break;
            default:
                return favoriteFromIntent ? "favorite_4k" : "4k";
        }
        if (action.equals("down")) {
            return currentMaterial.isFavorite() ? "Favorite_Live_Download" : "Live_Download";
        } else if (action.equals("apply")) {
            return currentMaterial.isFavorite() ? "Favorite_Live_Apply" : "Live_Apply";
        }
        return favoriteFromIntent ? "favorite_4k" : "4k";

    }

    /**
     * With apply false nothing happens; with true the main screen opens with the action
     * "action_apply_success".
     */
    public static void openMainAfterApply(Activity activity, boolean apply) {
        if (apply) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setAction("action_apply_success");
            activity.startActivity(intent);
        }
    }

    /**
     * Requires a non-null currentMaterial. Type 1 opens the glitter editor. Other types pass the
     * material through WallpaperDownloadActivity's static pendingMaterial field, then start that
     * screen with request 88, whose result onActivityResult handles.
     */
    public final void openEditorOrDownload() {
        if (currentMaterial.getType() == 1) {
            WallpaperGlitterDetailNoAnimActivity.launch(this, currentMaterial);
        } else {
            WallpaperDownloadActivity.pendingMaterial = currentMaterial;
            startActivityForResult(new Intent(this, WallpaperDownloadActivity.class), 88);
        }
        // A non-forced refresh changes the button only if the pager has moved to another material
        // in the meantime.
        updateMaterialUi(false);
    }

    /**
     * Only the type and favoriteFromIntent count here, not the material's own favorite flag. For
     * example, type 3 opened from favorites gives "favorite_live", and type 9 gives "4k".
     */
    public final String getSourceTag(WallPaperMaterial currentMaterial) {
        switch (currentMaterial.getType()) {
            case 1:
                return favoriteFromIntent ? "favorite_4k" : "4k";
            case 2:
                return favoriteFromIntent ? "favorite_4d" : "4d";
            case 3:
                return favoriteFromIntent ? "favorite_live" : "live";
            default:
                return favoriteFromIntent ? "favorite_4k" : "4k";
        }
    }


    /**
     * Only a URL matching the current material counts. The forced refresh turns the button into
     * "apply", and the selected page holder is refreshed only while the activity is in the
     * foreground. Any exception is swallowed.
     */
    @Override
    public void onDownloadSuccess(String url) {
        try {
            if (isDestroyed() || url == null) return;
            if (currentMaterial != null && currentMaterial.getMaterialUrl().equals(url)) {
                updateMaterialUi(true);

                if (isForeground) {
                    adapter.refreshSelectedHolder();
                }
            }
        } catch (Exception err) {
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onDownloadProgress(String url, int progress) {
        try {
            if (isDestroyed() || url == null) return;
            if (currentMaterial == null || currentMaterial.getMaterialUrl() == null) return;
            if (currentMaterial.getMaterialUrl().equals(url)) {
                // Progress is a percentage, and times 100 it maps onto the drawable range of 0 to
                // 10000. For example, 37 gives level 3700 and the label "37%"; "%%" produces the
                // literal percent sign.
                progressDrawable.setLevel(progress * 100);
                binding.detailBottom.btnApply.setText(String.format("%d%%", progress));
            }
        } catch (Exception err) {
        }
    }

    /**
     * For the current material, a forced refresh rebuilds the button from the downloader's state,
     * so the label no longer shows the last progress value.
     */
    @Override
    public void onDownloadFailed(final String url) {
        try {
            if (isDestroyed() || url == null) return;
            if (currentMaterial != null && currentMaterial.getMaterialUrl().equals(url)) {
                HashMap<String, String> params = new HashMap<>();
                params.put("Name", currentMaterial.getName());
                params.put("Type", "" + currentMaterial.getType());
                params.put("Uri", currentMaterial.getMaterialUrl() != null ?
                        currentMaterial.getMaterialUrl() : currentMaterial.getSmallImg());
                updateMaterialUi(true);
            }
        } catch (Exception err) {
        }
    }

    /**
     * Decided by the launch-time materialType. Type 5 shows the bottom and color top bars again,
     * and any other type shares the app.
     */
    public void onShareClick(View view) {
        if (materialType == 5) {
            binding.detailBottom.getRoot().setVisibility(View.VISIBLE);
            binding.colorTopBar.getRoot().setVisibility(View.VISIBLE);
        } else AppHelper.shareApp(this);

    }

    /**
     * Hiding removes every control and clears the palette selection, so the next palette tap shows
     * the panel again. Showing brings back only the bottom bar and the top bar's group; the seek
     * bars and the color panel stay hidden until they are toggled.
     */
    public void onHideToggleClick(View view) {
        boolean isSelected = binding.colorTopBar.ivHide.isSelected();
        binding.colorTopBar.ivHide.setSelected(!isSelected);
        if (binding.colorTopBar.ivHide.isSelected()) {
            binding.detailBottom.getRoot().setVisibility(View.GONE);
            binding.colorBottomBar.getRoot().setVisibility(View.INVISIBLE);
            binding.colorTopBar.group.setVisibility(View.GONE);
            binding.colorTopBar.sbScale.setVisibility(View.GONE);
            binding.colorTopBar.sbRotate.setVisibility(View.GONE);
            binding.detailBottom.ivPalette.setSelected(false);
        } else {
            binding.detailBottom.getRoot().setVisibility(View.VISIBLE);

            binding.colorTopBar.group.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts an asynchronous OkHttp call whose ColorCallback paints the fetched color and stores
     * it in backgroundColor. The returned gray is fixed and does not depend on that fetch, which
     * finishes later.
     */
    public final int fetchColorFromUrl(String url) {
        ColorCallback callback = new ColorCallback() {
            @Override
            public void onColor(String color) {
                backgroundColor = Color.parseColor(color);
                binding.viewGeneric.setBackgroundColor(backgroundColor);
            }
        };
        Request request = new Request.Builder().url(url).build();
        AppHelper.getOkHttpClient().newCall(request).enqueue(new ColorFetchCallback(request, callback));

        return Color.parseColor("#666666");
    }

    /**
     * Paints backgroundColor first, so transparent parts of the view take that color in the
     * bitmap. The view must already have a size, because Bitmap.createBitmap rejects a zero width
     * or height.
     */
    public static Bitmap captureView(WallpaperDetailActivity activity, View view, int backgroundColor) {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        canvas.drawColor(backgroundColor);
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return screenshot;
    }

    /**
     * Always closes the color panel. The heng and shu views are then toggled together, based only
     * on whether heng is currently shown.
     */
    public void onTogglePanelClick(View view) {
        binding.colorBottomBar.getRoot().setVisibility(View.GONE);
        if (binding.heng.isShown()) {
            binding.heng.setVisibility(View.GONE);
            binding.shu.setVisibility(View.GONE);


        } else {

            binding.heng.setVisibility(View.VISIBLE);
            binding.shu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request 153 is the live wallpaper chooser, and request 88 is the download screen. With
     * RESULT_OK from the download screen, a delayed click on the apply button sends the
     * now-downloaded material to the chooser. The 200 ms delay lets the resumed UI settle first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning here leaves pendingAction untouched for requests 153 and 88.
        if (requestCode == 153) {
            onChooserResult(this, resultCode);
            return;
        }

        if (requestCode == 88) {
            if (currentMaterial != null && resultCode == Activity.RESULT_OK) {
                runDelayed(() -> binding.detailBottom.btnApply.performClick(), 200L);
            }
            return;
        }

        // Request 34 settles a pending ad: 2 opens the main screen and 1 opens the material. A
        // pending value is cleared after any other request code as well, so it never outlives one
        // result.
        if (pendingAction != 0) {
            if (requestCode == 34) {


                if (pendingAction == 2) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setAction("action_apply_success");
                    startActivity(intent);
                } else if (pendingAction == 1) {
                    openEditorOrDownload();
                }
            }
            pendingAction = 0;
        }
    }

    /**
     * The live wallpaper chooser's result (request 153). RESULT_OK opens the main screen. Any other
     * result sets a flag so that onResume checks AppHelper.isLiveWallpaperActive() once more.
     */
    public static void onChooserResult(BaseActivity<?> activity, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            activity.returnedFromSettings = false;
            openMainAfterApply(activity, true);
        } else {
            activity.returnedFromSettings = true;
        }
    }

    /** The flag is consumed once, whatever AppHelper.isLiveWallpaperActive() returns. */
    public static void recheckAfterChooser(BaseActivity<?> activity) {
        if (activity.returnedFromSettings) {
            activity.returnedFromSettings = false;
            if (AppHelper.isLiveWallpaperActive()) {
                openMainAfterApply(activity, true);
            }
        }
    }

    /**
     * Builds a static-image request (kind 1) from a file path. Playback flags and indexes are
     * zeroed, the tag comes from the shared options, and the same path serves as the big image.
     * The request goes to the view model's setter, then either the chooser opens, with its result
     * arriving as request 153, or the main screen opens when the live wallpaper is already active.
     */
    public static void applyMaterial(WallpaperDetailActivity wallpaperDetailActivity, String path) {
        if (wallpaperDetailActivity.currentMaterial == null) return;

        ApplyRequest req = ApplyRequest.newRequest();
        ApplyOptions defOpt = ApplyRequest.getOptions();

        req.kind = 1;

        req.path = path;

        req.mute = false;
        req.loop = false;
        req.autoplay = false;
        req.endIndex = 0;
        req.duration = 0;
        req.startIndex = 0;
        req.tag = defOpt.tag;
        req.bigImage = path;

        WallpaperSetter wallpaperSetter = wallpaperDetailActivity.viewModel.setter;
        // prepare runs before setValue, so observers of wallpaperRequest only receive a finished
        // request.
        req.prepare();
        wallpaperSetter.wallpaperRequest.setValue(req);

        if (!AppHelper.isLiveWallpaperActive()) {

            AppHelper.openLiveWallpaperChooser(wallpaperDetailActivity);
        } else {
            openMainAfterApply(wallpaperDetailActivity, true);
        }
    }

    /**
     * Common target of the ad callbacks, so each ad path opens the material the same way.
     */
    public static void openMaterialFromAd(WallpaperDetailActivity activity) {
        activity.openEditorOrDownload();
    }

    /**
     * Called from the page change callback; it refreshes without forcing.
     */
    public static void refreshPage(WallpaperDetailActivity wallpaperDetailActivity) {
        wallpaperDetailActivity.updateMaterialUi(false);
    }

    /**
     * defOpt is what a type 1 material's request takes: the shared defaults here, the adjusted
     * values in the glitter editor.
     */
    public static void setAsWallpaper(Activity activity, WallPaperMaterial currentMaterial, ApplyOptions defOpt) {
        if (currentMaterial == null) return;
        ApplyRequest req = ApplyRequest.newRequest();
        if (currentMaterial.getType() == 1) {
            // The glitter fields are copied first; the fields assigned below then override the
            // other values for type 1.
            GlitterAdjustView.copyGlitter(defOpt, req);
            // The "Add_Wallpaper" entry keeps defOpt's playback values but takes kind 1 and the
            // setter's stored path instead of defOpt's kind and path.
            if (currentMaterial.getName().equals("Add_Wallpaper")) {

                req.kind = 1;

                req.path = WallpaperSetter.Holder.INSTANCE.getPath();

                req.mute = defOpt.mute;
                req.loop = defOpt.loop;
                req.autoplay = defOpt.autoplay;
                req.endIndex = defOpt.endIndex;
                req.duration = defOpt.duration;
                req.startIndex = defOpt.startIndex;
                req.tag = defOpt.tag;
            } else {
                req.kind = defOpt.kind;
                req.path = defOpt.path;
                req.mute = defOpt.mute;
                req.loop = defOpt.loop;
                req.autoplay = defOpt.autoplay;
                req.endIndex = defOpt.endIndex;
                req.duration = defOpt.duration;
                req.startIndex = defOpt.startIndex;
                req.tag = defOpt.tag;
            }
        } else {
            // Other types take their kind from the material and their path from the downloaded
            // file. Their playback fields keep whatever newRequest set.
            req.kind = AppHelper.getMaterialKind(currentMaterial);
            req.path = WallpaperDownloader.getFilePath(currentMaterial);
        }
        // Set for every type, after the branch, so the preview image always belongs to the
        // material.
        req.bigImage = currentMaterial.getBigImg();


        WallpaperSetter wallpaperSetter = WallpaperSetter.Holder.INSTANCE;
        req.prepare();
        wallpaperSetter.wallpaperRequest.setValue(req);

        // Same routing as applyMaterial: the chooser when the live wallpaper is not active,
        // otherwise the main screen.
        if (!AppHelper.isLiveWallpaperActive()) {
            AppHelper.openLiveWallpaperChooser(activity);
        } else {
            openMainAfterApply(activity, true);
        }
    }

    /**
     * The request goes to the lock-screen stream, and the live_lock preference and the applied
     * flag are set. The main screen opens only when requestLockScreenPreview is true. defOpt as in
     * setAsWallpaper.
     */
    public static void applyLiveWallpaper(Activity activity, WallPaperMaterial currentMaterial, ApplyOptions defOpt, boolean requestLockScreenPreview) {
        if (currentMaterial == null) return;

        // newLiveRequest rather than newRequest, because this request goes to lockRequest.
        ApplyRequest req = ApplyRequest.newLiveRequest();
        if (currentMaterial.getType() == 1) {
            GlitterAdjustView.copyGlitter(defOpt, req);
            req.kind = defOpt.kind;

            req.path = defOpt.path;

            req.mute = defOpt.mute;
            req.loop = defOpt.loop;
            req.autoplay = defOpt.autoplay;

            req.endIndex = defOpt.endIndex;
            req.duration = defOpt.duration;
            req.startIndex = defOpt.startIndex;
            req.tag = defOpt.tag;
        } else {
            req.kind = AppHelper.getMaterialKind(currentMaterial);
            req.path = WallpaperDownloader.getFilePath(currentMaterial);
        }
        req.bigImage = currentMaterial.getBigImg();

        WallpaperSetter wallpaperSetter = WallpaperSetter.Holder.INSTANCE;
        req.prepare();
        wallpaperSetter.lockRequest.setValue(req);
        WallpaperSetter lockSetter = WallpaperSetter.Holder.INSTANCE;
        lockSetter.preferences.put("live_lock", true);
        lockSetter.applied.setValue(Boolean.TRUE);

        openMainAfterApply(activity, requestLockScreenPreview);
    }

    /**
     * Lock-screen counterpart of applyMaterial. It uses the same fixed values built from a file
     * path, but posts to lockRequest and sets the live_lock preference and the applied flag before
     * openMainAfterApply.
     */
    public static void applyLockScreen(WallpaperDetailActivity wallpaperDetailActivity, boolean requestLockScreenPreview, String path) {
        if (wallpaperDetailActivity.currentMaterial == null) return;

        ApplyRequest req = ApplyRequest.newLiveRequest();
        ApplyOptions defOpt = ApplyRequest.getOptions();

        req.kind = 1;

        req.path = path;

        req.mute = false;
        req.loop = false;
        req.autoplay = false;

        req.endIndex = 0;
        req.duration = 0;
        req.startIndex = 0;
        req.tag = defOpt.tag;
        req.bigImage = path;

        WallpaperSetter wallpaperSetter = wallpaperDetailActivity.viewModel.setter;
        req.prepare();
        wallpaperSetter.lockRequest.setValue(req);
        WallpaperSetter lockSetter = wallpaperDetailActivity.viewModel.setter;
        lockSetter.preferences.put("live_lock", true);
        lockSetter.applied.setValue(Boolean.TRUE);

        openMainAfterApply(wallpaperDetailActivity, requestLockScreenPreview);
    }


    @Override
    public void onBackPressed() {
        // Clears pendingAction so that no ad result acts after the user has left.
        pendingAction = 0;
        finish();
    }


    @Override
    public void onDestroy() {
        // Unregisters from the downloader, stops the timer, releases each holder's GL surface and
        // then empties the list, so no released surface stays reachable through the adapter.
        super.onDestroy();
        WallpaperDownloader.SingletonHolder.INSTANCE.listeners.remove(this);
        adTimer.stop();
        for (WallPaperDetailAdapter.WallpaperDetailViewHolder holder : adapter.holders) {
            holder.binding.itemGlsurface.release();
        }
        adapter.holders.clear();

    }


    /**
     * Pauses only the selected page's surface and drops the selection, so onSensorChanged ignores
     * events until onResume restores the holder through refreshSelectedHolder.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            WallPaperDetailAdapter.WallpaperDetailViewHolder holder = adapter.selectedHolder;
            if (holder != null) {
                holder.binding.itemGlsurface.pause();
                adapter.selectedHolder = null;
            }
        }
    }


    /**
     * Refreshes only while the pager is idle, so a page caught mid-swipe is not taken as current.
     * The chooser flag is rechecked every time.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null && binding.viewPager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE) {
            updateMaterialUi(false);
            adapter.refreshSelectedHolder();
        }


        recheckAfterChooser(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Started and stopped with visibility, not with creation and destruction.
        adTimer.start();
    }


    @Override
    public void onStop() {
        super.onStop();
        adTimer.stop();
    }

    @Override
    public String getAppOpenAdName() {
        return "AppOpen_detial";
    }

    @Override
    public String getBackAdName() {
        return "back_detial";
    }

    /**
     * Events reach only the selected page's surface, and only while the activity is in the
     * foreground.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (isForeground && adapter != null && adapter.selectedHolder != null) {
            adapter.selectedHolder.binding.itemGlsurface.setSensorEvent(event);
        }
    }
}
