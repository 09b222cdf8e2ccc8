/*
 * Adds no behaviour to MvIgnoreRecycleImageView; it forwards both constructors. It keeps the rule
 * of not drawing once its bitmap is recycled, and the attrs constructor lets it be inflated from
 * XML.
 */
package com.live.glitter.girly.wallpaper.galler.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.glitter.girly.wallpaper.galler.Utils.MvIgnoreRecycleImageView;

/**
 * A gallery grid thumbnail.
 */
public class PickerImageView extends MvIgnoreRecycleImageView {

  public PickerImageView(@NonNull Context context) {
    super(context);
  }

  public PickerImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
