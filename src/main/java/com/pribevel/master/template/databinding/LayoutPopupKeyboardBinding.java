/*
 * Gives typed access to the views of the popup keyboard layout, whose root is a ConstraintLayout.
 * inflate inflates R.layout.layout_popup_keyboard and passes the root to bind. bind resolves
 * eleven child views by ID and hands them, with the root, to the private constructor. Every field
 * is final and non-null once bind returns, so code using the binding needs no null checks of its
 * own. A layout without one of the IDs makes bind throw instead of returning a partial binding.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pribevel.master.template.R;

public final class LayoutPopupKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView popupKeyboard;

  @NonNull
  public final ImageView popupKeyboardDown;

  @NonNull
  public final ImageView popupKeyboardGetBg;

  @NonNull
  public final ImageView popupKeyboardGetIc;

  @NonNull
  public final TextView popupKeyboardGetText;

  @NonNull
  public final ImageView popupKeyboardLikeIc;

  @NonNull
  public final TextView popupKeyboardLikeText;

  @NonNull
  public final ImageView popupKeyboardLikesBg;

  /**
   * The root view itself, not a child, so bind checks no ID for it.
   */
  @NonNull
  public final ConstraintLayout popupKeyboardParent;

  @NonNull
  public final ImageView popupKeyboardPreview;

  @NonNull
  public final ImageView popupKeyboardPreviewBg;

  @NonNull
  public final ImageView popupKeyboardTypeIc;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutPopupKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView popupKeyboard, @NonNull ImageView popupKeyboardDown,
      @NonNull ImageView popupKeyboardGetBg, @NonNull ImageView popupKeyboardGetIc,
      @NonNull TextView popupKeyboardGetText, @NonNull ImageView popupKeyboardLikeIc,
      @NonNull TextView popupKeyboardLikeText, @NonNull ImageView popupKeyboardLikesBg,
      @NonNull ConstraintLayout popupKeyboardParent, @NonNull ImageView popupKeyboardPreview,
      @NonNull ImageView popupKeyboardPreviewBg, @NonNull ImageView popupKeyboardTypeIc) {
    this.rootView = rootView;
    this.popupKeyboard = popupKeyboard;
    this.popupKeyboardDown = popupKeyboardDown;
    this.popupKeyboardGetBg = popupKeyboardGetBg;
    this.popupKeyboardGetIc = popupKeyboardGetIc;
    this.popupKeyboardGetText = popupKeyboardGetText;
    this.popupKeyboardLikeIc = popupKeyboardLikeIc;
    this.popupKeyboardLikeText = popupKeyboardLikeText;
    this.popupKeyboardLikesBg = popupKeyboardLikesBg;
    this.popupKeyboardParent = popupKeyboardParent;
    this.popupKeyboardPreview = popupKeyboardPreview;
    this.popupKeyboardPreviewBg = popupKeyboardPreviewBg;
    this.popupKeyboardTypeIc = popupKeyboardTypeIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root, not the parent. When
    // attachToParent is true the caller must pass a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_popup_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // The eleven children are looked up in a fixed order, and findViewById searches the whole
    // subtree under rootView, so a view need not be a direct child. On a miss the block is left at
    // once with id still holding the missing ID.
    missingId: {
      id = R.id.popup_keyboard;
      ImageView popupKeyboard = rootView.findViewById(id);
      if (popupKeyboard == null) {
        break missingId;
      }

      id = R.id.popup_keyboard_down;
      ImageView popupKeyboardDown = rootView.findViewById(id);
      if (popupKeyboardDown == null) {
        break missingId;
      }

      id = R.id.popup_keyboard_get_bg;
      ImageView popupKeyboardGetBg = rootView.findViewById(id);
      if (popupKeyboardGetBg == null) {
        break missingId;
      }

      id = R.id.popup_keyboard_get_ic;
      ImageView popupKeyboardGetIc = rootView.findViewById(id);
      if (popupKeyboardGetIc == null) {
        break missingId;
      }

      id = R.id.popup_keyboard_get_text;
      TextView popupKeyboardGetText = rootView.findViewById(id);
      if (popupKeyboardGetText == null) {
        break missingId;
      }

      id = R.id.popup_keyboard_like_ic;
      ImageView popupKeyboardLikeIc = rootView.findViewById(id);
      if (popupKeyboardLikeIc == null) {
        break missingId;
      }

      id = R.id.popup_keyboard_like_text;
      TextView popupKeyboardLikeText = rootView.findViewById(id);
      if (popupKeyboardLikeText == null) {
        break missingId;
      }

      id = R.id.popup_keyboard_likes_bg;
      ImageView popupKeyboardLikesBg = rootView.findViewById(id);
      if (popupKeyboardLikesBg == null) {
        break missingId;
      }

      // This cast runs only after the first eight children were found. A root that is not a
      // ConstraintLayout then fails with ClassCastException.
      ConstraintLayout popupKeyboardParent = (ConstraintLayout) rootView;

      id = R.id.popup_keyboard_preview;
      ImageView popupKeyboardPreview = rootView.findViewById(id);
      if (popupKeyboardPreview == null) {
        break missingId;
      }

      id = R.id.popup_keyboard_preview_bg;
      ImageView popupKeyboardPreviewBg = rootView.findViewById(id);
      if (popupKeyboardPreviewBg == null) {
        break missingId;
      }

      id = R.id.popup_keyboard_type_ic;
      ImageView popupKeyboardTypeIc = rootView.findViewById(id);
      if (popupKeyboardTypeIc == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so getRoot() and popupKeyboardParent
      // return the same object.
      return new LayoutPopupKeyboardBinding((ConstraintLayout) rootView, popupKeyboard,
          popupKeyboardDown, popupKeyboardGetBg, popupKeyboardGetIc, popupKeyboardGetText,
          popupKeyboardLikeIc, popupKeyboardLikeText, popupKeyboardLikesBg, popupKeyboardParent,
          popupKeyboardPreview, popupKeyboardPreviewBg, popupKeyboardTypeIc);
    }
    // Reached only through a break. The message carries the resource name of the first absent
    // view, for example one ending in id/popup_keyboard_preview when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
