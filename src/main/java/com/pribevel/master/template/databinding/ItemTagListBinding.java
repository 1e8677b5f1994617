/*
 * Inflates or binds the item_tag_list layout, a RelativeLayout root with a single tagName text
 * view, and exposes that text view as a final field. Both inflate overloads end in bind, which
 * requires the tag_name child and reports its resource name if it is absent.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevel.master.template.R;

public final class ItemTagListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tagName;

    private ItemTagListBinding(@NonNull RelativeLayout rootView, @NonNull TextView tagName) {
        this.rootView = rootView;
        this.tagName = tagName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached first; with attachToParent true it is added to parent afterwards, so
        // parent must be non-null then.
        View root = inflater.inflate(R.layout.item_tag_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagListBinding bind(@NonNull View rootView) {
        int id;
        // With only one required child, breaking out of this block always means tag_name was not
        // found.
        missingId:
        {
            id = R.id.tag_name;
            TextView tagName = rootView.findViewById(id);
            if (tagName == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException on this cast.
            return new ItemTagListBinding((RelativeLayout) rootView, tagName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
