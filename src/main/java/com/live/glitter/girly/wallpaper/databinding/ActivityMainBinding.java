/*
 * Binds the activity_main layout: a ConstraintLayout root with a LinearLayout, a FrameLayout and
 * three TextViews. Both inflate overloads end in bind, which resolves the five children in order
 * and throws on the first missing id, so a binding exists only when all five were found. The
 * fields are final and set once in the constructor.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cute.live.girly.glitter.wallpaper.R;

public final class ActivityMainBinding implements ViewBinding {
@NonNull
public final ConstraintLayout root;

@NonNull
public final LinearLayout bottomLayout;

@NonNull
public final TextView colorImg;

@NonNull
public final FrameLayout frameLayout;

@NonNull
public final TextView settingImg;

@NonNull
public final TextView wallpaperImg;

/**
 * Stores the views as given with no checks; bind is the path that verifies them.
 */
public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomLayout,
        @NonNull TextView colorImg, @NonNull FrameLayout frameLayout, @NonNull TextView settingImg,
        @NonNull TextView wallpaperImg) {
    this.root = rootView;
    this.bottomLayout = bottomLayout;
    this.colorImg = colorImg;
    this.frameLayout = frameLayout;
    this.settingImg = settingImg;
    this.wallpaperImg = wallpaperImg;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

/**
 * Inflates with no parent and no attachment, so the root takes no layout params from a container.
 */
@NonNull
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root for bind's cast. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup, e.g. a missing
    // setting_img leaves id at R.id.setting_img.
    missingId: {
        id = R.id.bottom_layout;
        LinearLayout bottomLayout = rootView.findViewById(id);
        if (bottomLayout == null) {
            break missingId;
        }

        id = R.id.color_img;
        TextView colorImg = rootView.findViewById(id);
        if (colorImg == null) {
            break missingId;
        }

        id = R.id.frame_layout;
        FrameLayout frameLayout = rootView.findViewById(id);
        if (frameLayout == null) {
            break missingId;
        }

        id = R.id.setting_img;
        TextView settingImg = rootView.findViewById(id);
        if (settingImg == null) {
            break missingId;
        }

        id = R.id.wallpaper_img;
        TextView wallpaperImg = rootView.findViewById(id);
        if (wallpaperImg == null) {
            break missingId;
        }

        return new ActivityMainBinding((ConstraintLayout) rootView, bottomLayout, colorImg,
                frameLayout, settingImg, wallpaperImg);
    }
    // The message uses the resource name of id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
