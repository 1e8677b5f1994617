/*
 * Connects the fragment_privacy_policy layout to typed view fields. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up each required child by ID and passes
 * them all to the private constructor, and callers then read the public fields and show getRoot.
 * An absent ID stops binding with a NullPointerException naming that ID, so an instance only
 * exists when every view was found.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pribevel.master.template.R;

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView ppBodyTv;

  @NonNull
  public final TextView ppLinkTv;

  @NonNull
  public final TextView ppTitleTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView progressBarBg;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so setting it
   * shows or hides those views together.
   */
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final ScrollView scrollView2;

  private FragmentPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView ppBodyTv, @NonNull TextView ppLinkTv,
      @NonNull TextView ppTitleTv, @NonNull ProgressBar progressBar,
      @NonNull ImageView progressBarBg, @NonNull Group progressGroup,
      @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ppBodyTv = ppBodyTv;
    this.ppLinkTv = ppLinkTv;
    this.ppTitleTv = ppTitleTv;
    this.progressBar = progressBar;
    this.progressBarBg = progressBarBg;
    this.progressGroup = progressGroup;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams for that
    // container. Attaching is left false and done below, so the returned view is the layout's own
    // root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path. id always holds the last
    // ID tried, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pp_body_tv;
      TextView ppBodyTv = rootView.findViewById(id);
      if (ppBodyTv == null) {
        break missingId;
      }

      id = R.id.pp_link_tv;
      TextView ppLinkTv = rootView.findViewById(id);
      if (ppLinkTv == null) {
        break missingId;
      }

      id = R.id.pp_title_tv;
      TextView ppTitleTv = rootView.findViewById(id);
      if (ppTitleTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_bg;
      ImageView progressBarBg = rootView.findViewById(id);
      if (progressBarBg == null) {
        break missingId;
      }

      id = R.id.progress_group;
      Group progressGroup = rootView.findViewById(id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new FragmentPrivacyPolicyBinding((ConstraintLayout) rootView, btnBack, ppBodyTv,
          ppLinkTv, ppTitleTv, progressBar, progressBarBg, progressGroup, scrollView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
