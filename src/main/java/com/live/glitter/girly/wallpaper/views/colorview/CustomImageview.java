/*
 * An ImageView that draws its drawable through a Matrix and supports one-finger panning, pinch
 * zoom between minScale and maxScale, and double-tap. On the first global layout, and again
 * through fitImageToView, it centers the drawable, scales it to fit the view and records that
 * scale as fitScale. onTouchEvent feeds both gesture detectors first and then handles dragging.
 * touchMode is modeZoom during a pinch and modeDrag otherwise, and pivotX/pivotY follow pans so
 * later pinches scale around the moved point.
 */
package com.live.glitter.girly.wallpaper.views.colorview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class CustomImageview extends ImageView implements
        ScaleGestureDetector.OnScaleGestureListener, ViewTreeObserver.OnGlobalLayoutListener {


    public ScaleGestureDetector scaleDetector;
    public Matrix matrix = new Matrix();
    public PointF lastTouch = new PointF();
    public int modeZoom = 1;
    public int touchMode;
    public int modeDrag = 2;
    public float pivotX;
    public float pivotY;
    public boolean firstLayout = true;
    public boolean isZoomed;
    public float maxScale = 10;
    public float minScale = .6f;
    public float[] matrixValues = new float[9];
    public float appliedRotation = 0;
    public float appliedScale = 5;
    public GestureDetector gestureDetector;
    public float edgeWidth;


    public void fitImageToView() {
        isZoomed = false;
        matrix.reset();
        setImageMatrix(matrix);
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Minimum width and height serve as the image's size in every fit computation.
        int drawableWidth = drawable.getMinimumWidth();
        int drawableHeight = drawable.getMinimumHeight();
        float scale = 1;


        // Chooses the fitting scale: for a 1000x2000 view and a 2000x1000 image only the width is
        // too large, so scale = 0.5. When both sides overflow or both are smaller, the smaller
        // ratio is used. When a side exactly equals the view's, no branch matches and scale stays
        // 1.
        if (drawableWidth > viewWidth && drawableHeight < viewHeight) {
            scale = (float) viewWidth / drawableWidth;
        }

        if (drawableHeight > viewHeight && drawableWidth < viewWidth) {
            scale = (float) viewHeight / drawableHeight;
        }
        if (drawableHeight > viewHeight && drawableWidth > viewWidth) {
            scale = Math.min((float) viewHeight / drawableHeight, (float) viewWidth / drawableWidth);
        }

        if (drawableWidth < viewWidth && drawableHeight < viewHeight) {
            scale = Math.min((float) viewHeight / drawableHeight, (float) viewWidth / drawableWidth); // for smaller images
        }

        fitScale = scale;
        // Centers the image at its natural size, then scales about the view centre so it stays
        // centered. For the 1000x2000 view and 2000x1000 image, it translates by (-500, 500) and
        // then scales 0.5 about (500, 1000).
        matrix.postTranslate((viewWidth - drawableWidth) / 2, (viewHeight - drawableHeight) / 2);
        matrix.postScale(scale, scale, viewWidth / 2, viewHeight / 2);
        setImageMatrix(matrix);
    }


    public CustomImageview(Context context) {
        this(context, null);
    }

    public float fitScale;

    public CustomImageview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomImageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setImageMatrix only takes effect with ScaleType.MATRIX.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this); //For separately detecting scale
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                CustomImageview v = CustomImageview.this;
                float x = e.getX();
                float y = e.getY();
                float scaleFactor = scaleDetector.getScaleFactor();
                // A double tap refits the image when the current scale differs from fitScale. At
                // exactly fitScale it toggles between refitting and zooming around the tap point
                // by twice the detector's last scale factor.
                if (v.getScale() > fitScale) {
                    v.fitImageToView();
                } else if (fitScale > v.getScale()) {
                    v.fitImageToView();
                } else {
                    if (isZoomed) {
                        v.fitImageToView();
                    } else {
                        touchMode = modeDrag;
                        v.pivotX = v.getWidth() / 2;
                        v.pivotY = v.getHeight() / 2;
                        v.matrix.postScale(scaleFactor * 2, scaleFactor * 2, x, y);
                        v.setImageMatrix(v.matrix);
                        isZoomed = true;
                    }

                }
                return super.onDoubleTap(e);
            }
        });
    }

    /**
     * Only uniform scales and translations are applied to the matrix, so MSCALE_X is the current
     * zoom factor.
     */
    public float getScale() {
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout listener is added on attach and removed on detach, so it lives only while the
        // view is in a window.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }



    @Override
    public void onGlobalLayout() {

        // Only the first layout fits the image, so later layouts keep the user's zoom and pan.
        // firstLayout is cleared only after a drawable is found, so without one the fit is retried
        // on the next layout.
        if (!firstLayout)
            return;

        // Touches within a sixth of the width from either side count as edge touches: a 1080 px
        // view gives 180 px strips.
        edgeWidth = getWidth() / 6;
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int drawableWidth = drawable.getMinimumWidth();
        int drawableHeight = drawable.getMinimumHeight();
        pivotX = getWidth() / 2;
        pivotY = getHeight() / 2;
        float scale = 1;


        if (drawableWidth > viewWidth && drawableHeight < viewHeight) {
            scale = (float) viewWidth / drawableWidth;
        }

        if (drawableHeight > viewHeight && drawableWidth < viewWidth) {
            scale = (float) viewHeight / drawableHeight;
        }
        if (drawableHeight > viewHeight && drawableWidth > viewWidth) {
            scale = Math.min((float) viewHeight / drawableHeight, (float) viewWidth / drawableWidth);
        }

        if (drawableWidth < viewWidth && drawableHeight < viewHeight) {
            scale = Math.min((float) viewHeight / drawableHeight, (float) viewWidth / drawableWidth); // for smaller images
        }

        fitScale = scale;
        matrix.postTranslate((viewWidth - drawableWidth) / 2, (viewHeight - drawableHeight) / 2);
        matrix.postScale(scale, scale, viewWidth / 2, viewHeight / 2);
        setImageMatrix(matrix);
        firstLayout = false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = scaleDetector.getScaleFactor();
        // The limits are checked before the step is applied, so one step can end slightly past
        // them; once a limit is passed, the gesture is still consumed but nothing changes.
        if ((scaleFactor > 1 && getScale() >= maxScale) || (scaleFactor < 1 && getScale() <= minScale))
            return true;

        // Scales around the tracked pivot unless either of its coordinates is 0, in which case the
        // view centre is used.
        if (pivotX != 0 && pivotY != 0) {
            matrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY);
            Log.e("scaleFactor", scaleFactor + "");
        } else
            matrix.postScale(scaleFactor, scaleFactor, getWidth() / 2, getHeight() / 2);

        setImageMatrix(matrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Zoom mode stops ACTION_MOVE from panning while two fingers are down.
        touchMode = modeZoom;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Drag mode returns 200 ms after a pinch ends, so moves from the remaining finger right
        // after the pinch don't pan the image.
        if (getScale() < fitScale)
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    touchMode = modeDrag;
                }
            }, 200);
        else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    touchMode = modeDrag;
                }
            }, 200);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Both detectors see every event before the drag handling below, so pinches and double
        // taps are detected alongside it.
        scaleDetector.onTouchEvent(event); //For separately detecting scale
        gestureDetector.onTouchEvent(event);


        // getAction is not masked, so pointer events carrying an index don't match either case and
        // only the detectors handle them.
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchMode = modeDrag;

                // In the edge strips the parent may intercept the gesture; in the middle,
                // interception is blocked so the drag stays with this view.
                if (event.getX() > getWidth() - edgeWidth || event.getX() <= edgeWidth) {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }

                lastTouch.set(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == modeDrag) {
                    float dx = event.getX() - lastTouch.x;
                    float dy = event.getY() - lastTouch.y;

                    // The pivot moves with the image, so the next pinch scales around the same
                    // image point.
                    pivotX = pivotX + dx;
                    pivotY = pivotY + dy;

                    matrix.postTranslate(dx, dy);
                    setImageMatrix(matrix);
                }
                // Kept current during a pinch too, so the first pan after it starts from here.
                lastTouch.set(event.getX(), event.getY());
                break;

        }
        // Every event is consumed so the view keeps receiving the rest of the gesture.
        return true;
    }
}
