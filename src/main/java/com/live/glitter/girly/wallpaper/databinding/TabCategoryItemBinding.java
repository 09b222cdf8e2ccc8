/*
 * Binds the category tab item layout, whose root is itself a single TextView, so there are no
 * children to look up. Both inflate overloads inflate the layout and pass the root to bind. bind
 * casts the root and stores it in both fields, so text and label are the same object.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cute.live.girly.glitter.wallpaper.R;

public final class TabCategoryItemBinding implements ViewBinding {
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView label;

  /**
   * The root is stored as text. The label argument is kept separately even though bind passes the
   * same view for both.
   */
  public TabCategoryItemBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.text = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return text;
  }

  @NonNull
  public static TabCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is done by hand next.
    View root = inflater.inflate(R.layout.tab_category_item, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCategoryItemBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView when called with null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root directly means a layout whose root is not a TextView throws
    // ClassCastException here.
    TextView label = (TextView) rootView;

    return new TabCategoryItemBinding((TextView) rootView, label);
  }
}
