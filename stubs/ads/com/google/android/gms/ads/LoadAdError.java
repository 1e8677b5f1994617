// Local stand-in for the ads SDK class LoadAdError (no real ads; every load fails with the
// no-fill error made by noFill() unless a test turns fill on).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Code 3 (AdRequest.ERROR_CODE_NO_FILL): what every load reports while test fill is off. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                "No fill (local ads stand-in; no real ads are served)", STAND_IN_DOMAIN);
    }
}
