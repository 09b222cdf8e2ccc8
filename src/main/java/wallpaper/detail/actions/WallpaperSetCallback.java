/*
 * Applies activity.currentMaterial as a wallpaper for the button pressed, then records the click.
 * Home uses setAsWallpaper. Lock uses applyLiveWallpaper with true. Home-and-lock calls
 * applyLiveWallpaper with false and then setAsWallpaper. Each call passes
 * ApplyRequest.getOptions().
 */
package wallpaper.detail.actions;

import com.live.glitter.girly.wallpaper.ui.activity.WallpaperDetailActivity;
import com.wallpaper.live.app.core.data.request.ApplyRequest;

import wallpaper.detail.callback.ActionCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 实现 ActionCallback 接口来响应调用
 */
public class WallpaperSetCallback implements ActionCallback {

    private final WallpaperDetailActivity activity;

    public WallpaperSetCallback(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHomeClick() {
        WallpaperDetailActivity.setAsWallpaper(activity, activity.currentMaterial, ApplyRequest.getOptions());
        reportEvent("home", "clickHome");
    }

    @Override
    public void onHomeLockClick() {
        WallpaperDetailActivity.applyLiveWallpaper(activity, activity.currentMaterial, ApplyRequest.getOptions(), false);
        WallpaperDetailActivity.setAsWallpaper(activity, activity.currentMaterial, ApplyRequest.getOptions());
        reportEvent("home_lock", "clickHomeLock");
    }

    @Override
    public void onLockClick() {
        WallpaperDetailActivity.applyLiveWallpaper(activity, activity.currentMaterial, ApplyRequest.getOptions(), true);
        reportEvent("lock", "clickLock");
    }

    /**
     * Builds a map with the click type under "click" and the material name under materialKey,
     * using "unknown" when no material is set. It then calls getSourceTag on the current material.
     */
    private void reportEvent(String type, String materialKey) {
        Map<String, String> params = new HashMap<>();
        params.put("click", type);
        String materialName = activity.currentMaterial == null ? "unknown" : activity.currentMaterial.getName();
        params.put(materialKey, materialName);
        activity.getSourceTag(activity.currentMaterial);
    }
}
