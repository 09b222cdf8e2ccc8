/*
 * Gives typed access to the views of the activity_wallpaper_glitter_detail_noanim layout: image
 * buttons, a CardView, a WallpaperPreviewView, a GlitterAdjustView and two included sub-layouts
 * wrapped in their own bindings. inflate builds the tree and passes its root to bind. bind looks
 * up each of the nine children by id, in a fixed order, before the constructor receives them. The
 * first lookup that returns null ends bind with a NullPointerException naming that id, so a
 * returned binding never holds a null field.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.glitter.girly.wallpaper.views.GlitterAdjustView;
import com.live.glitter.girly.wallpaper.views.WallpaperPreviewView;

import cute.live.girly.glitter.wallpaper.R;

/**
 * Unlike the other bindings here, the included bottom layout is exposed as lyDetailBottom, the
 * same name as its constructor parameter.
 */
public final class ActivityWallpaperGlitterDetailNoanimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView btnGlitterCancel;

  @NonNull
  public final ImageView btnGlitterOk;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final WallpaperPreviewView glSurface;

  @NonNull
  public final GlitterAdjustView glitterAdjust;

  @NonNull
  public final ImageView iconGlitterBg;

  @NonNull
  public final LayoutDetailBottomBinding lyDetailBottom;

  @NonNull
  public final LayoutTopBarBinding topBar;

  /**
   * Stores the ten references exactly as passed; it looks nothing up and checks nothing, so its
   * callers are responsible for supplying views from the same tree.
   */
  public ActivityWallpaperGlitterDetailNoanimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView btnGlitterCancel,
      @NonNull ImageView btnGlitterOk, @NonNull CardView cardView,
      @NonNull WallpaperPreviewView glSurface, @NonNull GlitterAdjustView glitterAdjust,
      @NonNull ImageView iconGlitterBg, @NonNull LayoutDetailBottomBinding lyDetailBottom,
      @NonNull LayoutTopBarBinding topBar) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.btnGlitterCancel = btnGlitterCancel;
    this.btnGlitterOk = btnGlitterOk;
    this.cardView = cardView;
    this.glSurface = glSurface;
    this.glitterAdjust = glitterAdjust;
    this.iconGlitterBg = iconGlitterBg;
    this.lyDetailBottom = lyDetailBottom;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root passed to bind, which is what gets attached to a window or
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperGlitterDetailNoanimBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperGlitterDetailNoanimBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens only through addView below, which keeps
    // the return value the layout root.
    View root = inflater.inflate(R.layout.activity_wallpaper_glitter_detail_noanim, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperGlitterDetailNoanimBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Each null result breaks to the throw after this block; views found before the failing one
    // are discarded, and views after it are never looked up.
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btn_glitter_cancel;
      // btn_glitter_cancel and btn_glitter_ok are both typed as ImageView, so any ImageView
      // subclass in the layout matches.
      ImageView btnGlitterCancel = rootView.findViewById(id);
      if (btnGlitterCancel == null) {
        break missingId;
      }

      id = R.id.btn_glitter_ok;
      ImageView btnGlitterOk = rootView.findViewById(id);
      if (btnGlitterOk == null) {
        break missingId;
      }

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

      id = R.id.glitter_adjust;
      GlitterAdjustView glitterAdjust = rootView.findViewById(id);
      if (glitterAdjust == null) {
        break missingId;
      }

      id = R.id.icon_glitter_bg;
      ImageView iconGlitterBg = rootView.findViewById(id);
      if (iconGlitterBg == null) {
        break missingId;
      }

      id = R.id.ly_detail_bottom;
      // The include's root is looked up as a plain View and then handed to
      // LayoutDetailBottomBinding.bind, which builds the nested binding stored in lyDetailBottom.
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

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException rather than the missing-view NullPointerException.
      return new ActivityWallpaperGlitterDetailNoanimBinding((ConstraintLayout) rootView, bgImage,
          btnGlitterCancel, btnGlitterOk, cardView, glSurface, glitterAdjust, iconGlitterBg,
          binding_lyDetailBottom, binding_topBar);
    }
    // Only reached after a break, so id holds the failing lookup; for example, if glitter_adjust
    // is missing, the message ends with that id's package:id/glitter_adjust resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
