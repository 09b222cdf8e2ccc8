/*
 * Maps the color fragment layout onto typed final fields for its color frame, phone preview, title
 * image and top bar. inflate builds the layout and passes the root to bind. bind looks each view
 * up by id below that root in order and throws with the resource name of the first one not found,
 * so no binding exists with a null field.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cute.live.girly.glitter.wallpaper.R;

public final class FragmentColorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout colorFrameLayout;

  @NonNull
  public final ImageView phonePreview;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ConstraintLayout topBar;

  public FragmentColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout colorFrameLayout, @NonNull ImageView phonePreview,
      @NonNull ImageView titleImage, @NonNull ConstraintLayout topBar) {
    this.rootLayout = rootView;
    this.colorFrameLayout = colorFrameLayout;
    this.phonePreview = phonePreview;
    this.titleImage = titleImage;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while parent still supplies layout
    // params. Attaching happens only through addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run color_frame_layout, phone_preview, title, then top_bar. A null from any of them
    // breaks out with id set to that view's id, which the exception below then names.
    missingId: {
      id = R.id.color_frame_layout;
      FrameLayout colorFrameLayout = rootView.findViewById(id);
      if (colorFrameLayout == null) {
        break missingId;
      }

      id = R.id.phone_preview;
      ImageView phonePreview = rootView.findViewById(id);
      if (phonePreview == null) {
        break missingId;
      }

      // The title image is looked up with the title id from the androidx.media R class, not this
      // package's R, so the layout's title view must use that id.
      id = androidx.media.R.id.title;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another class throws
      // ClassCastException after all lookups succeed.
      return new FragmentColorBinding((ConstraintLayout) rootView, colorFrameLayout, phonePreview,
          titleImage, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
