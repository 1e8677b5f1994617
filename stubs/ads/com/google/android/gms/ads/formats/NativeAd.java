// Local stand-in for the ads SDK class NativeAd (no real ads). Only its nested Image type is
// needed here: UnifiedNativeAd.getImages() and getIcon() hand out NativeAd.Image values.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public NativeAd() {}

    /** One picture of a native ad. */
    public abstract static class Image {

        public Image() {}

        public abstract Drawable getDrawable();
    }
}
