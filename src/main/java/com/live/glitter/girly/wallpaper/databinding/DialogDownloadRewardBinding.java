/*
 * Gives typed access to the views of the dialog_download_reward layout: a button image, a close
 * image and an inner content ConstraintLayout. inflate builds the tree and passes its root to
 * bind. bind resolves the three views by id in order and throws a NullPointerException naming the
 * first missing id, so a returned binding has every field set.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cute.live.girly.glitter.wallpaper.R;

public final class DialogDownloadRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogBtn;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ConstraintLayout dialogContent;

  /**
   * Stores the four references as given, with no lookups or null checks.
   */
  public DialogDownloadRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogBtn, @NonNull ImageView dialogClose,
      @NonNull ConstraintLayout dialogContent) {
    this.rootView = rootView;
    this.dialogBtn = dialogBtn;
    this.dialogClose = dialogClose;
    this.dialogContent = dialogContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this call returns the layout root; attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.dialog_download_reward, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadRewardBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out to the throw, skipping the constructor and any later lookups.
    missingId: {
      id = R.id.dialog_btn;
      ImageView dialogBtn = rootView.findViewById(id);
      if (dialogBtn == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      // dialog_content must be a ConstraintLayout like the root, but it is looked up by id rather
      // than taken from rootView.
      ConstraintLayout dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      return new DialogDownloadRewardBinding((ConstraintLayout) rootView, dialogBtn, dialogClose,
          dialogContent);
    }
    // If only dialog_close is missing, id was last set to R.id.dialog_close, so the message ends
    // with its package:id/dialog_close resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
