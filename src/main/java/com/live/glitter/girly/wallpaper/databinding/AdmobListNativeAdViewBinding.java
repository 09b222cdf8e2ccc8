/*
 * Wraps the admob_list_native_ad_view layout, whose root is itself a TemplateView, so the binding
 * holds only that root and looks up no children.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.libads.admob.TemplateView;

import cute.live.girly.glitter.wallpaper.R;

public final class AdmobListNativeAdViewBinding implements ViewBinding {
  @NonNull
  public final TemplateView rootView;

  public AdmobListNativeAdViewBinding(@NonNull TemplateView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobListNativeAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobListNativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.admob_list_native_ad_view, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobListNativeAdViewBinding bind(@NonNull View rootView) {
    // bind has no id lookups, so its only check is that rootView is non-null, failing with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TemplateView.
    return new AdmobListNativeAdViewBinding((TemplateView) rootView);
  }
}
