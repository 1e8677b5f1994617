// Local stand-in for the ads SDK class RewardedAd (older form: new RewardedAd(context, id),
// loadAd(request, RewardedAdLoadCallback), isLoaded, show(activity, RewardedAdCallback)).
// No real ads; every load answers no fill unless a test turns fill on with
// MobileAds.setTestFill(true).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public final class RewardedAd {

    public static final String TEST_REWARD_TYPE = "reward";

    private boolean loaded;

    /** The unit id only matters to a real ad server. */
    public RewardedAd(Context context, String adUnitId) {}

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Answers later on the main thread: with test fill on the ad becomes loaded and
     * onRewardedAdLoaded() is called; otherwise onRewardedAdFailedToLoad(LoadAdError) with
     * code 3 (no fill), which by default also reaches onRewardedAdFailedToLoad(int).
     */
    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        // The request is never looked at, and the fill switch is read at call time; the SDK sends
        // the request to the ad server.
        final boolean fill = MobileAds.isTestFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loaded = true;
            }
            if (callback == null) {
                return;
            }
            if (fill) {
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    /**
     * A loaded ad is used up at once (isLoaded() turns false) and, later on the main thread,
     * reports onRewardedAdOpened(), onUserEarnedReward(type "reward"), then
     * onRewardedAdClosed(). Without a loaded ad it reports onRewardedAdFailedToShow(AdError).
     */
    public void show(Activity activity, RewardedAdCallback callback) {
        final boolean wasLoaded = loaded;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (!wasLoaded) {
                callback.onRewardedAdFailedToShow(new AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR,
                        "The ad is not loaded (local ads stand-in)", AdError.STAND_IN_DOMAIN));
                return;
            }
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward(new TestReward());
            callback.onRewardedAdClosed();
        });
    }

    private static final class TestReward implements RewardItem {
        @Override
        public String getType() {
            return TEST_REWARD_TYPE;
        }
    }
}
