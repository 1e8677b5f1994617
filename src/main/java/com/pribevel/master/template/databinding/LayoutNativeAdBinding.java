/*
 * Gives callers typed access to the views of the native-ad layout. Either inflate overload
 * inflates R.layout.layout_native_ad and passes its root to bind. bind can also be called directly
 * on a view inflated elsewhere. It finds each child by ID and builds the instance through the
 * private constructor. The root, a UnifiedNativeAdView, is exposed both by getRoot() and as
 * nativeAdHolder. Every reference is final and set once, so a binding stays tied to one view tree.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.pribevel.master.template.R;

public final class LayoutNativeAdBinding implements ViewBinding {
  @NonNull
  private final UnifiedNativeAdView rootView;

  @NonNull
  public final Button btnCTA;

  @NonNull
  public final ImageView imgAdBadge;

  @NonNull
  public final ImageView imgHelper;

  @NonNull
  public final ImageView imgMainImage;

  @NonNull
  public final MediaView mediaView;

  /**
   * Same object as rootView; it comes from casting the root, not from an ID lookup.
   */
  @NonNull
  public final UnifiedNativeAdView nativeAdHolder;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtTittle;

  private LayoutNativeAdBinding(@NonNull UnifiedNativeAdView rootView, @NonNull Button btnCTA,
      @NonNull ImageView imgAdBadge, @NonNull ImageView imgHelper,
      @NonNull ImageView imgMainImage, @NonNull MediaView mediaView,
      @NonNull UnifiedNativeAdView nativeAdHolder, @NonNull TextView txtBody,
      @NonNull TextView txtTittle) {
    this.rootView = rootView;
    this.btnCTA = btnCTA;
    this.imgAdBadge = imgAdBadge;
    this.imgHelper = imgHelper;
    this.imgMainImage = imgMainImage;
    this.mediaView = mediaView;
    this.nativeAdHolder = nativeAdHolder;
    this.txtBody = txtBody;
    this.txtTittle = txtTittle;
  }

  @Override
  @NonNull
  public UnifiedNativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the inflater returns the layout's own root rather
    // than the parent, and parent only supplies layout params. Attaching happens below, and
    // passing true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. On the first view not found, the break
    // leaves id naming that view, and no later lookup runs.
    missingId: {
      id = R.id.btnCTA;
      Button btnCTA = rootView.findViewById(id);
      if (btnCTA == null) {
        break missingId;
      }

      id = R.id.imgAdBadge;
      ImageView imgAdBadge = rootView.findViewById(id);
      if (imgAdBadge == null) {
        break missingId;
      }

      id = R.id.imgHelper;
      ImageView imgHelper = rootView.findViewById(id);
      if (imgHelper == null) {
        break missingId;
      }

      id = R.id.imgMainImage;
      ImageView imgMainImage = rootView.findViewById(id);
      if (imgMainImage == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      // This cast runs only if the five views above were found. A root that is not a
      // UnifiedNativeAdView then throws ClassCastException instead of the missing-view exception.
      UnifiedNativeAdView nativeAdHolder = (UnifiedNativeAdView) rootView;

      id = R.id.txtBody;
      TextView txtBody = rootView.findViewById(id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtTittle;
      TextView txtTittle = rootView.findViewById(id);
      if (txtTittle == null) {
        break missingId;
      }

      return new LayoutNativeAdBinding((UnifiedNativeAdView) rootView, btnCTA, imgAdBadge, imgHelper,
          imgMainImage, mediaView, nativeAdHolder, txtBody, txtTittle);
    }
    // getResourceName gives the full package:type/entry name, so a missing txtBody is reported
    // under its id/txtBody name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
