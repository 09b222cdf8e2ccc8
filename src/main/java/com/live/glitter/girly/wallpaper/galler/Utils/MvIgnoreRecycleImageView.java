/*
 * Records the bitmap passed to setImageBitmap and, in onDraw, returns without drawing if that
 * bitmap has been recycled, because drawing a recycled bitmap throws. Images set in any other way
 * leave the field unchanged, so the check still looks at the last bitmap given.
 */
package com.live.glitter.girly.wallpaper.galler.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that keeps the bitmap it was given, so its owner can recycle it, and skips drawing
 * once that bitmap has been recycled.
 */
public class MvIgnoreRecycleImageView extends AppCompatImageView {

  public Bitmap bitmap;

  public MvIgnoreRecycleImageView(@NonNull Context context) {
    super(context);
  }

  public MvIgnoreRecycleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setImageBitmap(Bitmap bm) {
    bitmap = bm;
    super.setImageBitmap(bm);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (bitmap != null && bitmap.isRecycled()) {
      return;
    }
    super.onDraw(canvas);
  }
}
