/*
 * Hosts the app's three main sections, home, color and settings, as fragments stacked in one
 * frame. It switches between them by showing one and hiding the other two, and three bottom icons
 * mark the visible section by their selected state. initView makes the status bar transparent,
 * starts the ad SDK, adds or recovers the fragments and wires the icons. Back first tries an ad,
 * then opens an exit dialog. A new intent announcing a successful wallpaper apply shows a toast,
 * may show an ad, and otherwise may offer the draw-over-apps permission dialog.
 */
package com.live.glitter.girly.wallpaper.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.live.ads.sdk.AdSdkInitializer;
import com.live.glitter.girly.wallpaper.ad.AdPresenter;
import com.live.glitter.girly.wallpaper.app.WallGlitterApplication;
import com.live.glitter.girly.wallpaper.base.BaseActivity;
import com.live.glitter.girly.wallpaper.databinding.ActivityMainBinding;
import com.live.glitter.girly.wallpaper.manager.LiveWallpaperManager;
import com.live.glitter.girly.wallpaper.ui.dialog.AppExitDialog$DailyGiftReceiveDialogBuilder;
import com.live.glitter.girly.wallpaper.ui.dialog.DrawOverlaysPermissionDialog$Builder;
import com.live.glitter.girly.wallpaper.ui.fragment.ColorFragment;
import com.live.glitter.girly.wallpaper.ui.fragment.HomeFragment;
import com.live.glitter.girly.wallpaper.ui.fragment.SettingFragment;

