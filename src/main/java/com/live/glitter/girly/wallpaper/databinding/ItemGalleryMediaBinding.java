/*
 * Wraps the item_gallery_media layout: a ConstraintLayout root, a FrameLayout, a TextView and a
 * PickerImageView. The inflate overloads load the resource and hand the root to bind. bind
 * resolves the children by id into one holder, or throws with the name of the first missing id.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.glitter.girly.wallpaper.galler.view.PickerImageView;

import cute.live.girly.glitter.wallpaper.R;

public final class ItemGalleryMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FrameLayout layoutSelected;

  @NonNull
  public final TextView numSelected;

  @NonNull
  public final PickerImageView thumbnail;

  /**
   * Both rootView and layout are meant to hold the same root object, which bind passes twice.
   */
  public ItemGalleryMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull FrameLayout layoutSelected,
      @NonNull TextView numSelected, @NonNull PickerImageView thumbnail) {
    this.rootView = rootView;
    this.layout = layout;
    this.layoutSelected = layoutSelected;
    this.numSelected = numSelected;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields layout params sized for it, while the
    // returned view is still the item root.
    View root = inflater.inflate(R.layout.item_gallery_media, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The layout field is the root itself, not a child found by id, so this cast runs before any
      // lookup and fails with ClassCastException for a root of another type.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The three children are checked in this order, so if layout_selected is absent its id is
      // reported, even if others are absent too.
      id = R.id.layout_selected;
      FrameLayout layoutSelected = rootView.findViewById(id);
      if (layoutSelected == null) {
        break missingId;
      }

      id = R.id.num_selected;
      TextView numSelected = rootView.findViewById(id);
      if (numSelected == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      PickerImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ItemGalleryMediaBinding((ConstraintLayout) rootView, layout, layoutSelected,
          numSelected, thumbnail);
    }
    // Builds the message from the full resource name of whichever id was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
