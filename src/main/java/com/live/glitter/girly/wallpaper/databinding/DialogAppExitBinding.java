/*
 * Gives typed access to the views of the dialog_app_exit layout: a cancel image, an inner content
 * ConstraintLayout, a description text and yes and no texts. inflate builds the tree and passes
 * its root to bind. bind resolves each view by id and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class DialogAppExitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView yesButton;

  /**
   * Each dialog_* view is stored under a different field name, for example dialogYes in yesButton
   * and dialogCancel in cancelButton; nothing is checked here.
   */
  public DialogAppExitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dialogCancel,
      @NonNull ConstraintLayout dialogContent, @NonNull TextView dialogDesc,
      @NonNull TextView dialogNo, @NonNull TextView dialogYes) {
    this.rootView = rootView;
    this.cancelButton = dialogCancel;
    this.dialogContent = dialogContent;
    this.descText = dialogDesc;
    this.noButton = dialogNo;
    this.yesButton = dialogYes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params, and bind
    // still receives the layout root.
    View root = inflater.inflate(R.layout.dialog_app_exit, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppExitBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw below; views later in the order are not checked.
    missingId: {
      id = R.id.dialog_cancel;
      ImageView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      // dialogContent is found by id like the other views, while rootView is the argument itself;
      // both are typed ConstraintLayout.
      ConstraintLayout dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_desc;
      TextView dialogDesc = rootView.findViewById(id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.dialog_no;
      TextView dialogNo = rootView.findViewById(id);
      if (dialogNo == null) {
        break missingId;
      }

      id = R.id.dialog_yes;
      TextView dialogYes = rootView.findViewById(id);
      if (dialogYes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogAppExitBinding((ConstraintLayout) rootView, dialogCancel, dialogContent,
          dialogDesc, dialogNo, dialogYes);
    }
    // id holds the first id that returned null; for example, if dialog_no is missing, the message
    // ends with its package:id/dialog_no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
