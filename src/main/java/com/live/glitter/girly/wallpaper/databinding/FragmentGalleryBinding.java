/*
 * Maps the gallery fragment layout, a RelativeLayout holding a check image and a grid, onto typed
 * final fields. inflate builds the layout and delegates to bind. bind resolves both children by id
 * and throws, naming the missing one, if either is absent.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cute.live.girly.glitter.wallpaper.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final GridView grid;

  public FragmentGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkImg,
      @NonNull GridView grid) {
    this.rootLayout = rootView;
    this.checkImg = checkImg;
    this.grid = grid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. It must be non-null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    // checkImg is looked up first and then grid. If checkImg is missing, id stays R.id.checkImg
    // and the message names it even if grid is also absent.
    missingId: {
      id = R.id.checkImg;
      ImageView checkImg = rootView.findViewById(id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      // Only now is the root cast to RelativeLayout, so a root of another type throws
      // ClassCastException after both lookups succeed.
      return new FragmentGalleryBinding((RelativeLayout) rootView, checkImg, grid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
