/*
 * Holds typed references to the views of the settings screen's layout. That layout is a
 * ConstraintLayout root with language, quick-message, sound and vibration controls and a text
 * field. Callers either use an inflate method, which inflates the layout and hands the new root to
 * bind, or call bind directly on a view they already inflated. bind looks up every required id
 * beneath the root in a fixed order and builds the immutable binding only when all of them are
 * found. The first absent id ends the search and is reported through a NullPointerException
 * carrying its resource name.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pribevel.master.template.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Layout root given to bind; each public field below is a view found by id beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLanguageSelection;

  @NonNull
  public final ImageView btnQuickMessages;

  @NonNull
  public final ImageView btnQuickMessagesIc;

  @NonNull
  public final TextView btnQuickMessagesText;

  @NonNull
  public final ImageView btnSound;

  @NonNull
  public final ImageView btnSoundIc;

  @NonNull
  public final TextView btnSoundText;

  @NonNull
  public final ImageView btnVibration;

  @NonNull
  public final ImageView btnVibrationIc;

  @NonNull
  public final TextView btnVibrationText;

  @NonNull
  public final ImageView languageSelectionImage;

  @NonNull
  public final TextView languageSelectionText;

  /**
   * Looked up under test_edit_text like the others, so it is just as required: a layout without it
   * cannot be bound.
   */
  @NonNull
  public final EditText testEditText;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLanguageSelection, @NonNull ImageView btnQuickMessages,
      @NonNull ImageView btnQuickMessagesIc, @NonNull TextView btnQuickMessagesText,
      @NonNull ImageView btnSound, @NonNull ImageView btnSoundIc, @NonNull TextView btnSoundText,
      @NonNull ImageView btnVibration, @NonNull ImageView btnVibrationIc,
      @NonNull TextView btnVibrationText, @NonNull ImageView languageSelectionImage,
      @NonNull TextView languageSelectionText, @NonNull EditText testEditText) {
    this.rootView = rootView;
    this.btnLanguageSelection = btnLanguageSelection;
    this.btnQuickMessages = btnQuickMessages;
    this.btnQuickMessagesIc = btnQuickMessagesIc;
    this.btnQuickMessagesText = btnQuickMessagesText;
    this.btnSound = btnSound;
    this.btnSoundIc = btnSoundIc;
    this.btnSoundText = btnSoundText;
    this.btnVibration = btnVibration;
    this.btnVibrationIc = btnVibrationIc;
    this.btnVibrationText = btnVibrationText;
    this.languageSelectionImage = languageSelectionImage;
    this.languageSelectionText = languageSelectionText;
    this.testEditText = testEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false rather than attachToParent so the inflater returns the layout root itself
    // instead of the parent, while a given parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Attaching is done here by hand instead; attachToParent true with a null parent fails on this
    // call, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out to the error path below with id still set to
    // the id that failed, and only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.btn_language_selection;
      ImageView btnLanguageSelection = rootView.findViewById(id);
      if (btnLanguageSelection == null) {
        break missingId;
      }

      id = R.id.btn_quick_messages;
      ImageView btnQuickMessages = rootView.findViewById(id);
      if (btnQuickMessages == null) {
        break missingId;
      }

      id = R.id.btn_quick_messages_ic;
      ImageView btnQuickMessagesIc = rootView.findViewById(id);
      if (btnQuickMessagesIc == null) {
        break missingId;
      }

      id = R.id.btn_quick_messages_text;
      TextView btnQuickMessagesText = rootView.findViewById(id);
      if (btnQuickMessagesText == null) {
        break missingId;
      }

      // Example: if btn_sound is absent, the four lookups above succeed, id holds R.id.btn_sound
      // when the break happens, and the error names that id; the views after it are never
      // searched.
      id = R.id.btn_sound;
      ImageView btnSound = rootView.findViewById(id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.btn_sound_ic;
      ImageView btnSoundIc = rootView.findViewById(id);
      if (btnSoundIc == null) {
        break missingId;
      }

      id = R.id.btn_sound_text;
      TextView btnSoundText = rootView.findViewById(id);
      if (btnSoundText == null) {
        break missingId;
      }

      id = R.id.btn_vibration;
      ImageView btnVibration = rootView.findViewById(id);
      if (btnVibration == null) {
        break missingId;
      }

      id = R.id.btn_vibration_ic;
      ImageView btnVibrationIc = rootView.findViewById(id);
      if (btnVibrationIc == null) {
        break missingId;
      }

      id = R.id.btn_vibration_text;
      TextView btnVibrationText = rootView.findViewById(id);
      if (btnVibrationText == null) {
        break missingId;
      }

      id = R.id.language_selection_image;
      ImageView languageSelectionImage = rootView.findViewById(id);
      if (languageSelectionImage == null) {
        break missingId;
      }

      id = R.id.language_selection_text;
      TextView languageSelectionText = rootView.findViewById(id);
      if (languageSelectionText == null) {
        break missingId;
      }

      id = R.id.test_edit_text;
      EditText testEditText = rootView.findViewById(id);
      if (testEditText == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type fails
      // here with a ClassCastException even when all ids are present.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, btnLanguageSelection,
          btnQuickMessages, btnQuickMessagesIc, btnQuickMessagesText, btnSound, btnSoundIc,
          btnSoundText, btnVibration, btnVibrationIc, btnVibrationText, languageSelectionImage,
          languageSelectionText, testEditText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
