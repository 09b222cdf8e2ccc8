/*
 * Receives a cropped bitmap and hands it to the gallery activity's crop view with both sides made
 * even; a null or recycled bitmap is ignored and nothing is shown.
 */
package gallery.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.live.glitter.girly.wallpaper.galler.view.GalleryActivity;

import wallpaper.detail.crop.BitmapLoader;

public class EvenSizeBitmapCallback implements BitmapLoader.OnBitmapCropListener {

    public final GalleryActivity activity;

    public EvenSizeBitmapCallback(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapCropped(Bitmap bitmap) {

        if (bitmap != null && !bitmap.isRecycled()) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            int xOdd = width % 2;
            int yOdd = height % 2;

            // Example: a 101 x 80 bitmap gives xOdd 1 and yOdd 0, so the target is 100 x 80.
            int picWidth = width - xOdd;
            int picHeight = height - yOdd;

            // Trim odd dimensions down to even ones
            if (xOdd > 0 || yOdd > 0) {

                Bitmap evenBitmap = Bitmap.createBitmap(picWidth, picHeight, Bitmap.Config.ARGB_8888);
                // xOdd / 2 and yOdd / 2 are 0 for an odd value of 1, so the source starts at the
                // origin and the last column or row is the one dropped.
                new Canvas(evenBitmap).drawBitmap(bitmap
                        , new Rect(xOdd / 2, yOdd / 2, picWidth, picHeight)
                        , new Rect(0, 0, picWidth, picHeight)
                        , null
                );

                // The source is recycled once it is copied, so the caller must not use the
                // original bitmap after this call.
                bitmap.recycle();
                bitmap = evenBitmap;
            }
            GalleryActivity.showCropView(activity, bitmap);
        }
    }
}
