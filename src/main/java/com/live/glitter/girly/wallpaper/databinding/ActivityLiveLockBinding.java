/*
 * Binds the activity_live_lock layout: a ConstraintLayout root holding a WallpaperPreviewView and
 * a LockerSliderView, both app view classes. The inflate overloads hand the inflated tree to bind,
 * which finds the two views by id and throws naming the first missing one. The binding only holds
 * references and calls no methods on those views.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.glitter.girly.wallpaper.views.LockerSliderView;
import com.live.glitter.girly.wallpaper.views.WallpaperPreviewView;

import cute.live.girly.glitter.wallpaper.R;

public final class ActivityLiveLockBinding implements ViewBinding {
@NonNull
public final ConstraintLayout root;

@NonNull
public final WallpaperPreviewView glSurface;

@NonNull
public final LockerSliderView sliderView;

public ActivityLiveLockBinding(@NonNull ConstraintLayout rootView,
        @NonNull WallpaperPreviewView glSurface, @NonNull LockerSliderView sliderView) {
    this.root = rootView;
    this.glSurface = glSurface;
    this.sliderView = sliderView;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

@NonNull
public static ActivityLiveLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityLiveLockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced false so bind gets the layout root. A true flag then calls addView on
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_live_lock, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityLiveLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = R.id.glSurface;
        // The assignment casts to WallpaperPreviewView, so a view of another class under glSurface
        // throws ClassCastException instead of reaching the missing-id path.
        WallpaperPreviewView glSurface = rootView.findViewById(id);
        if (glSurface == null) {
            break missingId;
        }

        id = R.id.sliderView;
        LockerSliderView sliderView = rootView.findViewById(id);
        if (sliderView == null) {
            break missingId;
        }

        return new ActivityLiveLockBinding((ConstraintLayout) rootView, glSurface, sliderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
