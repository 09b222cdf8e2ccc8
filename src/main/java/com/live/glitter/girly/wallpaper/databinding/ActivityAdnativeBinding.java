/*
 * Wraps the view tree of the activity_adnative layout, holding its RelativeLayout root and three
 * required children as final fields. Either inflate overload inflates the layout and hands the
 * result to bind, which looks up each child by id and fails fast if any is absent. bind can also
 * be called directly on a tree inflated elsewhere. The fields are set once in the constructor, so
 * callers read the views straight from the instance.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cute.live.girly.glitter.wallpaper.R;

public final class ActivityAdnativeBinding implements ViewBinding {
@NonNull
public final RelativeLayout root;

@NonNull
public final ImageView adClose;

@NonNull
public final FrameLayout flAdplaceholder;

@NonNull
public final FrameLayout lyCover;

public ActivityAdnativeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adClose,
        @NonNull FrameLayout flAdplaceholder, @NonNull FrameLayout lyCover) {
    this.root = rootView;
    this.adClose = adClose;
    this.flAdplaceholder = flAdplaceholder;
    this.lyCover = lyCover;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

@NonNull
public static ActivityAdnativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityAdnativeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root rather than the parent, which bind
    // needs for its cast, while parent still supplies layout params. Because addView runs
    // afterwards, a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_adnative, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityAdnativeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break reports the first view that is missing.
    missingId: {
        id = R.id.ad_close;
        ImageView adClose = rootView.findViewById(id);
        if (adClose == null) {
            break missingId;
        }

        id = R.id.fl_adplaceholder;
        FrameLayout flAdplaceholder = rootView.findViewById(id);
        if (flAdplaceholder == null) {
            break missingId;
        }

        id = R.id.ly_cover;
        FrameLayout lyCover = rootView.findViewById(id);
        if (lyCover == null) {
            break missingId;
        }

        return new ActivityAdnativeBinding((RelativeLayout) rootView, adClose, flAdplaceholder,
                lyCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