import cute.live.girly.glitter.wallpaper.R;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    public ColorFragment colorFragment;
    /**
     * This is set on the first back press whatever the ad outcome, so only that press offers an
     * ad; every later press goes straight to the exit dialog.
     */
    public boolean exitPrompted;
    public HomeFragment homeFragment;
    /**
     * It is never reset, so after the dialog has been shown once, later apply intents only show
     * the toast and possibly an ad.
     */
    public boolean permissionPrompted;
    public SettingFragment settingFragment;

    @Override
    public void initData() {
    }

    @Override
    public String getPageName() {
        return "main";
    }

    /**
     * Fresh fragments are made for every instance, so the first launch has something to add. When
     * the activity is recreated, initView drops them in favour of the restored ones found by tag.
     */
    public MainActivity() {
        this.homeFragment = new HomeFragment();
        this.colorFragment = new ColorFragment();
        this.settingFragment = new SettingFragment();
    }

    @Override
    @NonNull
    public ViewBinding createBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        BarUtils.transparentStatusBar(this);
        BarUtils.transparentStatusBar(this);
        // Transparent status bar placeholder view, reused when it already exists
        Window window = getWindow();
        ViewGroup group = window.findViewById(android.R.id.content);
        View statusBarView = group.findViewWithTag("TAG_STATUS_BAR");
        // An existing placeholder is made visible again if it was gone, then recoloured.
        if (statusBarView != null) {
            if (statusBarView.getVisibility() == View.GONE) {
                statusBarView.setVisibility(View.VISIBLE);
            }
            statusBarView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            // The new placeholder is as tall as the status bar and is appended to the content view
            // after its existing children.
            View newStatusBarView = new View(window.getContext());
            // The tag lets a later call find and reuse this view instead of adding a second one.
            newStatusBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight()));
            newStatusBarView.setBackgroundColor(Color.TRANSPARENT);
            newStatusBarView.setTag("TAG_STATUS_BAR");
            group.addView(newStatusBarView);
        }
        // The SDK holder is created lazily with a double check under the class lock, so concurrent
        // callers share one instance. Any exception from creating or initialising it is caught, so
        // the screen still finishes building.
        try {
            if (AdSdkInitializer.instance == null) {
                synchronized (AdSdkInitializer.class) {
                    if (AdSdkInitializer.instance == null) {
                        AdSdkInitializer.instance = new AdSdkInitializer();
                    }
                }
            }
            AdSdkInitializer.instance.init(WallGlitterApplication.instance);
        } catch (Exception unused) {
        }
        // One transaction adds all three under their class names, home shown and the others
        // hidden. The tab handlers only show and hide, so all three must be added here. A
        // recreated activity takes the three that the fragment manager restored instead.
        if (getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()) != null) {
            this.homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
            this.colorFragment = (ColorFragment) getSupportFragmentManager().findFragmentByTag(ColorFragment.class.getName());
            this.settingFragment = (SettingFragment) getSupportFragmentManager().findFragmentByTag(SettingFragment.class.getName());
        } else getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, this.homeFragment, HomeFragment.class.getName()).show(this.homeFragment).add(R.id.frame_layout, this.colorFragment, ColorFragment.class.getName()).hide(this.colorFragment).add(R.id.frame_layout, this.settingFragment, SettingFragment.class.getName()).hide(this.settingFragment).commit();
        // The home icon starts selected, since home is the fragment shown by the first-launch
        // transaction.
        this.binding.wallpaperImg.setSelected(true);
        this.binding.wallpaperImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.onHomeTabClick(view);
            }
        });
        this.binding.colorImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.onColorTabClick(view);
            }
        });
        this.binding.settingImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.onSettingTabClick(view);
            }
        });
    }

    /**
     * Switching to home restores the home background colour and selects only its icon. Fragments
     * are only shown and hidden, so each one keeps its state while off screen.
     */
    public void onHomeTabClick(View v) {
        this.binding.root.setBackgroundResource(R.color.home_bg);
        this.binding.wallpaperImg.setSelected(true);
        this.binding.colorImg.setSelected(false);
        this.binding.settingImg.setSelected(false);
        getSupportFragmentManager().beginTransaction().show(this.homeFragment).hide(this.settingFragment).hide(this.colorFragment).commit();
    }

    /**
     * Color and settings use the same background drawable; they differ only in which icon is
     * selected and which fragment is shown.
     */
    public void onColorTabClick(View v) {
        this.binding.root.setBackgroundResource(R.drawable.set_bg);
        this.binding.colorImg.setSelected(true);
        this.binding.wallpaperImg.setSelected(false);
        this.binding.settingImg.setSelected(false);
        getSupportFragmentManager().beginTransaction().show(this.colorFragment).hide(this.homeFragment).hide(this.settingFragment).commit();
    }

    public void onSettingTabClick(View v) {
        this.binding.root.setBackgroundResource(R.drawable.set_bg);
        this.binding.settingImg.setSelected(true);
        this.binding.colorImg.setSelected(false);
        this.binding.wallpaperImg.setSelected(false);
        getSupportFragmentManager().beginTransaction().show(this.settingFragment).hide(this.homeFragment).hide(this.colorFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // Example: on the first back press with an ad available, the ad shows and the method
        // returns. If no ad is shown, the dialog opens on this same press.
        if (!this.exitPrompted) {
            this.exitPrompted = true;
            if (new AdPresenter(true, true).show(this)) {
                return;
            }
        }
        // Each press builds a new dialog, and its listener is given this activity.
        AppExitDialog$DailyGiftReceiveDialogBuilder builder = new AppExitDialog$DailyGiftReceiveDialogBuilder(this);
        builder.listener = new MainActivity$ExitListener(this);
        builder.show();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the apply-success action does anything here; other intents only reach the
        // superclass.
        if ("action_apply_success".equals(intent.getAction())) {
            ToastUtils.showShort(R.string.setting_success);
            // When an ad is shown, the permission offer is skipped for this intent; a later apply
            // intent can still make it.
            if (new AdPresenter(false, false).show(this)) {
                return;
            }
            // Offered at most once per activity instance, only while the live wallpaper is active,
            // on API 23 or later, and while overlays are not allowed.
            if (!this.permissionPrompted && LiveWallpaperManager.Holder.INSTANCE.isActive() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.isGrantedDrawOverlays()) {
                this.permissionPrompted = true;
                new DrawOverlaysPermissionDialog$Builder(this).show();
            }
        }
    }

    /** The exit dialog's no: closes the main screen, and with it the app. */
    public static void finishApp(MainActivity activity) {
        activity.finish();
    }
}
