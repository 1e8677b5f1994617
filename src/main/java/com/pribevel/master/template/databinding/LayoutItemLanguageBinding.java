/*
 * Inflates or binds the layout_item_language layout, a ConstraintLayout holding a background
 * image, an icon, a switch image and a text view, and exposes them as final fields. It looks up
 * the same four child IDs as LayoutItemSoundBinding, without item_sound_number. Both inflate
 * overloads end in bind, which fails on the first missing child and reports its resource name.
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
 * Fields are final and assigned once through the private constructor, which only bind calls after
 * every lookup has succeeded.
 */
public final class LayoutItemLanguageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemSoundBackground;

    @NonNull
    public final ImageView itemSoundIcon;

    @NonNull
    public final ImageView soundSwitchView;

    @NonNull
    public final TextView soundTextView;

    private LayoutItemLanguageBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView itemSoundBackground,
                                      @NonNull ImageView itemSoundIcon,
                                      @NonNull ImageView soundSwitchView,
                                      @NonNull TextView soundTextView) {
        this.rootView = rootView;
        this.itemSoundBackground = itemSoundBackground;
        this.itemSoundIcon = itemSoundIcon;
        this.soundSwitchView = soundSwitchView;
        this.soundTextView = soundTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes layout params only; a true attachToParent adds the view afterwards and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemLanguageBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the four lookups, so a break leaves it on the missing
        // view; if only sound_text_view were absent, the first three would succeed and the error
        // would name sound_text_view.
        missingId:
        {
            // The IDs are resolved by name within this layout's tree, so sharing names with the
            // sound item layout does not mix up their views.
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

            // A root that is not a ConstraintLayout throws ClassCastException on this cast.
            return new LayoutItemLanguageBinding((ConstraintLayout) rootView, itemSoundBackground,
                    itemSoundIcon, soundSwitchView, soundTextView);
        }
        // The resource name replaces the bare integer ID in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
