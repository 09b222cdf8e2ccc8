/*
 * Maps the wallpaper setting chooser dialog layout onto typed final fields: a cancel text and
 * three AppCompatTextView options for home and lock, home only, and lock only. inflate creates the
 * layout and delegates to bind. bind checks each option id in turn under the given root and fails
 * fast with the resource name of the first view it cannot find.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cute.live.girly.glitter.wallpaper.R;

public final class DialogWallpaperSettingChooserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView homeLockScreen;

  @NonNull
  public final AppCompatTextView homeScreen;

  @NonNull
  public final AppCompatTextView lockScreen;

  public DialogWallpaperSettingChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCancel, @NonNull ConstraintLayout rootContainer,
      @NonNull AppCompatTextView homeLockScreen, @NonNull AppCompatTextView homeScreen,
      @NonNull AppCompatTextView lockScreen) {
    // rootLayout and rootContainer end up as the same object, because bind passes the root view
    // for both.
    this.rootLayout = rootView;
    this.dialogCancel = dialogCancel;
    this.rootContainer = rootContainer;
    this.homeLockScreen = homeLockScreen;
    this.homeScreen = homeScreen;
    this.lockScreen = lockScreen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogWallpaperSettingChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallpaperSettingChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so that parent only supplies layout params.
    // When attachToParent is true, addView attaches it, and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_wallpaper_setting_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallpaperSettingChooserBinding bind(@NonNull View rootView) {
    int id;
    // dialog_cancel is checked first, then home_lock_screen, home_screen and lock_screen.
    // Whichever lookup first returns null breaks out with its id left in id. For example, a layout
    // lacking only lock_screen gets past the three earlier checks and reports lock_screen.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      // rootContainer is the root view itself rather than a looked-up child, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.home_lock_screen;
      AppCompatTextView homeLockScreen = rootView.findViewById(id);
      if (homeLockScreen == null) {
        break missingId;
      }

      id = R.id.home_screen;
      AppCompatTextView homeScreen = rootView.findViewById(id);
      if (homeScreen == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      AppCompatTextView lockScreen = rootView.findViewById(id);
      if (lockScreen == null) {
        break missingId;
      }

      // findViewById also returns the root when its own id matches, so each lookup can hit the
      // root as well as its descendants.
      return new DialogWallpaperSettingChooserBinding((ConstraintLayout) rootView, dialogCancel,
          rootContainer, homeLockScreen, homeScreen, lockScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
