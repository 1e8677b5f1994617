// Local stand-in for the ads SDK class InterstitialAd (older form: new InterstitialAd(context),
// setAdListener, loadAd, isLoaded, show). No real ads; every load answers no fill unless a test
// turns fill on with MobileAds.setTestFill(true).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    /** The unit id only matters to a real ad server. */
    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Answers later on the main thread: with test fill on the ad becomes loaded and
     * onAdLoaded() is called; otherwise onAdFailedToLoad(LoadAdError) with code 3 (no fill).
     */
    public void loadAd(AdRequest request) {
        final boolean fill = MobileAds.isTestFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loaded = true;
            }
            AdListener listener = adListener;
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    /**
     * Does nothing unless an ad is loaded. A loaded ad is used up at once (isLoaded() turns
     * false) and, later on the main thread, reports onAdOpened() then onAdClosed().
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Open and close come in one task, unlike the SDK, which closes only when the user
        // dismisses the ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdOpened();
            }
            listener = adListener;
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
