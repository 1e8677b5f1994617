// Local stand-in for the ads SDK class RewardedAdLoadCallback (older form used with
// RewardedAd.loadAd; no real ads).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * All methods do nothing by default. The stand-in reports a failed load only through
 * onRewardedAdFailedToLoad(LoadAdError); its default body forwards the code to the older
 * onRewardedAdFailedToLoad(int), so callbacks overriding either form are told.
 */
public abstract class RewardedAdLoadCallback {

    public RewardedAdLoadCallback() {}

    public void onRewardedAdLoaded() {}

    public void onRewardedAdFailedToLoad(LoadAdError error) {
        onRewardedAdFailedToLoad(error == null ? AdRequest.ERROR_CODE_INTERNAL_ERROR : error.getCode());
    }

    /** Older form; reached through the default onRewardedAdFailedToLoad(LoadAdError). */
    @Deprecated
    public void onRewardedAdFailedToLoad(int errorCode) {}
}
