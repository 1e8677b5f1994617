/*
 * Inflates or binds the item_theme_list layout, a ConstraintLayout root holding two images,
 * themeImage and themeTypeImage, and keeps them as final fields. inflate always passes its freshly
 * built root to bind. bind checks theme_image first, then theme_type_image, and throws on the
 * first one missing.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pribevel.master.template.R;

/**
 * Holds only references looked up once in bind; nothing here changes after construction.
 */
public final class ItemThemeListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView themeImage;

    @NonNull
    public final ImageView themeTypeImage;

    private ItemThemeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView themeImage,
                                 @NonNull ImageView themeTypeImage) {
        this.rootView = rootView;
        this.themeImage = themeImage;
        this.themeTypeImage = themeTypeImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThemeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThemeListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params during inflation; a true attachToParent adds the
        // view afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_theme_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThemeListBinding bind(@NonNull View rootView) {
        int id;
        // If both images are missing, only theme_image is reported, because its lookup runs first
        // and breaks out before theme_type_image is tried.
        missingId:
        {
            id = R.id.theme_image;
            ImageView themeImage = rootView.findViewById(id);
            if (themeImage == null) {
                break missingId;
            }

            id = R.id.theme_type_image;
            ImageView themeTypeImage = rootView.findViewById(id);
            if (themeTypeImage == null) {
                break missingId;
            }

            // Both children are non-null here; the root cast throws ClassCastException if the
            // layout's top element is not a ConstraintLayout.
            return new ItemThemeListBinding((ConstraintLayout) rootView, themeImage,
                    themeTypeImage);
        }
        // Converts the stored ID to its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
