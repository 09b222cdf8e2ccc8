/*
 * Holds typed references to the views of the item_favorite_wallpaper_list layout: a
 * ConstraintLayout root with three TextViews and three ImageViews. Either inflate overload builds
 * the view tree from that layout resource and passes the root to bind. bind looks up each child by
 * id and returns one instance that holds them all, or throws an exception naming the first id it
 * cannot find. Callers that inflated the tree themselves can call bind on it directly.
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

public final class ItemFavoriteWallpaperListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ImageView itemLeftFlag;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final ImageView itemVipFlag;

  /**
   * Stores the views exactly as given and does no checks, so callers other than bind must pass
   * real children of rootView.
   */
  public ItemFavoriteWallpaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDate, @NonNull ImageView itemImg, @NonNull ImageView itemLeftFlag,
      @NonNull TextView itemName, @NonNull TextView itemTime, @NonNull ImageView itemVipFlag) {
    this.rootView = rootView;
    this.itemDate = itemDate;
    this.itemImg = itemImg;
    this.itemLeftFlag = itemLeftFlag;
    this.itemName = itemName;
    this.itemTime = itemTime;
    this.itemVipFlag = itemVipFlag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to build layout params for,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become params that fit that container.
    // Attaching is always left to the step below, because inflate would return the parent instead
    // of the root if it attached.
    View root = inflater.inflate(R.layout.item_favorite_wallpaper_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six children in a fixed order and stops at the first null, so a tree missing both
   * item_img and item_name reports only item_img.
   */
  @NonNull
  public static ItemFavoriteWallpaperListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_date;
      TextView itemDate = rootView.findViewById(id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_left_flag;
      ImageView itemLeftFlag = rootView.findViewById(id);
      if (itemLeftFlag == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = rootView.findViewById(id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_vip_flag;
      ImageView itemVipFlag = rootView.findViewById(id);
      if (itemVipFlag == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemFavoriteWallpaperListBinding((ConstraintLayout) rootView, itemDate, itemImg,
          itemLeftFlag, itemName, itemTime, itemVipFlag);
    }
    // getResourceName gives the qualified form package:id/entry, for example ending in
    // id/item_time, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
