/*
 * Binds the layout_color_top_bar layout: a ConstraintLayout root with a Group, two SeekBars and
 * seven ImageViews. Either inflate overload loads the resource, attaches the root to a parent if
 * asked, and passes it to bind. bind resolves the nine children in a fixed order and builds the
 * holder, or throws an exception naming the first missing id. Several fields carry names that
 * differ from their ids, so a maintainer should trace a field through the constructor to know
 * which view it holds.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import cute.live.girly.glitter.wallpaper.R;

public final class LayoutColorTopBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which changes the visibility of the views it references all at once.
   */
  @NonNull
  public final Group group;

  /**
   * Holds the view with id rotate_bar, passed as the rotateBar constructor argument.
   */
  @NonNull
  public final SeekBar sbRotate;

  /**
   * Holds the view with id size_bar, passed as the sizeBar constructor argument.
   */
  @NonNull
  public final SeekBar sbScale;

  @NonNull
  public final ImageView topColorLeftBack;

  @NonNull
  public final ImageView topColorLeftEnlarge;

  /**
   * Holds the view with id top_color_left_eye, not an id containing hide.
   */
  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView topColorLeftHistory;

  @NonNull
  public final ImageView topColorLeftHorizontalLine;

  @NonNull
  public final ImageView topColorLeftRotate;

  /**
   * The parameter order must match the call in bind: the rotate_bar view comes before the size_bar
   * view. Swapping them would leave sbRotate and sbScale bound to each other's SeekBar without any
   * error.
   */
  public LayoutColorTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull SeekBar rotateBar, @NonNull SeekBar sizeBar, @NonNull ImageView topColorLeftBack,
      @NonNull ImageView topColorLeftEnlarge, @NonNull ImageView topColorLeftEye,
      @NonNull ImageView topColorLeftHistory, @NonNull ImageView topColorLeftHorizontalLine,
      @NonNull ImageView topColorLeftRotate) {
    this.rootView = rootView;
    this.group = group;
    this.sbRotate = rotateBar;
    this.sbScale = sizeBar;
    this.topColorLeftBack = topColorLeftBack;
    this.topColorLeftEnlarge = topColorLeftEnlarge;
    this.ivHide = topColorLeftEye;
    this.topColorLeftHistory = topColorLeftHistory;
    this.topColorLeftHorizontalLine = topColorLeftHorizontalLine;
    this.topColorLeftRotate = topColorLeftRotate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; attaching is left to the next step so
    // the returned root is this layout's ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_color_top_bar, parent, false);
    // parent is required when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run in order, so a missing group hides any later missing ids from the message.
   */
  @NonNull
  public static LayoutColorTopBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.rotate_bar;
      SeekBar rotateBar = rootView.findViewById(id);
      if (rotateBar == null) {
        break missingId;
      }

      id = R.id.size_bar;
      SeekBar sizeBar = rootView.findViewById(id);
      if (sizeBar == null) {
        break missingId;
      }

      id = R.id.top_color_left_back;
      ImageView topColorLeftBack = rootView.findViewById(id);
      if (topColorLeftBack == null) {
        break missingId;
      }

      id = R.id.top_color_left_enlarge;
      ImageView topColorLeftEnlarge = rootView.findViewById(id);
      if (topColorLeftEnlarge == null) {
        break missingId;
      }

      // This lookup fills the ivHide field.
      id = R.id.top_color_left_eye;
      ImageView topColorLeftEye = rootView.findViewById(id);
      if (topColorLeftEye == null) {
        break missingId;
      }

      id = R.id.top_color_left_history;
      ImageView topColorLeftHistory = rootView.findViewById(id);
      if (topColorLeftHistory == null) {
        break missingId;
      }

      id = R.id.top_color_left_horizontal_line;
      ImageView topColorLeftHorizontalLine = rootView.findViewById(id);
      if (topColorLeftHorizontalLine == null) {
        break missingId;
      }

      id = R.id.top_color_left_rotate;
      ImageView topColorLeftRotate = rootView.findViewById(id);
      if (topColorLeftRotate == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; the arguments follow the constructor's parameter
      // order one for one.
      return new LayoutColorTopBarBinding((ConstraintLayout) rootView, group, rotateBar, sizeBar,
          topColorLeftBack, topColorLeftEnlarge, topColorLeftEye, topColorLeftHistory,
          topColorLeftHorizontalLine, topColorLeftRotate);
    }
    // Converts the id recorded before the break into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
