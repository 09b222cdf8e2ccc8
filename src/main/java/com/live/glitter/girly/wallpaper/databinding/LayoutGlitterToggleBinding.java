/*
 * Binds the glitter toggle layout to typed fields. The root is a ConstraintLayout holding three
 * AppCompat checkboxes and one TextView used as a button. inflate inflates the layout and passes
 * the tree to bind, and bind can also be called on an existing tree. bind looks the children up in
 * a fixed order: auto_detect, btn_use3d, invert, texture. It throws at the first id with no
 * matching view, so a returned binding always holds all four views.
 */
package com.live.glitter.girly.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cute.live.girly.glitter.wallpaper.R;

public final class LayoutGlitterToggleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatCheckBox autoDetectBox;

  @NonNull
  public final TextView use3dButton;

  @NonNull
  public final AppCompatCheckBox invertBox;

  @NonNull
  public final AppCompatCheckBox textureBox;

  /**
   * Assigns each view unchanged. The NonNull promise holds only for bindings created through bind.
   */
  public LayoutGlitterToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox autoDetectBox, @NonNull TextView use3dButton,
      @NonNull AppCompatCheckBox invertBox, @NonNull AppCompatCheckBox textureBox) {
    this.root = rootView;
    this.autoDetectBox = autoDetectBox;
    this.use3dButton = use3dButton;
    this.invertBox = invertBox;
    this.textureBox = textureBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGlitterToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlitterToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater size the root from the parent. The
    // returned view stays the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_glitter_toggle, parent, false);
    if (attachToParent) {
      // Only runs with attachToParent true, in which case parent cannot be null without addView
      // throwing.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlitterToggleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup either finds its view or breaks out here with id set to the failing lookup's id.
    // The block's final statement is a return, so the code after it runs only on failure.
    missingId: {
      id = R.id.auto_detect;
      AppCompatCheckBox autoDetectBox = rootView.findViewById(id);
      if (autoDetectBox == null) {
        break missingId;
      }

      // This view is typed as a TextView, so any TextView subclass with this id satisfies the
      // lookup.
      id = R.id.btn_use3d;
      TextView use3dButton = rootView.findViewById(id);
      if (use3dButton == null) {
        break missingId;
      }

      id = R.id.invert;
      AppCompatCheckBox invertBox = rootView.findViewById(id);
      if (invertBox == null) {
        break missingId;
      }

      id = R.id.texture;
      AppCompatCheckBox textureBox = rootView.findViewById(id);
      if (textureBox == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new LayoutGlitterToggleBinding((ConstraintLayout) rootView, autoDetectBox, use3dButton,
          invertBox, textureBox);
    }
    // The resource name follows the package:type/entry form. For example, a missing invert box is
    // reported by its full invert name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
