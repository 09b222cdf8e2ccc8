/*
 * Turns a fetched image into one "#RRGGBB" colour. The response is read in full and closed, the
 * bytes are decoded into a Bitmap, and the opaque pixels are averaged per channel. The result is
 * posted to the main thread through MainHandler.
 */
package com.wallpaper.live.app.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.live.glitter.girly.wallpaper.common.handler.MainHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a colour material's image and hands its colour, the average of its opaque pixels, to
 * the ColorCallback. A failed request, an image that does not decode or one with no opaque pixel
 * gives no callback.
 */
public class ColorFetchCallback implements Callback {
    public final Request request;
    public final ColorCallback callback;

    public ColorFetchCallback(Request request, ColorCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        byte[] bytes;
        // Try-with-resources closes the response on every path, the early return included, before
        // the slower decoding starts.
        try (Response r = response) {
            if (!r.isSuccessful() || r.body() == null) {
                return;
            }
            bytes = r.body().bytes();
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return;
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The sums are long because an int would overflow, e.g. 255 for each of 10 million pixels
        // is 2.55 billion.
        long red = 0, green = 0, blue = 0, count = 0;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) == 255) {
                red += Color.red(pixel);
                green += Color.green(pixel);
                blue += Color.blue(pixel);
                count++;
            }
        }
        if (count == 0) {
            return;
        }
        // Integer division floors each channel, e.g. a red sum of 510 over 4 pixels gives 127,
        // written "7F".
        String color = String.format("#%02X%02X%02X", red / count, green / count, blue / count);
        // onResponse runs on an OkHttp thread, so the callback is posted to run on the main
        // handler instead.
        MainHandler.handler.post(() -> callback.onColor(color));
    }
}
