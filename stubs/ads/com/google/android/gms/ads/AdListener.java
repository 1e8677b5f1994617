// Local stand-in for the ads SDK class AdListener (no real ads; every load answers no fill
// unless a test turns fill on with MobileAds.setTestFill(true)).
package com.google.android.gms.ads;

/**
 * All methods do nothing by default. The stand-in reports a failed load only through
 * onAdFailedToLoad(LoadAdError); its default body forwards the error code to the older
 * onAdFailedToLoad(int), so listeners overriding either form are told.
 */
public abstract class AdListener {

    public AdListener() {}

    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error == null ? AdRequest.ERROR_CODE_INTERNAL_ERROR : error.getCode());
    }

    /** Older form; reached through the default onAdFailedToLoad(LoadAdError). */
    @Deprecated
    public void onAdFailedToLoad(int errorCode) {}

    public void onAdOpened() {}

    public void onAdClosed() {}

    public void onAdLeftApplication() {}

    public void onAdClicked() {}

    public void onAdImpression() {}
}
