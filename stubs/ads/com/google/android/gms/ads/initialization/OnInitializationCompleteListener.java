// Local stand-in for the ads SDK class OnInitializationCompleteListener (no real ads).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
