/*
 * Provides typed access to the views of the item_wallpaper_list layout: a ConstraintLayout root
 * with date, name and time TextViews and three ImageViews. The inflate methods load the resource,
 * attach it to a parent only if asked, and always finish through bind. bind resolves all six
 * children by id, or throws with the first id it could not find, so a returned instance never
 * holds a null view.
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

public final class ItemWallpaperListBinding implements ViewBinding {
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
   * Assigns the fields without validation; the non-null contract holds only for instances created
   * by bind.
   */
  public ItemWallpaperListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemDate,
      @NonNull ImageView itemImg, @NonNull ImageView itemLeftFlag, @NonNull TextView itemName,
      @NonNull TextView itemTime, @NonNull ImageView itemVipFlag) {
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
  public static ItemWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that add the root to a container later, for example a list
    // adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false keeps the return value as the item root
    // while still applying parent-specific layout params.
    View root = inflater.inflate(R.layout.item_wallpaper_list, parent, false);
    // parent must not be null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks fixes which id is reported: item_date is tested first and item_vip_flag
   * last.
   */
  @NonNull
  public static ItemWallpaperListBinding bind(@NonNull View rootView) {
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

      // Runs only after all six lookups return views; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemWallpaperListBinding((ConstraintLayout) rootView, itemDate, itemImg,
          itemLeftFlag, itemName, itemTime, itemVipFlag);
    }
    // Turns the int id into its package:id/entry name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
