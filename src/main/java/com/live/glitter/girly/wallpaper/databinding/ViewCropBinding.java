/*
 * Binds the crop screen layout to typed fields. Under a RelativeLayout root it holds an
 * MCCropImageView, a background image, a RelativeLayout image area, a FrameLayout top bar and two
 * overlay images. Both inflate overloads inflate view_crop and hand the tree to bind. bind
 * resolves the six children in a fixed order: img_display, img_display_bg, ly_imgae_area, ly_top,
 * overlayAccept, overlayBack. It throws at the first id not found, so a binding exists only when
 * all six are present.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.glitter.girly.wallpaper.ui.activity.cropview.MCCropImageView;

import cute.live.girly.glitter.wallpaper.R;

public final class ViewCropBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MCCropImageView imageDisplay;

  @NonNull
  public final ImageView displayBackground;

  @NonNull
  public final RelativeLayout imageArea;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final ImageView acceptOverlay;

  @NonNull
  public final ImageView backOverlay;

  /**
   * Stores all six views exactly as passed. Their presence is confirmed only when built through
   * bind.
   */
  public ViewCropBinding(@NonNull RelativeLayout rootView, @NonNull MCCropImageView imageDisplay,
      @NonNull ImageView displayBackground, @NonNull RelativeLayout imageArea,
      @NonNull FrameLayout topLayout, @NonNull ImageView acceptOverlay,
      @NonNull ImageView backOverlay) {
    this.root = rootView;
    this.imageDisplay = imageDisplay;
    this.displayBackground = displayBackground;
    this.imageArea = imageArea;
    this.topLayout = topLayout;
    this.acceptOverlay = acceptOverlay;
    this.backOverlay = backOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params. Attaching is done separately, so the bound
    // view is the inflated RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.view_crop, parent, false);
    if (attachToParent) {
      // Happens only when attachToParent is true, and a null parent then makes addView throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id still naming it. The block otherwise ends in the
    // return, so the code after it runs only on failure.
    missingId: {
      id = R.id.img_display;
      // Assigning to MCCropImageView adds a cast. A view with this id of another type throws
      // ClassCastException instead of counting as missing.
      MCCropImageView imageDisplay = rootView.findViewById(id);
      if (imageDisplay == null) {
        break missingId;
      }

      id = R.id.img_display_bg;
      ImageView displayBackground = rootView.findViewById(id);
      if (displayBackground == null) {
        break missingId;
      }

      id = R.id.ly_imgae_area;
      RelativeLayout imageArea = rootView.findViewById(id);
      if (imageArea == null) {
        break missingId;
      }

      id = R.id.ly_top;
      FrameLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.overlayAccept;
      ImageView acceptOverlay = rootView.findViewById(id);
      if (acceptOverlay == null) {
        break missingId;
      }

      id = R.id.overlayBack;
      ImageView backOverlay = rootView.findViewById(id);
      if (backOverlay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewCropBinding((RelativeLayout) rootView, imageDisplay, displayBackground,
          imageArea, topLayout, acceptOverlay, backOverlay);
    }
    // For example, if only the back overlay is missing, the first five lookups pass and the error
    // names the full overlayBack resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
