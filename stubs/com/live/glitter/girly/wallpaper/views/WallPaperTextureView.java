// Stand-in for the app's wallpaper renderer, which is not rebuilt (see the class comment).
package com.live.glitter.girly.wallpaper.views;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.hardware.SensorEvent;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.wallpaper.live.app.core.data.request.ApplyOptions;

/**
 * Stand-in for the app's wallpaper renderer (an OpenGL texture view that animates glitter, 4D
 * layers and videos and follows the phone's tilt). It shows the wallpaper's image file, flat, and
 * keeps whether it is playing; tilt events are taken and not drawn.
 */
public class WallPaperTextureView extends ImageView {
    public String path;
    public boolean playing;
    public ApplyOptions options;

    public WallPaperTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Shows the image file at path, or nothing for null or a file that does not decode. */
    public void setPath(String path) {
        this.path = path;
        setImageBitmap(path == null ? null : BitmapFactory.decodeFile(path));
    }

    /** The glitter settings the real renderer animates with; kept, not drawn. */
    public void setOptions(ApplyOptions options) {
        this.options = options;
    }

    public void startPlay() {
        playing = true;
    }

    public void stopPlay() {
        playing = false;
    }

    public void setSensorEvent(SensorEvent event) {
    }

    public void release() {
        stopPlay();
        setImageBitmap(null);
    }
}
