/*
 * Binds the categories screen layout to typed fields. inflate builds the layout and hands the root
 * to bind, which looks up the recycler view and then the no-internet image. The constructor runs
 * only when both are found. The root is cast to ConstraintLayout only after the lookups succeed,
 * so a root of another type throws ClassCastException there.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribevel.master.template.R;

/**
 * Holds the views of R.layout.fragment_categories; every field is non-null because bind throws
 * before construction if any required id is absent.
 */
public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final ImageView noInternetImage;

  private FragmentCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull ImageView noInternetImage) {
    this.rootView = rootView;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.noInternetImage = noInternetImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so root stays the layout's own root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the error path below; only a full set of views returns from
    // inside the block.
    missingId: {
      id = R.id.categories_recycler_view;
      RecyclerView categoriesRecyclerView = rootView.findViewById(id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_internet_image;
      ImageView noInternetImage = rootView.findViewById(id);
      if (noInternetImage == null) {
        break missingId;
      }

      return new FragmentCategoriesBinding((ConstraintLayout) rootView, categoriesRecyclerView,
          noInternetImage);
    }
    // Reports whichever id was looked up last, which is the first missing one, by its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
