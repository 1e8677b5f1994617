/*
 * Binds the theme list screen's layout. It combines a RecyclerView, progress and no-favorites
 * views grouped with ConstraintLayout Group helpers, a banner, a test text field and a nested
 * keyboard popup layout. inflate produces the layout root and passes it to bind. bind looks up
 * each required view in a fixed order, wraps the nested layout in its own
 * LayoutPopupKeyboardBinding, and constructs this binding only when every lookup succeeded. The
 * first missing id aborts the search with a NullPointerException naming that id.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribevel.master.template.R;

public final class FragmentThemeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView comingSoon;

  /**
   * A ConstraintLayout Group: a helper whose visibility changes apply to the views it references.
   */
  @NonNull
  public final Group groupNoFavorites;

  /**
   * Holds a binding object rather than a view, built from the view found under the id
   * group_popup_keyboard.
   */
  @NonNull
  public final LayoutPopupKeyboardBinding groupPopupKeyboard;

  @NonNull
  public final Group groupProgress;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarBg;

  @NonNull
  public final EditText testEditText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RecyclerView themeRecyclerView;

  private FragmentThemeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull ImageView btnBack, @NonNull TextView comingSoon,
      @NonNull Group groupNoFavorites,
      @NonNull LayoutPopupKeyboardBinding groupPopupKeyboard, @NonNull Group groupProgress,
      @NonNull ImageView imageView3, @NonNull TextView pageTitle, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressBarBg, @NonNull EditText testEditText,
      @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull RecyclerView themeRecyclerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.comingSoon = comingSoon;
    this.groupNoFavorites = groupNoFavorites;
    this.groupPopupKeyboard = groupPopupKeyboard;
    this.groupProgress = groupProgress;
    this.imageView3 = imageView3;
    this.pageTitle = pageTitle;
    this.progressBar = progressBar;
    this.progressBarBg = progressBarBg;
    this.testEditText = testEditText;
    this.textView = textView;
    this.textView2 = textView2;
    this.themeRecyclerView = themeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout root, not parent; the root is attached by hand
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_theme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this block with id still naming the failed
    // lookup; falling through to the return means all fourteen views were found.
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.coming_soon;
      TextView comingSoon = rootView.findViewById(id);
      if (comingSoon == null) {
        break missingId;
      }

      id = R.id.group_no_favorites;
      Group groupNoFavorites = rootView.findViewById(id);
      if (groupNoFavorites == null) {
        break missingId;
      }

      id = R.id.group_popup_keyboard;
      // Fetched as a plain View because what is needed is the root of the nested layout to hand to
      // the nested binding, not a specific widget type.
      View groupPopupKeyboard = rootView.findViewById(id);
      if (groupPopupKeyboard == null) {
        break missingId;
      }
      // The nested binding is created at once, before group_progress and the later ids are
      // checked, so it is built from this subtree even if a later lookup then fails and the whole
      // bind throws.
      LayoutPopupKeyboardBinding binding_groupPopupKeyboard = LayoutPopupKeyboardBinding.bind(groupPopupKeyboard);

      id = R.id.group_progress;
      Group groupProgress = rootView.findViewById(id);
      if (groupProgress == null) {
        break missingId;
      }

      // Ids here mix naming styles, such as imageView3 and textView2; findViewById needs the exact
      // R.id name from the layout, so a rename must happen in both places.
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_bg;
      FrameLayout progressBarBg = rootView.findViewById(id);
      if (progressBarBg == null) {
        break missingId;
      }

      id = R.id.test_edit_text;
      EditText testEditText = rootView.findViewById(id);
      if (testEditText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.theme_recycler_view;
      RecyclerView themeRecyclerView = rootView.findViewById(id);
      if (themeRecyclerView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException; the
      // nested binding is passed where the other arguments are views.
      return new FragmentThemeListBinding((ConstraintLayout) rootView, bannerView, btnBack,
          comingSoon, groupNoFavorites, binding_groupPopupKeyboard, groupProgress, imageView3,
          pageTitle, progressBar, progressBarBg, testEditText, textView, textView2,
          themeRecyclerView);
    }
    // Only reached after a break; for example, a layout without progress_bar_bg reports that name
    // here, though the nine lookups before it, the nested binding included, have already run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
