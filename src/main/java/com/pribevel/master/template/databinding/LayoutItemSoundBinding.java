/*
 * Inflates or binds the layout_item_sound layout, a ConstraintLayout with a background image, an
 * icon, a number text, a switch image and a label text, and exposes all five as final fields.
 * inflate builds the view and passes it to bind. bind resolves the children in a fixed order and
 * constructs the holder only when all five are present. A missing child raises a
 * NullPointerException naming that resource.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pribevel.master.template.R;

/**
 * Every field is final and non-null once construction succeeds, so callers can use any child
 * without checking it.
 */
public final class LayoutItemSoundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemSoundBackground;

    @NonNull
    public final ImageView itemSoundIcon;

    @NonNull
    public final TextView itemSoundNumber;

    @NonNull
    public final ImageView soundSwitchView;

    @NonNull
    public final TextView soundTextView;

    private LayoutItemSoundBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView itemSoundBackground,
                                   @NonNull ImageView itemSoundIcon,
                                   @NonNull TextView itemSoundNumber,
                                   @NonNull ImageView soundSwitchView,
                                   @NonNull TextView soundTextView) {
        this.rootView = rootView;
        this.itemSoundBackground = itemSoundBackground;
        this.itemSoundIcon = itemSoundIcon;
        this.itemSoundNumber = itemSoundNumber;
        this.soundSwitchView = soundSwitchView;
        this.soundTextView = soundTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemSoundBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; with attachToParent true it is added to parent afterwards,
        // so parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_item_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemSoundBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run background, icon, number, switch, then text, with id set before each, so the
        // error always names the first missing view in that order.
        missingId:
        {
            id = R.id.item_sound_background;
            ImageView itemSoundBackground = rootView.findViewById(id);
            if (itemSoundBackground == null) {
                break missingId;
            }

            id = R.id.item_sound_icon;
            ImageView itemSoundIcon = rootView.findViewById(id);
            if (itemSoundIcon == null) {
                break missingId;
            }

            // item_sound_number is the one child this layout requires beyond those of
            // layout_item_language.
            id = R.id.item_sound_number;
            TextView itemSoundNumber = rootView.findViewById(id);
            if (itemSoundNumber == null) {
                break missingId;
            }

            id = R.id.sound_switch_view;
            ImageView soundSwitchView = rootView.findViewById(id);
            if (soundSwitchView == null) {
                break missingId;
            }

            id = R.id.sound_text_view;
            TextView soundTextView = rootView.findViewById(id);
            if (soundTextView == null) {
                break missingId;
            }

            // Reached only after all five lookups succeeded; the root cast throws
            // ClassCastException if the top element is not a ConstraintLayout.
            return new LayoutItemSoundBinding((ConstraintLayout) rootView, itemSoundBackground,
                    itemSoundIcon, itemSoundNumber, soundSwitchView, soundTextView);
        }
        // The ID left in id at the break is turned into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
