// Local stand-in for the ads SDK class MobileAds: no real ads, no network. Every load in this
// stand-in answers "no fill" unless a test turns fill on with MobileAds.setTestFill(true).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.unity3d.ads.UnityAds;

public class MobileAds {

    private static boolean testFill = false;

    private MobileAds() {}

    /**
     * Test switch, shared by every ad class in this stand-in (Google and Unity). Off by default:
     * every load fails with no fill. On: loads succeed and full-screen ads show and close at once.
     * Calling it with false also resets the other static state of the stand-in (Unity
     * initialization and listeners).
     */
    public static void setTestFill(boolean fill) {
        testFill = fill;
        if (!fill) {
            UnityAds.resetForTest();
        }
    }

    public static boolean isTestFill() {
        return testFill;
    }

    /** Reports completion on the main thread, later, as the SDK does. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Test device ids only matter to a real ad server. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {}
}
