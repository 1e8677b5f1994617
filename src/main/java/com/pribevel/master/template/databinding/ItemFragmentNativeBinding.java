/*
 * Binds the item_fragment_native layout, whose root is a UnifiedNativeAdView from the Google
 * Mobile Ads library, to seven typed children: a call-to-action button, three images, a MediaView
 * and two text views. inflate builds the layout and hands its root to bind, which resolves the
 * children one by one and builds the holder only once all seven are found. A missing child aborts
 * binding with a NullPointerException naming that view's resource.
 */
package com.pribevel.master.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.pribevel.master.template.R;

public final class ItemFragmentNativeBinding implements ViewBinding {
    @NonNull
    private final UnifiedNativeAdView rootView;

    @NonNull
    public final Button btnCTA;

    @NonNull
    public final ImageView imgAdBadge;

    @NonNull
    public final ImageView imgHelper;

    @NonNull
    public final ImageView imgMainImage;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final TextView txtBody;

    @NonNull
    public final TextView txtTittle;

    /**
     * Private, so instances come only from bind, which has already checked every child against
     * null before calling it.
     */
    private ItemFragmentNativeBinding(@NonNull UnifiedNativeAdView rootView, @NonNull Button btnCTA,
                                      @NonNull ImageView imgAdBadge,
                                      @NonNull ImageView imgHelper,
                                      @NonNull ImageView imgMainImage,
                                      @NonNull MediaView mediaView,
                                      @NonNull TextView txtBody,
                                      @NonNull TextView txtTittle) {
        this.rootView = rootView;
        this.btnCTA = btnCTA;
        this.imgAdBadge = imgAdBadge;
        this.imgHelper = imgHelper;
        this.imgMainImage = imgMainImage;
        this.mediaView = mediaView;
        this.txtBody = txtBody;
        this.txtTittle = txtTittle;
    }

    @Override
    @NonNull
    public UnifiedNativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFragmentNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFragmentNativeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent is still used to build the right layout params;
        // attaching happens afterwards only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_fragment_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFragmentNativeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order btnCTA, imgAdBadge, imgHelper, imgMainImage, mediaView,
        // txtBody, txtTittle, with id set before each, so the error reports the first absent view
        // in that order; if both imgHelper and txtBody were missing, only imgHelper would be
        // named.
        missingId:
        {
            id = R.id.btnCTA;
            Button btnCTA = rootView.findViewById(id);
            if (btnCTA == null) {
                break missingId;
            }

            id = R.id.imgAdBadge;
            ImageView imgAdBadge = rootView.findViewById(id);
            if (imgAdBadge == null) {
                break missingId;
            }

            id = R.id.imgHelper;
            ImageView imgHelper = rootView.findViewById(id);
            if (imgHelper == null) {
                break missingId;
            }

            id = R.id.imgMainImage;
            ImageView imgMainImage = rootView.findViewById(id);
            if (imgMainImage == null) {
                break missingId;
            }

            id = R.id.mediaView;
            // findViewById is generic, so its result is cast to MediaView on assignment; an ID
            // that matches a view of another type fails with ClassCastException rather than
            // returning null.
            MediaView mediaView = rootView.findViewById(id);
            if (mediaView == null) {
                break missingId;
            }

            id = R.id.txtBody;
            TextView txtBody = rootView.findViewById(id);
            if (txtBody == null) {
                break missingId;
            }

            id = R.id.txtTittle;
            TextView txtTittle = rootView.findViewById(id);
            if (txtTittle == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a UnifiedNativeAdView; the
            // children are passed in the order the constructor declares them.
            return new ItemFragmentNativeBinding((UnifiedNativeAdView) rootView, btnCTA,
                    imgAdBadge, imgHelper, imgMainImage, mediaView, txtBody, txtTittle);
        }
        // The message joins a fixed prefix with the resource name of whichever ID id held at the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
