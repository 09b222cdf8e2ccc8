/*
 * Binds the activity_crop layout, whose only bound view is the root RelativeLayout itself. bind
 * checks and casts the given view, then stores it in both root and content, so the two fields
 * refer to the same object.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cute.live.girly.glitter.wallpaper.R;

public final class ActivityCropBinding implements ViewBinding {
@NonNull
public final RelativeLayout root;

@NonNull
public final RelativeLayout content;

public ActivityCropBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content) {
    this.root = rootView;
    this.content = content;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

@NonNull
public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityCropBinding bind(@NonNull View rootView) {
    // A null rootView raises a NullPointerException with the message rootView here. A root that is
    // not a RelativeLayout fails with ClassCastException at the cast below.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    return new ActivityCropBinding((RelativeLayout) rootView, (RelativeLayout) rootView);
}
}
