/*
 * Binds the favorite tab item layout, an icon and a name under a ConstraintLayout root, to typed
 * fields. It uses the same tab_main_icon and tab_main_name ids that TabMainItemBinding looks up,
 * but inflates its own tab_favorite_item layout. bind checks the icon first, then the name. It
 * throws with the resource name of the first one missing.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cute.live.girly.glitter.wallpaper.R;

public final class TabFavoriteItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  /**
   * Stores the views unchecked. bind is what guarantees they exist.
   */
  public TabFavoriteItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView nameView) {
    this.root = rootView;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TabFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be created. Attaching happens below, so the
    // bound view is the inflated root.
    View root = inflater.inflate(R.layout.tab_favorite_item, parent, false);
    if (attachToParent) {
      // Runs when attachToParent is true, and a null parent then makes addView throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFavoriteItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out with id naming it. A full match returns inside the block, so the
    // code after it runs only on failure.
    missingId: {
      id = R.id.tab_main_icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tab_main_name;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new TabFavoriteItemBinding((ConstraintLayout) rootView, iconView, nameView);
    }
    // For example, a missing name view is reported by its full tab_main_name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
