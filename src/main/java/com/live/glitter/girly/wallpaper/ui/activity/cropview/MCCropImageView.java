/*
 * Keeps a bitmap under a frame that is the view itself, with one Matrix as the only placement
 * state. fitCenter sets that matrix whenever the bitmap or the view size changes. Drags from
 * onTouchEvent and pinches from the scale detector only add translations and scales to it, and
 * each one ends in keepCovered, which pulls the image back over the frame. getCroppedBitmap runs
 * the matrix backwards to cut the visible part out of the bitmap.
 */
package com.live.glitter.girly.wallpaper.ui.activity.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The crop frame is this view's own bounds. The image always covers it: it starts centred at the
 * smallest scale that covers the frame, one finger moves it and two fingers zoom it.
 */
public class MCCropImageView extends AppCompatImageView {

    /**
     * Kept beside the view's drawable so that sizes and crops are read from the bitmap itself; it
     * is null until setImageBitmap, and touches are ignored while it is.
     */
    public Bitmap bitmap;
    public final Matrix imageMatrix = new Matrix();
    public float lastX;
    public float lastY;
    public final ScaleGestureDetector scaleDetector;

    public MCCropImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the fingers' midpoint keeps the point under them in place.
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                keepCovered();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This runs again on any size change, because the cover scale depends on the view size; a
        // bitmap set before the first layout, when the width is still 0, is only placed here.
        fitCenter();
    }

    public void fitCenter() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The larger ratio makes both sides at least fill the frame: a 2000x2000 bitmap in a
        // 1080x1920 view gets max(0.54, 0.96) = 0.96, so it becomes 1920x1920 and is shifted by
        // (1080 - 1920) / 2 = -420 px across and 0 down.
        float scale = Math.max(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2,
                (getHeight() - bitmap.getHeight() * scale) / 2);
        setImageMatrix(imageMatrix);
    }

    /** Scales up and moves the image back so that it covers the whole frame again. */
    public void keepCovered() {
        RectF r = imageRect();
        // This is above 1 only when a pinch left the image smaller than the frame on some side;
        // scaling about the view's centre restores cover, and the shift below then fixes the
        // edges.
        float scale = Math.max(getWidth() / r.width(), getHeight() / r.height());
        if (scale > 1) {
            imageMatrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
            r = imageRect();
        }
        // Only an edge that sits inside the frame is pulled out: with width 1080, left -50 and
        // right 1000, dx = 1080 - 1000 = 80. Because the image is now at least as wide as the
        // frame, at most one of the two cases applies.
        float dx = r.left > 0 ? -r.left : Math.max(0, getWidth() - r.right);
        float dy = r.top > 0 ? -r.top : Math.max(0, getHeight() - r.bottom);
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    public RectF imageRect() {
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(r);
        return r;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // The detector sees every event first so that it can track pinches, and its isInProgress
        // below keeps a pinch from also panning.
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_POINTER_DOWN) {
            // the finger that stays down becomes the one that moves the image
            int keep = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
            // After finger index 0 lifts, the remaining finger becomes index 0 in later events,
            // which is the one ACTION_MOVE reads; resetting here stops the image jumping by the
            // distance between the fingers.
            lastX = event.getX(keep);
            lastY = event.getY(keep);
        } else if (action == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            lastX = event.getX();
            lastY = event.getY();
            keepCovered();
        }
        return true;
    }

    /** The part of the bitmap inside the frame, at the bitmap's own resolution. */
    public Bitmap getCroppedBitmap() {
        Matrix inverse = new Matrix();
        // The inverse maps the view's rectangle into bitmap pixels: with scale 0.96 and shift
        // -420, view x 0 to 1080 becomes about 438 to 1563, so the crop is 1125x2000.
        imageMatrix.invert(inverse);
        RectF r = new RectF(0, 0, getWidth(), getHeight());
        inverse.mapRect(r);
        int left = Math.max(0, Math.round(r.left));
        int top = Math.max(0, Math.round(r.top));
        // The size is clamped to the bitmap because rounding can reach one pixel past its edge; if
        // nothing is left, the whole bitmap is returned uncut.
        int width = Math.min(bitmap.getWidth() - left, Math.round(r.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(r.height()));
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}
