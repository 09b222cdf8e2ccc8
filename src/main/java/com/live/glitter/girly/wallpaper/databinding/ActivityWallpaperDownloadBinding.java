/*
 * Gives typed access to the views of the activity_wallpaper_download layout: a CardView, a
 * WallpaperPreviewView and two included sub-layouts, each wrapped in its own binding. inflate
 * builds the tree and passes its root to bind. bind resolves each child by id in a fixed order and
 * throws a NullPointerException that names the first id it cannot find, so a returned binding
 * always has every field set.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.glitter.girly.wallpaper.views.WallpaperPreviewView;

import cute.live.girly.glitter.wallpaper.R;

public final class ActivityWallpaperDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final WallpaperPreviewView glSurface;

  @NonNull
  public final LayoutDetailBottomBinding detailBottom;

  @NonNull
  public final LayoutTopBarBinding topBar;

  /**
   * The lyDetailBottom parameter is stored in detailBottom; the arguments are kept as given, with
   * no lookups or null checks.
   */
  public ActivityWallpaperDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull WallpaperPreviewView glSurface,
      @NonNull LayoutDetailBottomBinding lyDetailBottom, @NonNull LayoutTopBarBinding topBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.glSurface = glSurface;
    this.detailBottom = lyDetailBottom;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent, while
    // bind still receives the layout's own root view.
    View root = inflater.inflate(R.layout.activity_wallpaper_download, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDownloadBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw after this block, skipping the constructor; only the
    // first missing id in this order is reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.glSurface;
      WallpaperPreviewView glSurface = rootView.findViewById(id);
      if (glSurface == null) {
        break missingId;
      }

      id = R.id.ly_detail_bottom;
      // ly_detail_bottom is an include; its root View is wrapped by
      // LayoutDetailBottomBinding.bind, and the wrapper is stored, not the raw view.
      View lyDetailBottom = rootView.findViewById(id);
      if (lyDetailBottom == null) {
        break missingId;
      }
      LayoutDetailBottomBinding binding_lyDetailBottom = LayoutDetailBottomBinding.bind(lyDetailBottom);

      id = R.id.top_bar;
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown.
      return new ActivityWallpaperDownloadBinding((ConstraintLayout) rootView, cardView, glSurface,
          binding_lyDetailBottom, binding_topBar);
    }
    // If glSurface is missing, cardView has already been found, id was last set to R.id.glSurface,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
