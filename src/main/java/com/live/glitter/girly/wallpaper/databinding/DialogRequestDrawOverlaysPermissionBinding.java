/*
 * Maps the draw overlays permission dialog layout onto typed final fields for its button, content
 * container, description and title. inflate builds the view tree and hands its root to bind. bind
 * looks each child up by id under that root and returns a binding only when all four are found;
 * otherwise it throws naming the first one missing.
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

import cute.live.girly.glitter.wallpaper.R;

public final class DialogRequestDrawOverlaysPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView dialogBtn;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final TextView dialogTitle;

  public DialogRequestDrawOverlaysPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBtn, @NonNull ConstraintLayout dialogContent,
      @NonNull TextView dialogDesc, @NonNull TextView dialogTitle) {
    this.rootLayout = rootView;
    this.dialogBtn = dialogBtn;
    this.dialogContent = dialogContent;
    this.dialogDesc = dialogDesc;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogRequestDrawOverlaysPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestDrawOverlaysPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent provide layout params without adding the
    // view. The view is attached by the explicit addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_request_draw_overlays_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestDrawOverlaysPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order dialog_btn, dialog_content, dialog_desc, dialog_title, and the
    // first null one ends the block. For example, with the first two present and dialog_desc
    // absent, id is R.id.dialog_desc when the exception message is built.
    missingId: {
      id = R.id.dialog_btn;
      TextView dialogBtn = rootView.findViewById(id);
      if (dialogBtn == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ConstraintLayout dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_desc;
      TextView dialogDesc = rootView.findViewById(id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found, so a root of
      // another class passes the lookups and then throws ClassCastException.
      return new DialogRequestDrawOverlaysPermissionBinding((ConstraintLayout) rootView, dialogBtn,
          dialogContent, dialogDesc, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
