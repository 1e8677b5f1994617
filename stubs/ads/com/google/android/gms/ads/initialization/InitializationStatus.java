// Local stand-in for the ads SDK class InitializationStatus (no real ads; nothing to report).
package com.google.android.gms.ads.initialization;

/**
 * Unlike the SDK's interface of this name, this has no getAdapterStatusMap().
 */
public class InitializationStatus {

    public InitializationStatus() {}

    @Override
    public String toString() {
        return "InitializationStatus{local stand-in, no ad networks}";
    }
}
