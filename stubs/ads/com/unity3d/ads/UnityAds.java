// Local stand-in for the ads SDK class UnityAds (no real ads, no network). Nothing is ever ready
// unless a test turns fill on with com.google.android.gms.ads.MobileAds.setTestFill(true).
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public final class UnityAds {

    /** Placement reported for show(activity) without a placement id. */
    public static final String DEFAULT_PLACEMENT = "video";

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED,
        INITIALIZE_FAILED,
        INVALID_ARGUMENT,
        SHOW_ERROR,
        INTERNAL_ERROR
    }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static boolean initialized = false;

    private UnityAds() {}

    /** Only records the call; nothing is fetched. */
    public static void initialize(Context context, String gameId) {
        initialized = true;
    }

    public static void addListener(IUnityAdsListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** True only when test fill is on and initialize(...) has been called. */
    public static boolean isReady() {
        return initialized && MobileAds.isTestFill();
    }

    /**
     * The placement is ignored, unlike Unity Ads, which reports readiness per placement.
     */
    public static boolean isReady(String placementId) {
        return isReady();
    }

    public static void show(Activity activity) {
        show(activity, DEFAULT_PLACEMENT);
    }

    /**
     * When ready: later on the main thread, every listener gets onUnityAdsStart(placement) then
     * onUnityAdsFinish(placement, COMPLETED). When not ready: every listener gets
     * onUnityAdsError(NOT_INITIALIZED or SHOW_ERROR, message).
     */
    public static void show(Activity activity, String placementId) {
        final String placement = placementId == null ? DEFAULT_PLACEMENT : placementId;
        final boolean ready = isReady();
        final boolean wasInitialized = initialized;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                if (ready) {
                    listener.onUnityAdsStart(placement);
                } else if (!wasInitialized) {
                    listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED,
                            "Unity Ads not initialized (local ads stand-in)");
                } else {
                    listener.onUnityAdsError(UnityAdsError.SHOW_ERROR,
                            "Placement " + placement + " is not ready (local ads stand-in)");
                }
            }
            if (ready) {
                for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                    listener.onUnityAdsFinish(placement, FinishState.COMPLETED);
                }
            }
        });
    }

    /**
     * Back to the starting state: not initialized, no listeners. Called by
     * MobileAds.setTestFill(false); not part of the real SDK.
     */
    public static void resetForTest() {
        listeners.clear();
        initialized = false;
    }
}
