/*
 * Gives typed access to the fragment_setting layout, whose root is a ScrollView, and to 8 views
 * inside it: an ImageView, six TextViews and a LinearLayout. The inflate overloads create the tree
 * and then call bind. bind finds each view by id in a fixed order and throws on the first one that
 * is absent. All fields are final, so a binding describes exactly one inflated tree.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cute.live.girly.glitter.wallpaper.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView drawerAppName;

  @NonNull
  public final TextView menuFavorite;

  @NonNull
  public final TextView menuFeedback;

  @NonNull
  public final TextView menuLockScreen;

  @NonNull
  public final TextView menuPrivacy;

  @NonNull
  public final TextView menuRateUs;

  @NonNull
  public final TextView menuShareApp;

  @NonNull
  public final LinearLayout topBar;

  public FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull ImageView drawerAppName,
      @NonNull TextView menuFavorite, @NonNull TextView menuFeedback,
      @NonNull TextView menuLockScreen, @NonNull TextView menuPrivacy,
      @NonNull TextView menuRateUs, @NonNull TextView menuShareApp,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.drawerAppName = drawerAppName;
    this.menuFavorite = menuFavorite;
    this.menuFeedback = menuFeedback;
    this.menuLockScreen = menuLockScreen;
    this.menuPrivacy = menuPrivacy;
    this.menuRateUs = menuRateUs;
    this.menuShareApp = menuShareApp;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent here only shapes the root's
    // layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Keeps the last id looked up; the error path after the labeled block reads it to name the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.drawer_app_name;
      ImageView drawerAppName = rootView.findViewById(id);
      if (drawerAppName == null) {
        break missingId;
      }

      id = R.id.menu_favorite;
      TextView menuFavorite = rootView.findViewById(id);
      if (menuFavorite == null) {
        break missingId;
      }

      id = R.id.menu_feedback;
      TextView menuFeedback = rootView.findViewById(id);
      if (menuFeedback == null) {
        break missingId;
      }

      id = R.id.menu_lock_screen;
      TextView menuLockScreen = rootView.findViewById(id);
      if (menuLockScreen == null) {
        break missingId;
      }

      id = R.id.menu_privacy;
      TextView menuPrivacy = rootView.findViewById(id);
      if (menuPrivacy == null) {
        break missingId;
      }

      // The id constants are lower-case (menu_rateus, menu_shareapp) while the fields are
      // menuRateUs and menuShareApp, so search for the id form when changing the layout.
      id = R.id.menu_rateus;
      TextView menuRateUs = rootView.findViewById(id);
      if (menuRateUs == null) {
        break missingId;
      }

      id = R.id.menu_shareapp;
      TextView menuShareApp = rootView.findViewById(id);
      if (menuShareApp == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here instead of the missing-view
      // message.
      return new FragmentSettingBinding((ScrollView) rootView, drawerAppName, menuFavorite,
          menuFeedback, menuLockScreen, menuPrivacy, menuRateUs, menuShareApp, topBar);
    }
    // Converts the failing id to its full resource name, such as one ending in id/top_bar, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
