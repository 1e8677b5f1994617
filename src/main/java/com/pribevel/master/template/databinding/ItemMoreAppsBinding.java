/*
 * Inflates or binds the item_more_apps layout, a ConstraintLayout holding a background image, an
 * app icon, a title text and a gpgBadge image, and keeps those four children as final fields
 * beside the root. The inflate overloads differ only in whether a parent is supplied, and both
 * delegate to bind. bind fails fast on the first child it cannot find and reports that child's
 * resource name.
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
 * Every public field is final and set once in the private constructor, so a binding always refers
 * to the views it was built with.
 */
public final class ItemMoreAppsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView gpgBadge;

    @NonNull
    public final ImageView latestAppIcon;

    @NonNull
    public final TextView latestAppTitle;

    @NonNull
    public final ImageView moreAppsItemBg;

    private ItemMoreAppsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gpgBadge,
                                @NonNull ImageView latestAppIcon, @NonNull TextView latestAppTitle,
                                @NonNull ImageView moreAppsItemBg) {
        this.rootView = rootView;
        this.gpgBadge = gpgBadge;
        this.latestAppIcon = latestAppIcon;
        this.latestAppTitle = latestAppTitle;
        this.moreAppsItemBg = moreAppsItemBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a true attachToParent adds it to parent afterwards, so parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.item_more_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMoreAppsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so on break the missing view's ID is
        // still there for the message; with all four present the block returns and the code after
        // it never runs.
        missingId:
        {
            // findViewById searches the root and its whole subtree, so a matching ID nested below
            // the direct children also satisfies the check.
            id = R.id.gpg_badge;
            ImageView gpgBadge = rootView.findViewById(id);
            if (gpgBadge == null) {
                break missingId;
            }

            id = R.id.latestAppIcon;
            ImageView latestAppIcon = rootView.findViewById(id);
            if (latestAppIcon == null) {
                break missingId;
            }

            id = R.id.latestAppTitle;
            TextView latestAppTitle = rootView.findViewById(id);
            if (latestAppTitle == null) {
                break missingId;
            }

            id = R.id.more_apps_item_bg;
            ImageView moreAppsItemBg = rootView.findViewById(id);
            if (moreAppsItemBg == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ItemMoreAppsBinding((ConstraintLayout) rootView, gpgBadge, latestAppIcon,
                    latestAppTitle, moreAppsItemBg);
        }
        // A layout without latestAppTitle, for example, yields the fixed prefix followed by that
        // ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
