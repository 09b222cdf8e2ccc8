/*
 * Binds the wallpaper preview layout to typed fields. Under a ConstraintLayout root it holds a
 * background image, a WallPaperTextureView and a loading image. Both inflate overloads inflate the
 * layout and end in bind, and bind can also wrap an already inflated tree. bind looks up bg_img,
 * gl_surface and loading_view in that order. It throws with the resource name of the first one not
 * found, so the returned binding holds all three views.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.glitter.girly.wallpaper.views.WallPaperTextureView;

import cute.live.girly.glitter.wallpaper.R;

public final class LayoutWallpaperPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final WallPaperTextureView glSurface;

  @NonNull
  public final ImageView loadingView;

  /**
   * Keeps the references unchanged. Their presence is checked only in bind.
   */
  public LayoutWallpaperPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull WallPaperTextureView glSurface,
      @NonNull ImageView loadingView) {
    this.root = rootView;
    this.backgroundImage = backgroundImage;
    this.glSurface = glSurface;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment is separate, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_wallpaper_preview, parent, false);
    if (attachToParent) {
      // Only on attachToParent true, and then a null parent makes addView throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWallpaperPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id left on that lookup. The only other way out is the
    // return, so the code after the block handles failures alone.
    missingId: {
      id = R.id.bg_img;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.gl_surface;
      // Assigning the result to WallPaperTextureView inserts a cast. A view with this id of
      // another type throws ClassCastException rather than being treated as missing.
      WallPaperTextureView glSurface = rootView.findViewById(id);
      if (glSurface == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ImageView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new LayoutWallpaperPreviewBinding((ConstraintLayout) rootView, backgroundImage,
          glSurface, loadingView);
    }
    // For example, a missing loading image is reported by its full loading_view resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
