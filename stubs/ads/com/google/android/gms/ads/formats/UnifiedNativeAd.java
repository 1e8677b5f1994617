// Local stand-in for the ads SDK class UnifiedNativeAd (no real ads). Only made by AdLoader
// while a test has turned fill on with MobileAds.setTestFill(true), or by a test directly.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public class UnifiedNativeAd {

    public static final String TEST_HEADLINE = "Test ad";
    public static final String TEST_BODY = "Test ad body";
    public static final String TEST_CALL_TO_ACTION = "Open";

    private final String headline;
    private final String body;
    private final String callToAction;
    private final NativeAd.Image icon;
    private final List<NativeAd.Image> images;
    private final VideoController videoController = new VideoController();

    /** The ad AdLoader delivers when test fill is on: fixed texts, one plain grey image. */
    public UnifiedNativeAd() {
        this(TEST_HEADLINE, TEST_BODY, TEST_CALL_TO_ACTION);
    }

    public UnifiedNativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = new PlainImage(Color.GRAY);
        this.images = Collections.<NativeAd.Image>singletonList(new PlainImage(Color.LTGRAY));
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    /** Never has video: hasVideoContent() is false. */
    public VideoController getVideoController() {
        return videoController;
    }

    /**
     * Does nothing here, whereas the SDK's destroy() releases the ad.
     */
    public void destroy() {}

    /** What AdLoader.Builder.forUnifiedNativeAd takes. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    private static final class PlainImage extends NativeAd.Image {
        private final int color;

        PlainImage(int color) {
            this.color = color;
        }

        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(color);
        }
    }
}
