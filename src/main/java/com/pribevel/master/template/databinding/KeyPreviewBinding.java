/*
 * Wraps the key_preview layout, whose root is itself a TextView with no children to look up. bind
 * only checks the root for null and casts it, and both inflate overloads pass their result
 * straight to bind.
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

public final class KeyPreviewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private KeyPreviewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.key_preview, parent, false);
        // A true attachToParent needs a non-null parent, since the view is added only after
        // inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyPreviewBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass through the cast unchanged and be stored as
        // the binding's root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a TextView throws ClassCastException here.
        return new KeyPreviewBinding((TextView) rootView);
    }
}
