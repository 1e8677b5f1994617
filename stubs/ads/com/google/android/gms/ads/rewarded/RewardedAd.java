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
    public static final int TEST_REWARD_AMOUNT = 1;

    private final Context context;
    private final String adUnitId;
    private boolean loading;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Answers later on the main thread: with test fill on the ad becomes loaded and
     * onRewardedAdLoaded() is called; otherwise onRewardedAdFailedToLoad(LoadAdError) with
     * code 3 (no fill), which by default also reaches onRewardedAdFailedToLoad(int).
     */
    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        loading = true;
        final boolean fill = MobileAds.isTestFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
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
     * reports onRewardedAdOpened(), onUserEarnedReward(type "reward", amount 1), then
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

        @Override
        public int getAmount() {
            return TEST_REWARD_AMOUNT;
        }

        @Override
        public String toString() {
            return "RewardItem{" + TEST_REWARD_TYPE + ", " + TEST_REWARD_AMOUNT + "}";
        }
    }
}
