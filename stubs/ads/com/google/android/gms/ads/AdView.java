// Local stand-in for the ads SDK class AdView (no real ads; every load answers no fill unless a
// test turns fill on with MobileAds.setTestFill(true)). A plain FrameLayout that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The size and the unit id only matter to a real ad server. */
    public void setAdSize(AdSize adSize) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /**
     * Answers later on the main thread: onAdLoaded() when test fill is on, otherwise
     * onAdFailedToLoad(LoadAdError) with code 3 (no fill). Nothing is reported after destroy().
     */
    public void loadAd(AdRequest request) {
        if (destroyed) {
            return;
        }
        final boolean fill = MobileAds.isTestFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            AdListener listener = adListener;
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    /**
     * Does nothing here. The SDK pauses ad refresh.
     */
    public void pause() {}

    public void resume() {}

    public void destroy() {
        destroyed = true;
    }
}
