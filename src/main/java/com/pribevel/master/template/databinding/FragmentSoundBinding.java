/*
 * Binds the sound screen's layout: a ConstraintLayout root holding a banner container, a back
 * button, a title and a RecyclerView. The inflate methods inflate that layout and pass the root to
 * bind. bind finds the four required views in order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribevel.master.template.R;

public final class FragmentSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RecyclerView soundRecyclerView;

  private FragmentSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull ImageView btnBack, @NonNull TextView pageTitle,
      @NonNull RecyclerView soundRecyclerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.pageTitle = pageTitle;
    this.soundRecyclerView = soundRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent; attaching, when asked,
    // happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With all four ids present control reaches the return; a missing one, say page_title, breaks
    // out after banner_view and btn_back were found, leaving id at R.id.page_title for the
    // message.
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

      id = R.id.page_title;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.sound_recycler_view;
      RecyclerView soundRecyclerView = rootView.findViewById(id);
      if (soundRecyclerView == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new FragmentSoundBinding((ConstraintLayout) rootView, bannerView, btnBack, pageTitle,
          soundRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
