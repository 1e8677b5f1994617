// Local stand-in for the ads SDK class NativeAdOptions (no real ads and never video, so its options change nothing).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {

    private NativeAdOptions() {}

    public static final class Builder {

        public Builder() {}

        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
