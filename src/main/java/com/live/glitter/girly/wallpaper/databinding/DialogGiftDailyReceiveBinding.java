/*
 * Maps the daily gift receive dialog layout onto typed final view fields. Callers either inflate
 * the layout and get it bound at once, or pass an already inflated root to bind. bind looks up
 * each required child by id in a fixed order, and a single absent view makes the whole binding
 * fail with that view's resource name.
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

public final class DialogGiftDailyReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView dialogBtn;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView giftLight;

  public DialogGiftDailyReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBtn, @NonNull ImageView dialogCancel,
      @NonNull ConstraintLayout rootContainer, @NonNull ImageView giftLight) {
    // bind passes the same root object here and as rootContainer, so rootLayout and rootContainer
    // are one view.
    this.rootLayout = rootView;
    this.dialogBtn = dialogBtn;
    this.dialogCancel = dialogCancel;
    this.rootContainer = rootContainer;
    this.giftLight = giftLight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogGiftDailyReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftDailyReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToParent is passed as false, and any
    // attaching is done by addView below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gift_daily_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftDailyReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still holding the failed id. For example,
    // if dialog_btn is found but dialog_cancel is not, id equals R.id.dialog_cancel and the
    // exception names that resource.
    missingId: {
      id = R.id.dialog_btn;
      TextView dialogBtn = rootView.findViewById(id);
      if (dialogBtn == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      ImageView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      // The root itself serves as rootContainer, so a root that is not a ConstraintLayout throws
      // ClassCastException here before gift_light is checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.gift_light;
      ImageView giftLight = rootView.findViewById(id);
      if (giftLight == null) {
        break missingId;
      }

      return new DialogGiftDailyReceiveBinding((ConstraintLayout) rootView, dialogBtn, dialogCancel,
          rootContainer, giftLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
