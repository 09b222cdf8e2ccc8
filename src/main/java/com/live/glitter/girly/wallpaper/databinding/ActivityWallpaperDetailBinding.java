/*
 * Gives typed, direct references to the views of the activity_wallpaper_detail layout, so callers
 * reach them without repeated id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind finds each required child by id, wraps the four included sub-layouts in
 * their own binding objects, and hands everything to the constructor. A missing child stops bind
 * with a NullPointerException that names the id, so an instance exists only when every reference
 * is filled. The fields are final and set once.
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
import androidx.viewpager2.widget.ViewPager2;

import com.live.glitter.girly.wallpaper.views.colorview.CustomImageview;

import cute.live.girly.glitter.wallpaper.R;

/**
 * The four Layout...Binding fields hold bindings for included sub-layouts, not plain views, so the
 * views inside those includes are reached through each binding's own members rather than through
 * this class.
 */
public final class ActivityWallpaperDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomImageview bgImage;

  @NonNull
  public final LayoutColorTopBarBinding colorTopBar;

  @NonNull
  public final TextView heng;

  @NonNull
  public final LayoutColorBottomBarBinding colorBottomBar;

  @NonNull
  public final LayoutDetailBottomBinding detailBottom;

  @NonNull
  public final TextView shu;

  @NonNull
  public final LayoutTopBarBinding topBar;

  @NonNull
  public final View viewGeneric;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores its arguments as given, with no lookups or null checks; bind is the path that checks
   * the views exist before calling it.
   */
  public ActivityWallpaperDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageview bgImage, @NonNull LayoutColorTopBarBinding colorTopBar,
      @NonNull TextView heng, @NonNull LayoutColorBottomBarBinding layoutColorBottomBar,
      @NonNull LayoutDetailBottomBinding lyDetailBottom, @NonNull TextView shu,
      @NonNull LayoutTopBarBinding topBar, @NonNull View view, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.colorTopBar = colorTopBar;
    this.heng = heng;
    this.colorBottomBar = layoutColorBottomBar;
    this.detailBottom = lyDetailBottom;
    this.shu = shu;
    this.topBar = topBar;
    this.viewGeneric = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout that bind received, the top of the inflated tree and the view
    // to attach to a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes resolve against it; attaching is left
    // to addView below, so inflate returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_wallpaper_detail, parent, false);
    // A true attachToParent needs a non-null parent; the root is added as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDetailBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block, skips the constructor call and lands on the
    // throw below; lookups run in this fixed order and stop at the first missing view, so later
    // ids are not checked.
    missingId: {
      id = R.id.bgImage;
      CustomImageview bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.color_top_bar;
      // The include's root is found as a plain View, then LayoutColorTopBarBinding.bind turns it
      // into a typed binding before the next lookup.
      View colorTopBar = rootView.findViewById(id);
      if (colorTopBar == null) {
        break missingId;
      }
      LayoutColorTopBarBinding binding_colorTopBar = LayoutColorTopBarBinding.bind(colorTopBar);

      id = R.id.heng;
      TextView heng = rootView.findViewById(id);
      if (heng == null) {
        break missingId;
      }

      id = R.id.layout_color_bottom_bar;
      View layoutColorBottomBar = rootView.findViewById(id);
      if (layoutColorBottomBar == null) {
        break missingId;
      }
      LayoutColorBottomBarBinding binding_layoutColorBottomBar = LayoutColorBottomBarBinding.bind(layoutColorBottomBar);

      id = R.id.ly_detail_bottom;
      View lyDetailBottom = rootView.findViewById(id);
      if (lyDetailBottom == null) {
        break missingId;
      }
      LayoutDetailBottomBinding binding_lyDetailBottom = LayoutDetailBottomBinding.bind(lyDetailBottom);

      id = R.id.shu;
      TextView shu = rootView.findViewById(id);
      if (shu == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.view;
      // The view with id view is kept as a plain View, with no type beyond View required.
      View view_ = rootView.findViewById(id);
      if (view_ == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root ends in
      // ClassCastException instead of the missing-view message.
      return new ActivityWallpaperDetailBinding((ConstraintLayout) rootView, bgImage,
          binding_colorTopBar, heng, binding_layoutColorBottomBar, binding_lyDetailBottom, shu,
          binding_topBar, view_, viewPager);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null; for
    // example, if the heng TextView is absent, the message ends with the package:id/heng resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
