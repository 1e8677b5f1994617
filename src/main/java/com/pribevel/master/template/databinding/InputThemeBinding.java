/*
 * Binds a layout whose root view is itself a LatinKeyboardView, so no id lookups are needed. bind
 * casts the given root and uses it both as the root and as the single public field. inflate
 * creates that layout and passes its root to bind.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevel.master.keyboard.LatinKeyboardView;
import com.pribevel.master.template.R;

public final class InputThemeBinding implements ViewBinding {
  @NonNull
  private final LatinKeyboardView rootView;

  @NonNull
  public final LatinKeyboardView LatinkeyboardBaseView;

  private InputThemeBinding(@NonNull LatinKeyboardView rootView,
      @NonNull LatinKeyboardView LatinkeyboardBaseView) {
    this.rootView = rootView;
    this.LatinkeyboardBaseView = LatinkeyboardBaseView;
  }

  @Override
  @NonNull
  public LatinKeyboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputThemeBinding bind(@NonNull View rootView) {
    // Needed because casting null does not throw, so without this check a null root would be
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout's root is not a LatinKeyboardView; the field and
    // rootView end up as the same object.
    LatinKeyboardView LatinkeyboardBaseView = (LatinKeyboardView) rootView;

    return new InputThemeBinding((LatinKeyboardView) rootView, LatinkeyboardBaseView);
  }
}
