/*
 * Binds the item_wallpaper_detail layout, whose root is a FrameLayout holding a CardView, a
 * ConstraintLayout, two TextViews and a WallpaperPreviewView. inflate loads the resource,
 * optionally adds the root to a parent, and delegates to bind. bind finds the five children in a
 * fixed order and builds the holder, or throws an exception naming the first id that resolved to
 * no view.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.glitter.girly.wallpaper.views.WallpaperPreviewView;

import cute.live.girly.glitter.wallpaper.R;

public final class ItemWallpaperDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final WallpaperPreviewView itemGlsurface;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final ConstraintLayout lyCard;

  /**
   * Keeps the references unchecked; bind is the path that guarantees each one was actually found
   * in the tree.
   */
  public ItemWallpaperDetailBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull TextView itemDate, @NonNull WallpaperPreviewView itemGlsurface,
      @NonNull TextView itemTime, @NonNull ConstraintLayout lyCard) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemDate = itemDate;
    this.itemGlsurface = itemGlsurface;
    this.itemTime = itemTime;
    this.lyCard = lyCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params
    // until a container is supplied later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens in the next step so that
    // bind receives the item root and not the parent.
    View root = inflater.inflate(R.layout.item_wallpaper_detail, parent, false);
    // Requires a non-null parent in this case, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree, so cardView and lyCard may sit at any depth under the
   * FrameLayout root.
   */
  @NonNull
  public static ItemWallpaperDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = rootView.findViewById(id);
      if (itemDate == null) {
        break missingId;
      }

      // The item_glsurface view must be a WallpaperPreviewView; the assignment casts it to that
      // type.
      id = R.id.item_glsurface;
      WallpaperPreviewView itemGlsurface = rootView.findViewById(id);
      if (itemGlsurface == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = rootView.findViewById(id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.ly_card;
      ConstraintLayout lyCard = rootView.findViewById(id);
      if (lyCard == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all five lookups succeed, so a wrong root
      // type surfaces as ClassCastException, not as a missing view.
      return new ItemWallpaperDetailBinding((FrameLayout) rootView, cardView, itemDate,
          itemGlsurface, itemTime, lyCard);
    }
    // Resolves the failing id to its package:id/entry name so the exception shows the readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
