/*
 * Inflates the input_trans layout, whose root is itself a LatinKeyboardView, and wraps that single
 * view so callers can reach it both as the root and as keyboardView. Both inflate overloads funnel
 * into bind, which only checks for null and casts.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevel.master.keyboard.LatinKeyboardView;
import com.pribevel.master.template.R;

public final class InputTransBinding implements ViewBinding {
    @NonNull
    private final LatinKeyboardView rootView;

    @NonNull
    public final LatinKeyboardView keyboardView;

    private InputTransBinding(@NonNull LatinKeyboardView rootView,
                              @NonNull LatinKeyboardView keyboardView) {
        this.rootView = rootView;
        this.keyboardView = keyboardView;
    }

    @Override
    @NonNull
    public LatinKeyboardView getRoot() {
        return rootView;
    }

    @NonNull
    public static InputTransBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputTransBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the view is added afterwards with addView, so passing
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.input_trans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputTransBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root and keyboardView are the same object, and a root of any other type throws
        // ClassCastException here.
        LatinKeyboardView keyboardView = (LatinKeyboardView) rootView;

        return new InputTransBinding((LatinKeyboardView) rootView, keyboardView);
    }
}
