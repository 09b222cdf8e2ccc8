/*
 * Binds the layout_gallery_tab layout, a FrameLayout root holding a plain View and a
 * SelBoldTextView. inflate loads the resource, optionally attaches it, and calls bind. bind looks
 * up both children by id, or throws with the first one missing.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.glitter.girly.wallpaper.galler.view.SelBoldTextView;

import cute.live.girly.glitter.wallpaper.R;

public final class LayoutGalleryTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as a plain View, so any view class under the tab_indicator id will bind.
   */
  @NonNull
  public final View tabIndicator;

  @NonNull
  public final SelBoldTextView tabName;

  /**
   * References are stored unchecked; bind is what makes sure both children exist.
   */
  public LayoutGalleryTabBinding(@NonNull FrameLayout rootView, @NonNull View tabIndicator,
      @NonNull SelBoldTextView tabName) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params, then leaves attaching to the next step.
    View root = inflater.inflate(R.layout.layout_gallery_tab, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tab_indicator;
      View tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_name;
      // The view with id tab_name must be a SelBoldTextView; the assignment casts it to that type.
      SelBoldTextView tabName = rootView.findViewById(id);
      if (tabName == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the tree has another root
      // type.
      return new LayoutGalleryTabBinding((FrameLayout) rootView, tabIndicator, tabName);
    }
    // Reports tab_indicator when both children are missing, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
