/*
 * Binds the languages screen layout to typed fields. inflate builds the layout and hands the root
 * to bind, which looks up the banner container, the back button and the language list in that
 * order. The constructor runs only when all three are found. The root is cast to ConstraintLayout
 * only after the lookups succeed, so a root of another type throws ClassCastException there.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribevel.master.template.R;

/**
 * Holds the views of R.layout.fragment_languages; every field is non-null because bind throws
 * before construction if any required id is absent.
 */
public final class FragmentLanguagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView languagesRecyclerView;

  private FragmentLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull ImageView btnBack,
      @NonNull RecyclerView languagesRecyclerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.languagesRecyclerView = languagesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so root stays the layout's own root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.fragment_languages, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the error path below, so, for example, a missing btn_back is
    // reported even when languages_recycler_view is missing too.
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

      id = R.id.languages_recycler_view;
      RecyclerView languagesRecyclerView = rootView.findViewById(id);
      if (languagesRecyclerView == null) {
        break missingId;
      }

      return new FragmentLanguagesBinding((ConstraintLayout) rootView, bannerView, btnBack,
          languagesRecyclerView);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
