// Local stand-in for the ads SDK class AppOpenAd (no real ads; every load answers no fill unless
// a test turns fill on with MobileAds.setTestFill(true)).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public final class AppOpenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private AppOpenAd() {}

    /**
     * Answers later on the main thread: with test fill on, callback.onAdLoaded(ad); otherwise
     * callback.onAdFailedToLoad(LoadAdError) with code 3 (no fill).
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        // Unit id, request and orientation are ignored here.
        final boolean fill = MobileAds.isTestFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (fill) {
                callback.onAdLoaded(new AppOpenAd());
            } else {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /**
     * Later on the main thread, reports onAdShowedFullScreenContent() then
     * onAdDismissedFullScreenContent() to the callback set at that time (so one set right after
     * show() is still told). The ad shows once; a second show() reports
     * onAdFailedToShowFullScreenContent(AdError).
     */
    public void show(Activity activity) {
        final boolean alreadyShown = shown;
        shown = true;
        // Showed and dismissed come in one task. The SDK dismisses only when the user closes the
        // ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (alreadyShown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR,
                            "The ad has already been shown (local ads stand-in)", AdError.STAND_IN_DOMAIN));
                }
                return;
            }
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    /** Both methods do nothing by default. */
    public abstract static class AppOpenAdLoadCallback {

        public AppOpenAdLoadCallback() {}

        public void onAdLoaded(AppOpenAd ad) {}

        public void onAdFailedToLoad(LoadAdError loadAdError) {}
    }
}
