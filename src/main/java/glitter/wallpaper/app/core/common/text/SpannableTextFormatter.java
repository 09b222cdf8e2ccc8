/*
 * Builds a spannable whose single whole-text span sets a fresh gradient shader on the paint at
 * every draw.
 */
package glitter.wallpaper.app.core.common.text;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Text styled with spans.
 */
public final class SpannableTextFormatter {

    private SpannableTextFormatter() {
    }

    /**
     * The text painted with a linear gradient of colors (at positions, or evenly spread when null)
     * across its width, turned by angle degrees (0 runs left to right).
     */
    public static SpannableStringBuilder createGradientText(String text, int[] colors, float[] positions, int angle) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new CharacterStyle() {
            @Override
            public void updateDrawState(TextPaint paint) {
                // The gradient spans the text's width as measured with the current paint, so a
                // change in text size is picked up on the next draw.
                float width = paint.measureText(text);
                double radians = Math.toRadians(angle);
                // The end point is that width turned by angle, e.g. angle 90 gives (0, width),
                // running top to bottom. CLAMP keeps the end colours beyond the line.
                paint.setShader(new LinearGradient(0, 0, (float) (width * Math.cos(radians)), (float) (width * Math.sin(radians)),
                        colors, positions, Shader.TileMode.CLAMP));
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
