/*
 * Binds the options activity's layout to typed fields. inflate builds the layout and passes its
 * root to bind, which looks up each required child by id and constructs the binding only when all
 * are found. The root serves as both rootView and drawerLayout, and getRoot returns it. The
 * one-argument inflate builds the layout with no parent. Lookups run in a fixed order, and the
 * first absent id ends the search and is named in the thrown exception.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.pribevel.master.template.R;

/**
 * View binding for R.layout.activity_keyboard_options, whose root DrawerLayout carries the id
 * drawer_layout; all views are required and non-null once bind returns.
 */
public final class ActivityKeyboardOptionsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarSearchImage;

  private ActivityKeyboardOptionsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView,
      @NonNull TextView pageTitle, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarSearchImage) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.pageTitle = pageTitle;
    this.toolbar = toolbar;
    this.toolbarSearchImage = toolbarSearchImage;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching is asked for, then added by hand, so
    // root is always the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_keyboard_options, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardOptionsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below, while success
    // returns from inside it, so the code after the block runs only for a missing view.
    missingId: {
      // drawerLayout is the root itself, so it cannot be missing; a root of another type throws
      // ClassCastException instead.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_search_image;
      ImageView toolbarSearchImage = rootView.findViewById(id);
      if (toolbarSearchImage == null) {
        break missingId;
      }

      return new ActivityKeyboardOptionsBinding((DrawerLayout) rootView, drawerLayout, navView,
          pageTitle, toolbar, toolbarSearchImage);
    }
    // id still holds the lookup that failed; getResourceName gives its full name in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
