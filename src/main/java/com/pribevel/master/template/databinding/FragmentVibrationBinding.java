/*
 * Binds the vibration settings screen's layout. Its ConstraintLayout root holds a banner, a back
 * button, a title and five parallel sets of controls, one set per suffix 1 to 4 and Off, each made
 * of a button, an image, a switch image and a text. inflate produces the root and hands it to
 * bind. bind finds every required view in a fixed order and builds the binding only when all are
 * present. Any missing id stops the search at that point and raises a NullPointerException naming
 * it.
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
import androidx.viewbinding.ViewBinding;

import com.pribevel.master.template.R;

public final class FragmentVibrationBinding implements ViewBinding {
  /**
   * Layout root given to bind; each public field is a view found by id beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Fields form five groups by suffix 1, 2, 3, 4 and Off, each with a btn, image, switch and text
   * member; all twenty are separate required views.
   */
  @NonNull
  public final ImageView btnVibration1;

  @NonNull
  public final ImageView btnVibration2;

  @NonNull
  public final ImageView btnVibration3;

  @NonNull
  public final ImageView btnVibration4;

  @NonNull
  public final ImageView btnVibrationOff;

  @NonNull
  public final ImageView imageVibration1;

  @NonNull
  public final ImageView imageVibration2;

  @NonNull
  public final ImageView imageVibration3;

  @NonNull
  public final ImageView imageVibration4;

  @NonNull
  public final ImageView imageVibrationOff;

  @NonNull
  public final TextView pageTitle;

  /**
   * Switch views are typed ImageView, not a compound button, so any on/off look comes from what
   * the caller sets on the image; the view itself keeps no checked state.
   */
  @NonNull
  public final ImageView switchVibration1;

  @NonNull
  public final ImageView switchVibration2;

  @NonNull
  public final ImageView switchVibration3;

  @NonNull
  public final ImageView switchVibration4;

  @NonNull
  public final ImageView switchVibrationOff;

  @NonNull
  public final TextView textVibration1;

  @NonNull
  public final TextView textVibration2;

  @NonNull
  public final TextView textVibration3;

  @NonNull
  public final TextView textVibration4;

  @NonNull
  public final TextView textVibrationOff;

  /**
   * Private; bind is the only caller, and it passes the root and all 23 views in the declared
   * field order.
   */
  private FragmentVibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull ImageView btnBack,
      @NonNull ImageView btnVibration1, @NonNull ImageView btnVibration2,
      @NonNull ImageView btnVibration3, @NonNull ImageView btnVibration4,
      @NonNull ImageView btnVibrationOff, @NonNull ImageView imageVibration1,
      @NonNull ImageView imageVibration2, @NonNull ImageView imageVibration3,
      @NonNull ImageView imageVibration4, @NonNull ImageView imageVibrationOff,
      @NonNull TextView pageTitle, @NonNull ImageView switchVibration1,
      @NonNull ImageView switchVibration2, @NonNull ImageView switchVibration3,
      @NonNull ImageView switchVibration4, @NonNull ImageView switchVibrationOff,
      @NonNull TextView textVibration1, @NonNull TextView textVibration2,
      @NonNull TextView textVibration3, @NonNull TextView textVibration4,
      @NonNull TextView textVibrationOff) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.btnVibration1 = btnVibration1;
    this.btnVibration2 = btnVibration2;
    this.btnVibration3 = btnVibration3;
    this.btnVibration4 = btnVibration4;
    this.btnVibrationOff = btnVibrationOff;
    this.imageVibration1 = imageVibration1;
    this.imageVibration2 = imageVibration2;
    this.imageVibration3 = imageVibration3;
    this.imageVibration4 = imageVibration4;
    this.imageVibrationOff = imageVibrationOff;
    this.pageTitle = pageTitle;
    this.switchVibration1 = switchVibration1;
    this.switchVibration2 = switchVibration2;
    this.switchVibration3 = switchVibration3;
    this.switchVibration4 = switchVibration4;
    this.switchVibrationOff = switchVibrationOff;
    this.textVibration1 = textVibration1;
    this.textVibration2 = textVibration2;
    this.textVibration3 = textVibration3;
    this.textVibration4 = textVibration4;
    this.textVibrationOff = textVibrationOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false so that the call returns the layout root rather than parent; attaching, if requested,
    // happens below.
    View root = inflater.inflate(R.layout.fragment_vibration, parent, false);
    // attachToParent true with a null parent makes addView fail with a NullPointerException, so
    // callers asking for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all 23 required views in order; removing or renaming any one id in the layout makes
   * binding fail with that id's name.
   */
  @NonNull
  public static FragmentVibrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block acting as a single exit for failures: each break leaves id at the lookup that
    // failed, and the constructor call at its end is reached only when all lookups succeed.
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

      // The btn, image, switch and text lookups below go group by group, so a layout missing
      // several of them reports the first in this order, not the first in the layout.
      id = R.id.btn_vibration_1;
      ImageView btnVibration1 = rootView.findViewById(id);
      if (btnVibration1 == null) {
        break missingId;
      }

      id = R.id.btn_vibration_2;
      ImageView btnVibration2 = rootView.findViewById(id);
      if (btnVibration2 == null) {
        break missingId;
      }

      id = R.id.btn_vibration_3;
      ImageView btnVibration3 = rootView.findViewById(id);
      if (btnVibration3 == null) {
        break missingId;
      }

      id = R.id.btn_vibration_4;
      ImageView btnVibration4 = rootView.findViewById(id);
      if (btnVibration4 == null) {
        break missingId;
      }

      id = R.id.btn_vibration_off;
      ImageView btnVibrationOff = rootView.findViewById(id);
      if (btnVibrationOff == null) {
        break missingId;
      }

      id = R.id.image_vibration_1;
      ImageView imageVibration1 = rootView.findViewById(id);
      if (imageVibration1 == null) {
        break missingId;
      }

      id = R.id.image_vibration_2;
      ImageView imageVibration2 = rootView.findViewById(id);
      if (imageVibration2 == null) {
        break missingId;
      }

      id = R.id.image_vibration_3;
      ImageView imageVibration3 = rootView.findViewById(id);
      if (imageVibration3 == null) {
        break missingId;
      }

      id = R.id.image_vibration_4;
      ImageView imageVibration4 = rootView.findViewById(id);
      if (imageVibration4 == null) {
        break missingId;
      }

      id = R.id.image_vibration_off;
      ImageView imageVibrationOff = rootView.findViewById(id);
      if (imageVibrationOff == null) {
        break missingId;
      }

      // page_title is looked up between the image and switch groups; example: if both page_title
      // and switch_vibration_1 are missing, only page_title is reported, because the break happens
      // there first.
      id = R.id.page_title;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.switch_vibration_1;
      ImageView switchVibration1 = rootView.findViewById(id);
      if (switchVibration1 == null) {
        break missingId;
      }

      id = R.id.switch_vibration_2;
      ImageView switchVibration2 = rootView.findViewById(id);
      if (switchVibration2 == null) {
        break missingId;
      }

      id = R.id.switch_vibration_3;
      ImageView switchVibration3 = rootView.findViewById(id);
      if (switchVibration3 == null) {
        break missingId;
      }

      id = R.id.switch_vibration_4;
      ImageView switchVibration4 = rootView.findViewById(id);
      if (switchVibration4 == null) {
        break missingId;
      }

      id = R.id.switch_vibration_off;
      ImageView switchVibrationOff = rootView.findViewById(id);
      if (switchVibrationOff == null) {
        break missingId;
      }

      // Last group; if only text_vibration_off is absent, all 22 earlier lookups have run before
      // the break.
      id = R.id.text_vibration_1;
      TextView textVibration1 = rootView.findViewById(id);
      if (textVibration1 == null) {
        break missingId;
      }

      id = R.id.text_vibration_2;
      TextView textVibration2 = rootView.findViewById(id);
      if (textVibration2 == null) {
        break missingId;
      }

      id = R.id.text_vibration_3;
      TextView textVibration3 = rootView.findViewById(id);
      if (textVibration3 == null) {
        break missingId;
      }

      id = R.id.text_vibration_4;
      TextView textVibration4 = rootView.findViewById(id);
      if (textVibration4 == null) {
        break missingId;
      }

      id = R.id.text_vibration_off;
      TextView textVibrationOff = rootView.findViewById(id);
      if (textVibrationOff == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; another root type throws
      // ClassCastException here although every id was found.
      return new FragmentVibrationBinding((ConstraintLayout) rootView, bannerView, btnBack,
          btnVibration1, btnVibration2, btnVibration3, btnVibration4, btnVibrationOff,
          imageVibration1, imageVibration2, imageVibration3, imageVibration4, imageVibrationOff,
          pageTitle, switchVibration1, switchVibration2, switchVibration3, switchVibration4,
          switchVibrationOff, textVibration1, textVibration2, textVibration3, textVibration4,
          textVibrationOff);
    }
    // getResourceName turns the stored int id into its full resource name, so the message says
    // which layout id is missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
