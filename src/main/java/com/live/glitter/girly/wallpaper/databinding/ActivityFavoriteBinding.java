/*
 * Binds the activity_favorite layout: a ConstraintLayout root plus eight required child views,
 * among them a TabLayout, a ViewPager and a FrameLayout. Both inflate overloads end in bind, which
 * resolves each child by id in declaration order and stops at the first one missing. Nothing here
 * links the TabLayout to the ViewPager or fills the FrameLayout. The instance only holds
 * references to views that already exist.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cute.live.girly.glitter.wallpaper.R;

public final class ActivityFavoriteBinding implements ViewBinding {
@NonNull
public final ConstraintLayout root;

@NonNull
public final View fakeStatusBar;

@NonNull
public final FrameLayout frameContainer;

@NonNull
public final ImageView leftIcon;

@NonNull
public final TabLayout mainTab;

@NonNull
public final ViewPager mainViewpager;

@NonNull
public final ImageView rightIcon;

@NonNull
public final TextView title;

@NonNull
public final LinearLayout topBar;

public ActivityFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull View fakeStatusBar,
        @NonNull FrameLayout frameContainer, @NonNull ImageView leftIcon, @NonNull TabLayout mainTab,
        @NonNull ViewPager mainViewpager, @NonNull ImageView rightIcon, @NonNull TextView title,
        @NonNull LinearLayout topBar) {
    this.root = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.frameContainer = frameContainer;
    this.leftIcon = leftIcon;
    this.mainTab = mainTab;
    this.mainViewpager = mainViewpager;
    this.rightIcon = rightIcon;
    this.title = title;
    this.topBar = topBar;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

@NonNull
public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind casts to ConstraintLayout.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = R.id.fake_status_bar;
        // fakeStatusBar is typed as plain View, so any view class carrying this id is accepted.
        View fakeStatusBar = rootView.findViewById(id);
        if (fakeStatusBar == null) {
            break missingId;
        }

        id = R.id.frame_container;
        FrameLayout frameContainer = rootView.findViewById(id);
        if (frameContainer == null) {
            break missingId;
        }

        id = R.id.left_icon;
        ImageView leftIcon = rootView.findViewById(id);
        if (leftIcon == null) {
            break missingId;
        }

        id = R.id.main_tab;
        TabLayout mainTab = rootView.findViewById(id);
        if (mainTab == null) {
            break missingId;
        }

        id = R.id.main_viewpager;
        ViewPager mainViewpager = rootView.findViewById(id);
        if (mainViewpager == null) {
            break missingId;
        }

        // right_icon and title are looked up by ids from the androidx.media resource class instead
        // of the app's R. The layout's views have to carry those ids for the lookups to succeed.
        id = androidx.media.R.id.right_icon;
        ImageView rightIcon = rootView.findViewById(id);
        if (rightIcon == null) {
            break missingId;
        }

        id = androidx.media.R.id.title;
        TextView title = rootView.findViewById(id);
        if (title == null) {
            break missingId;
        }

        id = R.id.top_bar;
        LinearLayout topBar = rootView.findViewById(id);
        if (topBar == null) {
            break missingId;
        }

        return new ActivityFavoriteBinding((ConstraintLayout) rootView, fakeStatusBar,
                frameContainer, leftIcon, mainTab, mainViewpager, rightIcon, title, topBar);
    }
    // Reached only through break, with id still holding the failing lookup. getResourceName turns
    // it into a package:type/entry name, for example one ending in id/main_tab when the TabLayout
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
