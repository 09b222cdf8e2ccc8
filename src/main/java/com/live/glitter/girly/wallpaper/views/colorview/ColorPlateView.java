/*
 * Paints the saturation/value square for one hue. A horizontal gradient runs from white to the
 * pure hue, and multiplying it by a vertical white-to-black gradient makes the top-left white, the
 * top-right the pure hue and the bottom row black. Only the hue element of hsv is changed, through
 * setHue, which triggers a redraw.
 */
package com.live.glitter.girly.wallpaper.views.colorview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ColorPlateView extends View {
    public final float[] hsv = new float[]{1, 1, 1}; // default to red
    public Paint paint;
    public LinearGradient valueGradient;
    public ColorPlateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPlateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Uses a software layer, so the composed shader is drawn by the software renderer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null); //to disable hardware acceleration
    }
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            paint = new Paint();
            // The vertical gradient depends only on the height, so it is built once, on the first
            // draw, using the height measured at that time.
            valueGradient = new LinearGradient(0, 0, 0, getMeasuredHeight(), 0xFFFFFFFF, 0xFF000000, Shader.TileMode.CLAMP);
        }

        int rgb = Color.HSVToColor(hsv);
        // Saturation and value stay at 1, so rgb is the pure hue at full brightness.
        LinearGradient hueGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0, 0xFFFFFFFF, rgb, Shader.TileMode.CLAMP);

        ComposeShader shader = new ComposeShader(valueGradient, hueGradient, PorterDuff.Mode.MULTIPLY);

        paint.setShader(shader);
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
    }

    public void setHue(float hue) {
        hsv[0] = hue;
        invalidate();
    }
}
