/*
 * Binds the glitter progress layout, a seek bar and a title text under a ConstraintLayout root, to
 * typed fields. Both inflate overloads inflate the layout and end in bind. bind checks the seek
 * bar first, then the title. It throws with the resource name of the first id it cannot find, so
 * no binding is built with a missing view.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cute.live.girly.glitter.wallpaper.R;

public final class LayoutGlitterProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final TextView titleView;

  /**
   * Keeps the references exactly as passed. Only bind confirms they came from a real layout.
   */
  public LayoutGlitterProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar progressSeekBar, @NonNull TextView titleView) {
    this.root = rootView;
    this.progressSeekBar = progressSeekBar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGlitterProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlitterProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the next step, so the value
    // passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.layout_glitter_progress, parent, false);
    // When attachToParent is true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlitterProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.seekbar_progress;
      SeekBar progressSeekBar = rootView.findViewById(id);
      if (progressSeekBar == null) {
        break missingId;
      }

      // This id constant comes from androidx.media's R class, not the app's. findViewById matches
      // only its numeric value.
      id = androidx.media.R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new LayoutGlitterProgressBinding((ConstraintLayout) rootView, progressSeekBar,
          titleView);
    }
    // The id here is whichever lookup failed, so a missing seek bar is reported by its
    // seekbar_progress resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
