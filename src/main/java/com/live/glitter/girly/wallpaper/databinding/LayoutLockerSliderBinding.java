/*
 * Binds the locker slider layout to typed fields: an inner ConstraintLayout, date and time texts,
 * and a mask view under a ConstraintLayout root. The imported R is the material library's class.
 * App resources are therefore spelled out in full. The child ids come from three R classes:
 * material for content, the app for date and mask, and androidx.media for time. bind checks them
 * in that order and throws at the first one missing.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.R;

public final class LayoutLockerSliderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView timeView;

  /**
   * Stores the given views unchecked. Only bind confirms each one exists.
   */
  public LayoutLockerSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView dateView, @NonNull View maskView,
      @NonNull TextView timeView) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.dateView = dateView;
    this.maskView = maskView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLockerSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockerSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified because the bare R in this file refers to the material library's resources.
    // The parent is used only for layout params, and attachment happens in the next step.
    View root = inflater.inflate(cute.live.girly.glitter.wallpaper.R.layout.layout_locker_slider, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockerSliderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out with id naming that view. Success returns from inside the block,
    // so the code after the block handles only failure.
    missingId: {
      // Resolved through the imported material R class, so the lookup matches that id's numeric
      // value.
      id = R.id.content;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = cute.live.girly.glitter.wallpaper.R.id.date;
      TextView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      // Typed as a plain View, so any view kind with this id satisfies the lookup.
      id = cute.live.girly.glitter.wallpaper.R.id.mask;
      View maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = androidx.media.R.id.time;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout. The inner content layout
      // was already cast by its lookup.
      return new LayoutLockerSliderBinding((ConstraintLayout) rootView, contentLayout, dateView,
          maskView, timeView);
    }
    // For example, a missing date view is reported by its full package:id/date resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
