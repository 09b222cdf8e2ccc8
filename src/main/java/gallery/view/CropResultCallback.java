/*
 * Handles the two outcomes of the crop view for the gallery activity. Cancelling shows the root
 * layout again and hides the top panel. A finished crop is saved under PathConfig.imagePath, its
 * path is stored in the app config together with a changed flag, and then the wallpaper detail
 * screen opens and the gallery activity finishes.
 */
package gallery.view;

import android.graphics.Bitmap;
import android.view.View;

import com.live.glitter.girly.wallpaper.galler.view.GalleryActivity;
import com.live.glitter.girly.wallpaper.ui.activity.WallpaperDetailActivity;
import com.live.glitter.girly.wallpaper.ui.activity.cropview.MCCropView;

import common.PathConfig;

import java.io.File;

public class CropResultCallback implements MCCropView.OnCropListener {

    public final GalleryActivity activity;

    public CropResultCallback(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.constraintRoot.setVisibility(View.VISIBLE);
        activity.topPanel.setVisibility(View.GONE);
    }

    @Override
    public void onCrop(Bitmap bitmap) {
        File file = new File(PathConfig.imagePath + ".png");
        // Creates the target's parent folders first so that saving the bitmap has a directory to
        // write into.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        String path = GalleryActivity.saveBitmap(PathConfig.imagePath, bitmap);

        activity.appConfig.setCropPath(path);
        activity.appConfig.setCropPathChanged(true);

        WallpaperDetailActivity.launch(activity, 1, 0, -100, false);
        activity.finish();
    }
}
