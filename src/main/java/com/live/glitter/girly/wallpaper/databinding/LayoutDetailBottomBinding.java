/*
 * Binds the layout_detail_bottom layout: a ConstraintLayout root with three TextViews and four
 * ImageViews. The inflate overloads load the resource and delegate to bind. bind finds the seven
 * children in a fixed order and returns the holder, or throws with the name of the first id that
 * is absent. The public field names do not follow the ids, so the constructor is the place to see
 * which view each field holds.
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

public final class LayoutDetailBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the btn_download TextView.
   */
  @NonNull
  public final TextView btnApply;

  /**
   * Holds the btn_favorites_switch ImageView.
   */
  @NonNull
  public final ImageView ivFavorite;

  /**
   * Holds the btn_glitter_color ImageView.
   */
  @NonNull
  public final ImageView ivPalette;

  /**
   * Holds the btn_glitter_setting ImageView.
   */
  @NonNull
  public final ImageView ivEdit;

  /**
   * Holds the vip_flag ImageView.
   */
  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView discountView;

  /**
   * Parameters keep the id-based names and are renamed on assignment. Because five ImageViews
   * share one type, reordering arguments in bind would compile but mix up the fields.
   */
  public LayoutDetailBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDownload, @NonNull ImageView btnFavoritesSwitch,
      @NonNull ImageView btnGlitterColor, @NonNull ImageView btnGlitterSetting,
      @NonNull ImageView vipFlag, @NonNull TextView hintView, @NonNull TextView discountView) {
    this.rootView = rootView;
    this.btnApply = btnDownload;
    this.ivFavorite = btnFavoritesSwitch;
    this.ivPalette = btnGlitterColor;
    this.ivEdit = btnGlitterSetting;
    this.ivHot = vipFlag;
    this.hintView = hintView;
    this.discountView = discountView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent yields matching layout params; attachment is deferred so bind gets this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_detail_bottom, parent, false);
    // A non-null parent is required here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_download first and discount_view last, so that order decides which missing id is
   * reported.
   */
  @NonNull
  public static LayoutDetailBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_download;
      TextView btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_favorites_switch;
      ImageView btnFavoritesSwitch = rootView.findViewById(id);
      if (btnFavoritesSwitch == null) {
        break missingId;
      }

      id = R.id.btn_glitter_color;
      ImageView btnGlitterColor = rootView.findViewById(id);
      if (btnGlitterColor == null) {
        break missingId;
      }

      id = R.id.btn_glitter_setting;
      ImageView btnGlitterSetting = rootView.findViewById(id);
      if (btnGlitterSetting == null) {
        break missingId;
      }

      id = R.id.vip_flag;
      ImageView vipFlag = rootView.findViewById(id);
      if (vipFlag == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.discount_view;
      TextView discountView = rootView.findViewById(id);
      if (discountView == null) {
        break missingId;
      }

      // Reached only with all seven views found; the root must be a ConstraintLayout or the cast
      // throws.
      return new LayoutDetailBottomBinding((ConstraintLayout) rootView, btnDownload,
          btnFavoritesSwitch, btnGlitterColor, btnGlitterSetting, vipFlag, hintView, discountView);
    }
    // Resolves the id to its package:id/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
