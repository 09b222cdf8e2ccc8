/*
 * Maps the home fragment layout onto typed final fields: a banner area with container, layout and
 * overlay, a fake status bar, a TabLayout and ViewPager pair, a phone preview, a title image and a
 * top bar. inflate creates the tree and hands the root to bind. bind resolves the nine children by
 * id in declaration order and returns a binding only when every one is found. Otherwise it throws
 * with the resource name of the first missing id, so callers can use each field without null
 * checks.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cute.live.girly.glitter.wallpaper.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final View bannerOverlay;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final TabLayout mainTab;

  @NonNull
  public final ViewPager mainViewpager;

  @NonNull
  public final ImageView phonePreview;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ConstraintLayout topBar;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ConstraintLayout bannerLayout,
      @NonNull View bannerOverlay, @NonNull View fakeStatusBar, @NonNull TabLayout mainTab,
      @NonNull ViewPager mainViewpager, @NonNull ImageView phonePreview,
      @NonNull ImageView titleImage, @NonNull ConstraintLayout topBar) {
    // All fields are final and set once here. The binding keeps these view references for as long
    // as the binding object is held.
    this.rootLayout = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerLayout = bannerLayout;
    this.bannerOverlay = bannerOverlay;
    this.fakeStatusBar = fakeStatusBar;
    this.mainTab = mainTab;
    this.mainViewpager = mainViewpager;
    this.phonePreview = phonePreview;
    this.titleImage = titleImage;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the view, while parent still provides
    // layout params. addView attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this labeled block with id holding the id just tried. For
    // example, if all banner views and fake_status_bar are found but main_tab is not, id equals
    // R.id.main_tab, and none of the later views are looked up.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_overlay;
      // bannerOverlay and fakeStatusBar are typed as plain View, so any view class under these ids
      // is accepted.
      View bannerOverlay = rootView.findViewById(id);
      if (bannerOverlay == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.main_tab;
      // Cast to TabLayout and ViewPager: a view of another class under these ids throws
      // ClassCastException.
      TabLayout mainTab = rootView.findViewById(id);
      if (mainTab == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager mainViewpager = rootView.findViewById(id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.phone_preview;
      ImageView phonePreview = rootView.findViewById(id);
      if (phonePreview == null) {
        break missingId;
      }

      // title is resolved from the androidx.media R class rather than this package's R, matching
      // the lookup in the color fragment binding.
      id = androidx.media.R.id.title;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, so a root of another class throws
      // ClassCastException only after every lookup succeeds.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bannerContainer, bannerLayout,
          bannerOverlay, fakeStatusBar, mainTab, mainViewpager, phonePreview, titleImage, topBar);
    }
    // getResourceName converts the failed id into its package-qualified resource name, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
