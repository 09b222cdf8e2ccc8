/*
 * Saves the detail screen's current background as an image, then applies that image to the home
 * screen, the lock screen or both, depending on which ActionCallback method is called. Each method
 * captures activity.binding.bgImage over activity.backgroundColor with captureView, and saves the
 * bitmap with saveBitmap. It then hands the path that saveBitmap returns to applyMaterial,
 * applyLockScreen or both.
 */
package wallpaper.detail.actions;

import android.graphics.Bitmap;

import com.live.glitter.girly.wallpaper.ui.activity.WallpaperDetailActivity;

import wallpaper.config.PathConfig;
import wallpaper.detail.callback.ActionCallback;

import java.io.File;

/**
 * 实现 ActionCallback 接口来响应调用
 */
public class WallpaperSaveCallback implements ActionCallback {

    private final WallpaperDetailActivity activity;

    public WallpaperSaveCallback(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHomeClick() {
        // 处理主页保存逻辑
        String filePath  = PathConfig.homeWallpaperPath;
        // This file is only used to create the folder, its parent. saveBitmap receives the folder
        // and returns the path actually written.
        File file = new File(filePath + ".png");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        Bitmap bg = WallpaperDetailActivity.captureView(activity, activity.binding.bgImage, activity.backgroundColor);
        filePath = WallpaperDetailActivity.saveBitmap(filePath, bg);
        WallpaperDetailActivity.applyMaterial(activity, filePath);
    }

    @Override
    public void onHomeLockClick() {
        // 处理主页和锁屏保存逻辑
        String filePath  = PathConfig.homeLockWallpaperPath;
        // Same folder-creation step as in onHomeClick, but under the home-and-lock path.
        File file = new File(filePath + ".png");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        Bitmap bg = WallpaperDetailActivity.captureView(activity, activity.binding.bgImage, activity.backgroundColor);
        filePath = WallpaperDetailActivity.saveBitmap(filePath, bg);
        // Both appliers get the same saved file, applyLockScreen with false first and then
        // applyMaterial.
        WallpaperDetailActivity.applyLockScreen(activity, false, filePath);
        WallpaperDetailActivity.applyMaterial(activity, filePath);
    }

    @Override
    public void onLockClick() {
        // 处理锁屏保存逻辑
        String filePath  = PathConfig.lockWallpaperPath;
        File file = new File(filePath + ".png");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        Bitmap bg = WallpaperDetailActivity.captureView(activity, activity.binding.bgImage, activity.backgroundColor);
        filePath = WallpaperDetailActivity.saveBitmap(filePath, bg);
        // Here applyLockScreen is called with true and applyMaterial is not called.
        WallpaperDetailActivity.applyLockScreen(activity, true, filePath);
    }
}
