// Local stand-in for the ads SDK class VideoController (no real ads; there is never video, so
// hasVideoContent() is false and the callbacks are only stored).
package com.google.android.gms.ads;

public final class VideoController {

    private VideoLifecycleCallbacks videoLifecycleCallbacks;

    public VideoController() {}

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.videoLifecycleCallbacks = callbacks;
    }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return videoLifecycleCallbacks;
    }

    /** All methods do nothing by default. */
    public abstract static class VideoLifecycleCallbacks {

        public VideoLifecycleCallbacks() {}

        public void onVideoEnd() {}
    }
}
