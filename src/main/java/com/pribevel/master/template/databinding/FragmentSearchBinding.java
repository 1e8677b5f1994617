/*
 * Binds the fragment_search layout, including a nested popup keyboard layout, to typed fields. The
 * inflate overloads build the tree and pass its root to bind. bind finds each child by ID in a
 * fixed order, wraps the keyboard subtree in its own binding object, and hands everything to the
 * private constructor. A missing ID ends binding with a NullPointerException naming it, so callers
 * get either a fully populated object or none.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribevel.master.template.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Holds a separate binding for the subtree found at group_popup_keyboard rather than the raw
   * view, so the subtree's children are reached through this field's own members.
   */
  @NonNull
  public final LayoutPopupKeyboardBinding groupPopupKeyboard;

  /**
   * A ConstraintLayout Group, so its visibility is applied to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupProgress;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView noInternetImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText searchBar;

  /**
   * Typed as a plain View, so any view class placed at search_separator satisfies the lookup.
   */
  @NonNull
  public final View searchSeparator;

  @NonNull
  public final RecyclerView searchThemeListRecycler;

  @NonNull
  public final RecyclerView tagListRecycler;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull ImageView btnBack,
      @NonNull LayoutPopupKeyboardBinding groupPopupKeyboard, @NonNull Group groupProgress,
      @NonNull ImageView imageView2, @NonNull ImageView noInternetImage,
      @NonNull ProgressBar progressBar, @NonNull EditText searchBar, @NonNull View searchSeparator,
      @NonNull RecyclerView searchThemeListRecycler, @NonNull RecyclerView tagListRecycler) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.groupPopupKeyboard = groupPopupKeyboard;
    this.groupProgress = groupProgress;
    this.imageView2 = imageView2;
    this.noInternetImage = noInternetImage;
    this.progressBar = progressBar;
    this.searchBar = searchBar;
    this.searchSeparator = searchSeparator;
    this.searchThemeListRecycler = searchThemeListRecycler;
    this.tagListRecycler = tagListRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attaching is done separately, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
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

      // The included layout is first found as a plain View and then bound on its own. Any
      // exception thrown by LayoutPopupKeyboardBinding.bind leaves this method directly, skipping
      // the error path below, and happens before group_progress and later IDs are checked.
      id = R.id.group_popup_keyboard;
      View groupPopupKeyboard = rootView.findViewById(id);
      if (groupPopupKeyboard == null) {
        break missingId;
      }
      LayoutPopupKeyboardBinding binding_groupPopupKeyboard = LayoutPopupKeyboardBinding.bind(groupPopupKeyboard);

      id = R.id.group_progress;
      Group groupProgress = rootView.findViewById(id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.no_internet_image;
      ImageView noInternetImage = rootView.findViewById(id);
      if (noInternetImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_separator;
      View searchSeparator = rootView.findViewById(id);
      if (searchSeparator == null) {
        break missingId;
      }

      id = R.id.search_theme_list_recycler;
      RecyclerView searchThemeListRecycler = rootView.findViewById(id);
      if (searchThemeListRecycler == null) {
        break missingId;
      }

      id = R.id.tag_list_recycler;
      RecyclerView tagListRecycler = rootView.findViewById(id);
      if (tagListRecycler == null) {
        break missingId;
      }

      // The arguments are positional and must match the constructor's order. The cast requires a
      // ConstraintLayout root, or it throws ClassCastException.
      return new FragmentSearchBinding((ConstraintLayout) rootView, bannerView, btnBack,
          binding_groupPopupKeyboard, groupProgress, imageView2, noInternetImage, progressBar,
          searchBar, searchSeparator, searchThemeListRecycler, tagListRecycler);
    }
    // Reached only through a break. id still holds the failed lookup's ID, and getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
