/*
 * Inflates or binds the keyboard_popup_theme layout, a LinearLayout root containing one
 * LatinKeyboardBaseView child, and exposes that child as a final field. Both inflate overloads
 * delegate to bind. bind looks the child up by its ID and throws, naming the resource, if the
 * layout lacks it.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevel.master.keyboard.LatinKeyboardBaseView;
import com.pribevel.master.template.R;

public final class KeyboardPopupThemeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field shares its name with its type, so code in this class reads LatinKeyboardBaseView
     * as the field wherever a variable is expected.
     */
    @NonNull
    public final LatinKeyboardBaseView LatinKeyboardBaseView;

    private KeyboardPopupThemeBinding(@NonNull LinearLayout rootView,
                                      @NonNull LatinKeyboardBaseView LatinKeyboardBaseView) {
        this.rootView = rootView;
        this.LatinKeyboardBaseView = LatinKeyboardBaseView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardPopupThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardPopupThemeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.keyboard_popup_theme, parent, false);
        // Parent must be non-null when attachToParent is true, because the view is added to it
        // after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardPopupThemeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.LatinKeyboardBaseView;
            // The local variable also shares its type's name; Java keeps variable and type names
            // apart, so this compiles, and later uses of the name here mean the variable.
            LatinKeyboardBaseView LatinKeyboardBaseView = rootView.findViewById(id);
            if (LatinKeyboardBaseView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new KeyboardPopupThemeBinding((LinearLayout) rootView, LatinKeyboardBaseView);
        }
        // Only one lookup exists, so any exception from here names the LatinKeyboardBaseView ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
