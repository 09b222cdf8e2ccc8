/*
 * Binds the activity_launch layout, which exposes only its ConstraintLayout root and no child
 * views. inflate produces the tree, and bind null-checks and casts the root, so a root that is not
 * a ConstraintLayout throws ClassCastException.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cute.live.girly.glitter.wallpaper.R;

public final class ActivityLaunchBinding implements ViewBinding {
@NonNull
public final ConstraintLayout root;

public ActivityLaunchBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

@NonNull
public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps this call's result the layout root. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityLaunchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    return new ActivityLaunchBinding((ConstraintLayout) rootView);
}
}
