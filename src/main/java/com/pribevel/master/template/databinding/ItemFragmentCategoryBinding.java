/*
 * Inflates or binds the item_fragment_category layout, a CardView root holding an image and a name
 * text, and exposes those two children as final fields. Both inflate overloads end in bind, which
 * looks up each child by ID in a fixed order inside a labeled block. The first lookup that returns
 * null jumps out of the block, and the ID last tried becomes a readable error.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pribevel.master.template.R;

public final class ItemFragmentCategoryBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView categoryItemImage;

    @NonNull
    public final TextView categoryItemName;

    private ItemFragmentCategoryBinding(@NonNull CardView rootView,
                                        @NonNull ImageView categoryItemImage,
                                        @NonNull TextView categoryItemName) {
        this.rootView = rootView;
        this.categoryItemImage = categoryItemImage;
        this.categoryItemName = categoryItemName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fragment_category, parent, false);
        // When attachToParent is true the parent must be non-null, since the view is added to it
        // only after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFragmentCategoryBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress, so breaking out leaves it on the view
        // that was not found; a layout lacking category_item_name exits on the second lookup with
        // id set to that ID.
        missingId:
        {
            id = R.id.category_item_image;
            ImageView categoryItemImage = rootView.findViewById(id);
            if (categoryItemImage == null) {
                break missingId;
            }

            id = R.id.category_item_name;
            TextView categoryItemName = rootView.findViewById(id);
            if (categoryItemName == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; a root that is not a CardView throws
            // ClassCastException on this cast.
            return new ItemFragmentCategoryBinding((CardView) rootView, categoryItemImage,
                    categoryItemName);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the failure
        // names the missing view rather than printing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
