/*
 * Gives typed access to the views of the color_picker_view layout: cursor and hue images, a
 * ColorPlateView, and plain Views found by the view_new_color, view_old_color and view_overlay
 * ids. inflate builds the tree and passes its root to bind. bind looks up ten children by id in a
 * fixed order, reuses the root itself as containerLayout, and passes everything to the
 * constructor. The first missing id ends bind with a NullPointerException naming it, so every
 * field is set in any returned binding.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.glitter.girly.wallpaper.views.colorview.ColorPlateView;

import cute.live.girly.glitter.wallpaper.R;

public final class ColorPickerViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView alphaCursor;

  @NonNull
  public final ImageView colorArrow;

  @NonNull
  public final ColorPlateView colorPlate;

  /**
   * Always the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView hueCursor;

  @NonNull
  public final ImageView alphaBottomImage;

  @NonNull
  public final ImageView hueImage;

  @NonNull
  public final ImageView plateCursor;

  @NonNull
  public final View newColorView;

  @NonNull
  public final View viewOldColor;

  @NonNull
  public final View viewOverlay;

  /**
   * Several parameters are stored under different names: imgAlphaBottom goes to alphaBottomImage,
   * imgHue to hueImage and viewNewColor to newColorView.
   */
  public ColorPickerViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alphaCursor,
      @NonNull ImageView colorArrow, @NonNull ColorPlateView colorPlate,
      @NonNull RelativeLayout containerLayout, @NonNull ImageView hueCursor,
      @NonNull ImageView imgAlphaBottom, @NonNull ImageView imgHue, @NonNull ImageView plateCursor,
      @NonNull View viewNewColor, @NonNull View viewOldColor, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.alphaCursor = alphaCursor;
    this.colorArrow = colorArrow;
    this.colorPlate = colorPlate;
    this.containerLayout = containerLayout;
    this.hueCursor = hueCursor;
    this.alphaBottomImage = imgAlphaBottom;
    this.hueImage = imgHue;
    this.plateCursor = plateCursor;
    this.newColorView = viewNewColor;
    this.viewOldColor = viewOldColor;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the RelativeLayout root, which is also held in containerLayout.
    return rootView;
  }

  @NonNull
  public static ColorPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.color_picker_view, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block to the throw, skipping the constructor; only the
    // first missing id in this order is reported.
    missingId: {
      id = R.id.alpha_Cursor;
      ImageView alphaCursor = rootView.findViewById(id);
      if (alphaCursor == null) {
        break missingId;
      }

      id = R.id.color_arrow;
      ImageView colorArrow = rootView.findViewById(id);
      if (colorArrow == null) {
        break missingId;
      }

      id = R.id.color_plate;
      ColorPlateView colorPlate = rootView.findViewById(id);
      if (colorPlate == null) {
        break missingId;
      }

      // containerLayout is the root itself, not a looked-up child, so it needs no null check; the
      // cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.hue_cursor;
      ImageView hueCursor = rootView.findViewById(id);
      if (hueCursor == null) {
        break missingId;
      }

      id = R.id.img_alpha_bottom;
      ImageView imgAlphaBottom = rootView.findViewById(id);
      if (imgAlphaBottom == null) {
        break missingId;
      }

      id = R.id.img_hue;
      ImageView imgHue = rootView.findViewById(id);
      if (imgHue == null) {
        break missingId;
      }

      id = R.id.plate_cursor;
      ImageView plateCursor = rootView.findViewById(id);
      if (plateCursor == null) {
        break missingId;
      }

      id = R.id.view_new_color;
      // view_new_color, view_old_color and view_overlay need only be Views, so no subtype is
      // required of them.
      View viewNewColor = rootView.findViewById(id);
      if (viewNewColor == null) {
        break missingId;
      }

      id = R.id.view_old_color;
      View viewOldColor = rootView.findViewById(id);
      if (viewOldColor == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = rootView.findViewById(id);
      if (viewOverlay == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout a second time here, for the rootView field.
      return new ColorPickerViewBinding((RelativeLayout) rootView, alphaCursor, colorArrow,
          colorPlate, containerLayout, hueCursor, imgAlphaBottom, imgHue, plateCursor, viewNewColor,
          viewOldColor, viewOverlay);
    }
    // id still holds the failing lookup; for example, if plate_cursor is absent, every view before
    // it was found and the message ends with the package:id/plate_cursor resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
