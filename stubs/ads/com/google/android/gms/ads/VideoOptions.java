// Local stand-in for the ads SDK class VideoOptions (no real ads and never video, so its options change nothing).
package com.google.android.gms.ads;

public final class VideoOptions {

    private VideoOptions() {}

    public static final class Builder {

        public Builder() {}

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
