/*
 * Wraps the key_preview_theme layout, a lone TextView root with no child views. Inflation goes
 * through bind, which rejects a null root and casts it to TextView.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevel.master.template.R;

public final class KeyPreviewThemeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private KeyPreviewThemeBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyPreviewThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyPreviewThemeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.key_preview_theme, parent, false);
        // Attaching happens after inflation, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyPreviewThemeBinding bind(@NonNull View rootView) {
        // Rejects a null root explicitly, since casting null would not fail and the binding would
        // otherwise hold a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another view type throws ClassCastException on this cast.
        return new KeyPreviewThemeBinding((TextView) rootView);
    }
}
