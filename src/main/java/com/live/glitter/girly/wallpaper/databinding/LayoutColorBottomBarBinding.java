/*
 * Binds the layout_color_bottom_bar layout, whose RelativeLayout root holds a single
 * ColorPickerView. inflate loads the resource and passes the root to bind. bind finds the picker
 * by id or throws with its id name.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.glitter.girly.wallpaper.views.colorview.ColorPickerView;

import cute.live.girly.glitter.wallpaper.R;

public final class LayoutColorBottomBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ColorPickerView colorPicker;

  /**
   * Holds the root and its one child exactly as given; only bind checks that the child exists.
   */
  public LayoutColorBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorPickerView colorPicker) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the following check attaches the root only when
    // requested.
    View root = inflater.inflate(R.layout.layout_color_bottom_bar, parent, false);
    // parent has to be non-null on this path, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorBottomBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.color_picker;
      ColorPickerView colorPicker = rootView.findViewById(id);
      if (colorPicker == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree with another root type throws
      // ClassCastException.
      return new LayoutColorBottomBarBinding((RelativeLayout) rootView, colorPicker);
    }
    // With a single lookup, the id reported is always color_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
