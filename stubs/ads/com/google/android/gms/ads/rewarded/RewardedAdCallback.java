// Local stand-in for the ads SDK class RewardedAdCallback (older form passed to
// RewardedAd.show; no real ads).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;

/**
 * onUserEarnedReward must be written; the rest do nothing by default.
 * onRewardedAdFailedToShow(AdError) forwards its code to the older onRewardedAdFailedToShow(int).
 */
public abstract class RewardedAdCallback {

    public RewardedAdCallback() {}

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdOpened() {}

    public void onRewardedAdClosed() {}

    public void onRewardedAdFailedToShow(AdError error) {
        onRewardedAdFailedToShow(error == null ? AdRequest.ERROR_CODE_INTERNAL_ERROR : error.getCode());
    }

    @Deprecated
    public void onRewardedAdFailedToShow(int errorCode) {}
}
