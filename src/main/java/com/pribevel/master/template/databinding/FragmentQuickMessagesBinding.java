/*
 * Binds the fragment_quick_messages layout to typed fields: a banner container, a back button, a
 * title, and ten numbered slots from 0 to 9. Each slot has a message image, a second image and an
 * editable text field. The inflate overloads create the view tree and pass its root to bind, which
 * finds every child by ID in a fixed order and only then calls the private constructor. A missing
 * ID ends binding with a NullPointerException that names it, so a returned instance has every
 * field set. The index in a field name matches the index in its layout ID; for example,
 * number3Text comes from number_3_text.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pribevel.master.template.R;

public final class FragmentQuickMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container found at banner_view; the binding only holds a reference to it and adds nothing to
   * it.
   */
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView btnBack;

  /**
   * First of ten ImageViews, message0 to message9, read from message_0 to message_9. The binding
   * does not link a message view to its messageImg or number partner; slot n exists only as a
   * shared index in the field and ID names.
   */
  @NonNull
  public final ImageView message0;

  @NonNull
  public final ImageView message1;

  @NonNull
  public final ImageView message2;

  @NonNull
  public final ImageView message3;

  @NonNull
  public final ImageView message4;

  @NonNull
  public final ImageView message5;

  @NonNull
  public final ImageView message6;

  @NonNull
  public final ImageView message7;

  @NonNull
  public final ImageView message8;

  @NonNull
  public final ImageView message9;

  /**
   * Second image series, messageImg0 to messageImg9, read from message_img_0 to message_img_9 and
   * matched by index to the message series above.
   */
  @NonNull
  public final ImageView messageImg0;

  @NonNull
  public final ImageView messageImg1;

  @NonNull
  public final ImageView messageImg2;

  @NonNull
  public final ImageView messageImg3;

  @NonNull
  public final ImageView messageImg4;

  @NonNull
  public final ImageView messageImg5;

  @NonNull
  public final ImageView messageImg6;

  @NonNull
  public final ImageView messageImg7;

  @NonNull
  public final ImageView messageImg8;

  @NonNull
  public final ImageView messageImg9;

  /**
   * Text input series, number0Text to number9Text, read from number_0_text to number_9_text. These
   * are EditTexts, so unlike the two image series they take typed input.
   */
  @NonNull
  public final EditText number0Text;

  @NonNull
  public final EditText number1Text;

  @NonNull
  public final EditText number2Text;

  @NonNull
  public final EditText number3Text;

  @NonNull
  public final EditText number4Text;

  @NonNull
  public final EditText number5Text;

  @NonNull
  public final EditText number6Text;

  @NonNull
  public final EditText number7Text;

  @NonNull
  public final EditText number8Text;

  @NonNull
  public final EditText number9Text;

  /**
   * Title text found at page_title; it is the last lookup in bind, so it is only checked after all
   * thirty slot views are present.
   */
  @NonNull
  public final TextView pageTitle;

  /**
   * Takes the root plus 33 child views in the same order as the field declarations. It is private
   * and called only from bind with positional arguments. Swapping two parameters of the same type,
   * such as two ImageViews, would put views in the wrong slots with no type error.
   */
  private FragmentQuickMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull ImageView btnBack, @NonNull ImageView message0,
      @NonNull ImageView message1, @NonNull ImageView message2, @NonNull ImageView message3,
      @NonNull ImageView message4, @NonNull ImageView message5, @NonNull ImageView message6,
      @NonNull ImageView message7, @NonNull ImageView message8, @NonNull ImageView message9,
      @NonNull ImageView messageImg0, @NonNull ImageView messageImg1,
      @NonNull ImageView messageImg2, @NonNull ImageView messageImg3,
      @NonNull ImageView messageImg4, @NonNull ImageView messageImg5,
      @NonNull ImageView messageImg6, @NonNull ImageView messageImg7,
      @NonNull ImageView messageImg8, @NonNull ImageView messageImg9, @NonNull EditText number0Text,
      @NonNull EditText number1Text, @NonNull EditText number2Text, @NonNull EditText number3Text,
      @NonNull EditText number4Text, @NonNull EditText number5Text, @NonNull EditText number6Text,
      @NonNull EditText number7Text, @NonNull EditText number8Text, @NonNull EditText number9Text,
      @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.message0 = message0;
    this.message1 = message1;
    this.message2 = message2;
    this.message3 = message3;
    this.message4 = message4;
    this.message5 = message5;
    this.message6 = message6;
    this.message7 = message7;
    this.message8 = message8;
    this.message9 = message9;
    this.messageImg0 = messageImg0;
    this.messageImg1 = messageImg1;
    this.messageImg2 = messageImg2;
    this.messageImg3 = messageImg3;
    this.messageImg4 = messageImg4;
    this.messageImg5 = messageImg5;
    this.messageImg6 = messageImg6;
    this.messageImg7 = messageImg7;
    this.messageImg8 = messageImg8;
    this.messageImg9 = messageImg9;
    this.number0Text = number0Text;
    this.number1Text = number1Text;
    this.number2Text = number2Text;
    this.number3Text = number3Text;
    this.number4Text = number4Text;
    this.number5Text = number5Text;
    this.number6Text = number6Text;
    this.number7Text = number7Text;
    this.number8Text = number8Text;
    this.number9Text = number9Text;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. Attachment happens separately below, and
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quick_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order: banner, back button, all ten message views, all ten
    // message_img views, all ten number fields, then the title. If both message_5 and
    // number_2_text are absent, the error names message_5, because the first break leaves the
    // block before later IDs are tried.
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

      // Each step sets id before its lookup, so the error path after the block reports exactly the
      // ID whose view came back null.
      id = R.id.message_0;
      ImageView message0 = rootView.findViewById(id);
      if (message0 == null) {
        break missingId;
      }

      id = R.id.message_1;
      ImageView message1 = rootView.findViewById(id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message_2;
      ImageView message2 = rootView.findViewById(id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.message_3;
      ImageView message3 = rootView.findViewById(id);
      if (message3 == null) {
        break missingId;
      }

      id = R.id.message_4;
      ImageView message4 = rootView.findViewById(id);
      if (message4 == null) {
        break missingId;
      }

      id = R.id.message_5;
      ImageView message5 = rootView.findViewById(id);
      if (message5 == null) {
        break missingId;
      }

      id = R.id.message_6;
      ImageView message6 = rootView.findViewById(id);
      if (message6 == null) {
        break missingId;
      }

      id = R.id.message_7;
      ImageView message7 = rootView.findViewById(id);
      if (message7 == null) {
        break missingId;
      }

      id = R.id.message_8;
      ImageView message8 = rootView.findViewById(id);
      if (message8 == null) {
        break missingId;
      }

      id = R.id.message_9;
      ImageView message9 = rootView.findViewById(id);
      if (message9 == null) {
        break missingId;
      }

      id = R.id.message_img_0;
      ImageView messageImg0 = rootView.findViewById(id);
      if (messageImg0 == null) {
        break missingId;
      }

      id = R.id.message_img_1;
      ImageView messageImg1 = rootView.findViewById(id);
      if (messageImg1 == null) {
        break missingId;
      }

      id = R.id.message_img_2;
      ImageView messageImg2 = rootView.findViewById(id);
      if (messageImg2 == null) {
        break missingId;
      }

      id = R.id.message_img_3;
      ImageView messageImg3 = rootView.findViewById(id);
      if (messageImg3 == null) {
        break missingId;
      }

      id = R.id.message_img_4;
      ImageView messageImg4 = rootView.findViewById(id);
      if (messageImg4 == null) {
        break missingId;
      }

      id = R.id.message_img_5;
      ImageView messageImg5 = rootView.findViewById(id);
      if (messageImg5 == null) {
        break missingId;
      }

      id = R.id.message_img_6;
      ImageView messageImg6 = rootView.findViewById(id);
      if (messageImg6 == null) {
        break missingId;
      }

      id = R.id.message_img_7;
      ImageView messageImg7 = rootView.findViewById(id);
      if (messageImg7 == null) {
        break missingId;
      }

      id = R.id.message_img_8;
      ImageView messageImg8 = rootView.findViewById(id);
      if (messageImg8 == null) {
        break missingId;
      }

      id = R.id.message_img_9;
      ImageView messageImg9 = rootView.findViewById(id);
      if (messageImg9 == null) {
        break missingId;
      }

      // Text fields are found only after all twenty image lookups succeed, so a layout missing
      // both an image and a text field reports the image.
      id = R.id.number_0_text;
      EditText number0Text = rootView.findViewById(id);
      if (number0Text == null) {
        break missingId;
      }

      id = R.id.number_1_text;
      EditText number1Text = rootView.findViewById(id);
      if (number1Text == null) {
        break missingId;
      }

      id = R.id.number_2_text;
      EditText number2Text = rootView.findViewById(id);
      if (number2Text == null) {
        break missingId;
      }

      id = R.id.number_3_text;
      EditText number3Text = rootView.findViewById(id);
      if (number3Text == null) {
        break missingId;
      }

      id = R.id.number_4_text;
      EditText number4Text = rootView.findViewById(id);
      if (number4Text == null) {
        break missingId;
      }

      id = R.id.number_5_text;
      EditText number5Text = rootView.findViewById(id);
      if (number5Text == null) {
        break missingId;
      }

      id = R.id.number_6_text;
      EditText number6Text = rootView.findViewById(id);
      if (number6Text == null) {
        break missingId;
      }

      id = R.id.number_7_text;
      EditText number7Text = rootView.findViewById(id);
      if (number7Text == null) {
        break missingId;
      }

      id = R.id.number_8_text;
      EditText number8Text = rootView.findViewById(id);
      if (number8Text == null) {
        break missingId;
      }

      id = R.id.number_9_text;
      EditText number9Text = rootView.findViewById(id);
      if (number9Text == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The cast requires the
      // inflated root to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentQuickMessagesBinding((ConstraintLayout) rootView, bannerView, btnBack,
          message0, message1, message2, message3, message4, message5, message6, message7, message8,
          message9, messageImg0, messageImg1, messageImg2, messageImg3, messageImg4, messageImg5,
          messageImg6, messageImg7, messageImg8, messageImg9, number0Text, number1Text, number2Text,
          number3Text, number4Text, number5Text, number6Text, number7Text, number8Text, number9Text,
          pageTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and no binding object is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
