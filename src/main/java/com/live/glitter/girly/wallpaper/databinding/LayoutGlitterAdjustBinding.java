/*
 * Binds the glitter adjustment layout to typed fields: four image buttons and a frame container
 * under a ConstraintLayout root. Both inflate overloads inflate the layout and then hand the tree
 * to bind. bind can also take a tree that was inflated elsewhere. bind looks up the five children
 * by id in a fixed order and throws at the first one it cannot find. So a binding only exists when
 * every view was found.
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

public final class LayoutGlitterAdjustBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView densityButton;

  @NonNull
  public final ImageView sizeButton;

  @NonNull
  public final ImageView speedButton;

  @NonNull
  public final ImageView toggleButton;

  @NonNull
  public final FrameLayout toolsContainer;

  /**
   * Stores the views as given, with no null checks. bind is the route that guarantees each one was
   * actually found.
   */
  public LayoutGlitterAdjustBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView densityButton,
      @NonNull ImageView sizeButton, @NonNull ImageView speedButton, @NonNull ImageView toggleButton,
      @NonNull FrameLayout toolsContainer) {
    this.root = rootView;
    this.densityButton = densityButton;
    this.sizeButton = sizeButton;
    this.speedButton = speedButton;
    this.toggleButton = toggleButton;
    this.toolsContainer = toolsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGlitterAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlitterAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.layout_glitter_adjust, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. Parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlitterAdjustBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves the block with id still set to that lookup's id. The block can only
    // end by return or break, so the code after it always has a valid id to report.
    missingId: {
      id = R.id.btn_glitter_density;
      ImageView densityButton = rootView.findViewById(id);
      if (densityButton == null) {
        break missingId;
      }

      id = R.id.btn_glitter_size;
      ImageView sizeButton = rootView.findViewById(id);
      if (sizeButton == null) {
        break missingId;
      }

      id = R.id.btn_glitter_speed;
      ImageView speedButton = rootView.findViewById(id);
      if (speedButton == null) {
        break missingId;
      }

      id = R.id.btn_glitter_toggle;
      ImageView toggleButton = rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.ly_glitter_tools_container;
      FrameLayout toolsContainer = rootView.findViewById(id);
      if (toolsContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutGlitterAdjustBinding((ConstraintLayout) rootView, densityButton, sizeButton,
          speedButton, toggleButton, toolsContainer);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing size button
    // is reported under its full btn_glitter_size name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
