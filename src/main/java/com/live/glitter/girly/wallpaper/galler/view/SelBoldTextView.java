/*
 * A text view whose typeface is bold while it is selected and normal otherwise, switched each time
 * its drawable state changes, as it does on a selection change.
 */
package com.live.glitter.girly.wallpaper.galler.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SelBoldTextView extends AppCompatTextView {

  public SelBoldTextView(@NonNull Context context) {
    super(context);
  }

  public SelBoldTextView(@NonNull Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SelBoldTextView(@NonNull Context context,
      @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public void drawableStateChanged() {
    // Applying the typeface before calling super means every selection change updates the weight
    // before the state is passed on.
    if (isSelected()){
      setTypeface(Typeface.DEFAULT_BOLD);
    }else{
      setTypeface(Typeface.DEFAULT);
    }
    super.drawableStateChanged();
  }

}
