/*
 * Wraps AdMob and Unity Ads behind one lazily created shared instance that loads, shows and
 * reports app-open, interstitial, rewarded, banner and native ads. setContext(Activity,
 * OnInterstitialClosed) must run first: it stores the activity and application context, reads the
 * persisted ads switch, starts the AdMob and Unity SDKs, and requests the app-open ad. Both
 * app-open load callbacks then trigger the one-time loading of every MyInterstitial. Results reach
 * the caller only through the nested listener interfaces, and the closing of a Unity ad is routed
 * by placement to either the reward listener or the interstitial listener. The stored activity,
 * context, listeners and reward flag are shared by all these paths.
 */
package com.pribevel.master.keyboard.helpers;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.pribevel.master.keyboard.fragments.MainFragment;
import com.pribevel.master.template.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Arrays;
import java.util.List;

public class ThaliaAdManager {

    /**
     * Created by getInstance and cleared by destroyInstance, so the next getInstance after a
     * destroy builds a fresh object with every load flag reset.
     */
    private static ThaliaAdManager ourInstance = null;

    private ThaliaAdManager() {}

    private Activity mActivity;
    /**
     * Gates every show and load path; its value comes from the "ADS_ON" preference, which defaults
     * to true, and setAdsOn changes it.
     */
    private boolean adsOn;

    private Context mAppContext;
    private static final String LOG_TAG = "THALIA_AD_MANAGER";
    private IRewardVideoFinished iRewardVideoFinished;
    /**
     * Code reported to interstitialClosedInterface when a non-reward Unity ad finishes;
     * showExitInterstitial sets it, either to an exit code or to a MyInterstitial id.
     */
    private int unityInterstitialCode;
    private boolean adsLoadStarted = false;
    /**
     * Static and false by default, so PrintV, PrintE and PrintD stay silent until
     * setLogOnOff(true); direct Log calls elsewhere ignore it.
     */
    private static boolean LogOn;
    /**
     * Shared by every MyInterstitial of this instance, so only the first showInterstitial request
     * across all of them skips the countdown.
     */
    private boolean firstTime = true;
    private RewardedAd mRewardedAd;
    /**
     * Keyed by the index of each entry in the action_names resource array, which is also the
     * interstitial id passed back on close.
     */
    private SparseArray<MyInterstitial> interstitials;
    private OnInterstitialClosed interstitialClosedInterface;
    private UnityAdsListener mUnityAdsListener;
    private boolean interstitialsLoaded = false;
    /**
     * Set by either the AdMob or the Unity reward callback and cleared after the result is
     * reported, so a video counts as rewarded only if completion was seen before it closed.
     */
    boolean shouldGetReward = false;

    /**
     * An empty string leaves the MobileAds request configuration unchanged; the value is still
     * passed to addTestDevice on every request built later.
     */
    private String testDevice = "";
    public void setTestDevice(String test) {
        this.testDevice = test;
    }

    /**
     * Not synchronized, so the lazy creation assumes callers on a single thread such as the main
     * thread.
     */
    public static ThaliaAdManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new ThaliaAdManager();
        }
        return ourInstance;
    }

    public void setContext(Context context) {
        mAppContext = context;
    }

    /**
     * Must be called before any load or show method, because they read mActivity or mAppContext,
     * which only the setters assign.
     */
    public void setContext(Activity activity, OnInterstitialClosed interface_) {

        Log.v(LOG_TAG, "To see ThaliaAdManager Ad Logs filter logcat with " + LOG_TAG);
        Log.v(LOG_TAG, "To turn logs off after getting an instance of ThaliaAdManager call method setLogOnOff(false)");

        mActivity = activity;
        mAppContext = mActivity.getApplicationContext();

        interstitialClosedInterface = interface_;
        adsOn = mAppContext.getSharedPreferences(mAppContext.getPackageName(), Context.MODE_PRIVATE).getBoolean("ADS_ON", true);

        // The test-device list is read inside the completion callback, so a setTestDevice call
        // made before initialization completes is the one applied.
        MobileAds.initialize(mAppContext, initializationStatus -> {
            Log.v(LOG_TAG, "Initialization finished with status: " + initializationStatus);
        if (!testDevice.equalsIgnoreCase("")) {
            List<String> testDeviceIds = Arrays.asList(testDevice);
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
        }
        });

        // adsLoadStarted keeps the app-open ad and Unity from being loaded again when setContext is
        // called more than once on this instance.
        if (this.adsOn && !adsLoadStarted) {
            loadAppOpen();
            loadUnityAds();
            adsLoadStarted = true;
        }
    }

    /**
     * The value is persisted only when a context is already set; otherwise it lasts only for this
     * instance.
     */
    public void setAdsOn(boolean open) {
        adsOn = open;
        if (mAppContext != null) {
            mAppContext.getSharedPreferences(mAppContext.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("ADS_ON", adsOn).apply();
        }
    }

    public boolean isAdsOn() {
        return adsOn;
    }

    /**
     * Needs both mActivity and mAppContext, because the game id comes from the activity's
     * resources while the SDK is initialized with the application context.
     */
    public void loadUnityAds() {
        mUnityAdsListener = new UnityAdsListener();

        UnityAds.initialize(mAppContext, mActivity.getString(R.string.unity_ads_id));
        UnityAds.addListener(mUnityAdsListener);
    }

    /**
     * Shows whatever the default Unity placement has ready and returns true; returns false when
     * ads are off, nothing is ready or any exception is thrown. The later close is reported with
     * exitCode through onUnityAdsFinish.
     */
    public boolean showExitInterstitial(int exitCode, OnInterstitialClosed interface_) {
        try {
            unityInterstitialCode = exitCode;
            // Stored before the ads check, so even a false return replaces the listener used by
            // later Unity and app-open closes.
            interstitialClosedInterface = interface_;

        if (adsOn) {
            if (UnityAds.isReady()) {
                PrintE("showExitInterstitial true");

                UnityAds.show(mActivity);
                return true;
            } else {
                PrintE("showExitInterstitial false");
            }
        }
        } catch (Exception er) {}

        return false;
    }

    /**
     * Skipped entirely when the app-open unit id resource is "" or "0"; in that case this class
     * never reaches loadAllInterstitials on its own.
     */
    private void loadAppOpen() {

        if (!mActivity.getString(R.string.admob_appOpen_id).equalsIgnoreCase("") &&
                !mActivity.getString(R.string.admob_appOpen_id).equalsIgnoreCase("0")) {

            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    PrintV("Error: " + adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    PrintV("AppOpen opened");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    interstitialClosedInterface.interstitialClosed(mActivity.getResources().getInteger(R.integer.Start));
                    PrintV("AppOpen closed");
                }
            };

            AppOpenAd.load(
                    mActivity, mActivity.getString(R.string.admob_appOpen_id), new AdRequest.Builder().addTestDevice(testDevice).build(),
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            super.onAdLoaded(ad);

                            // The ad is shown only when the app-start flag is set; on dismissal
                            // the listener receives the R.integer.Start value as its id.
                            if (MainFragment.Companion.getShowAppStart()) {

                                ad.show(mActivity);
                                ad.setFullScreenContentCallback(fullScreenContentCallback);
                            }

                            // Interstitials start loading once the app-open request ends, whether
                            // it loaded or failed.
                            loadAllInterstitials();

                            PrintV("AppOpen loaded");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Clearing the flag tells the app that no app-start ad will appear in
                            // this run.
                            MainFragment.Companion.setShowAppStart(false);

                            loadAllInterstitials();
                            PrintV("Error: " + loadAdError.getMessage());
                        }
                    });
        }
    }

    /**
     * Starts a new AdMob rewarded load and replaces any ad already held, loaded or not.
     */
    public void loadRewardVideo() {
        mRewardedAd = createRewardedVideoAd();
    }

    public boolean isRewardVideoLoaded() {
        if (mRewardedAd != null) {
            return mRewardedAd.isLoaded();
        }

        return false;
    }

    /**
     * Prefers a loaded AdMob rewarded ad, then the Unity reward placement, and returns false only
     * when neither is ready. The listener is saved first because both paths report through it when
     * the video closes.
     */
    public boolean showRewardVideo(Activity context, IRewardVideoFinished interface_) {
        iRewardVideoFinished = interface_;

        if (mRewardedAd != null && mRewardedAd.isLoaded()) {
            mRewardedAd.show(context, new RewardedAdCallback() {
                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    PrintV("onUserEarnedReward " + reward.getType());

                    shouldGetReward = true;
                }

                @Override
                public void onRewardedAdClosed() {
                    super.onRewardedAdClosed();

                    // Reports first, then starts loading the next rewarded ad so a later call can
                    // show it, and finally clears the flag for the next video.
                    iRewardVideoFinished.onRewardVideoFinished(shouldGetReward);

                    mRewardedAd = createRewardedVideoAd();

                    PrintV("onRewardedAdClosed");

                    shouldGetReward = false;
                }
            });
        } else if (UnityAds.isReady(context.getString(R.string.unity_reward_placement))) {
            UnityAds.show(context, context.getString(R.string.unity_reward_placement));
        } else {
            return false;
        }

        return true;
    }

    /**
     * Always returns a new ad whose load is still running, so isRewardVideoLoaded stays false
     * until the AdMob callback finishes.
     */
    private RewardedAd createRewardedVideoAd() {
        RewardedAd localRewardedAd = new RewardedAd(mAppContext, mAppContext.getString(R.string.reward_video_id));

        RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                super.onRewardedAdLoaded();

                PrintV("admob onRewardedAdLoaded");
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                super.onRewardedAdFailedToLoad(errorCode);
                PrintE("admob onRewardedAdFailedToLoad " + errorCode);
            }
        };

        localRewardedAd.loadAd(new AdRequest.Builder().addTestDevice(testDevice).build(), callback);

        return localRewardedAd;
    }

    /**
     * Receives events for every Unity placement; only onUnityAdsFinish changes state or notifies
     * callers.
     */
    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {
            PrintV("onUnityAdsReady " + placementId);
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            PrintV("onUnityAdsStart " + placementId);
        }

        @Override
        public void onUnityAdsFinish(String placement, UnityAds.FinishState finishState) {
            PrintV("onUnityAdsFinish " + placement + ", finish state: " + finishState.toString());

            if (mAppContext != null) {
                // The reward placement reports to the reward listener and also reloads the AdMob
                // rewarded ad; every other placement is treated as an interstitial and reported
                // with the last stored code.
                if (placement.equals(mAppContext.getString(R.string.unity_reward_placement))) {
                    // Only COMPLETED grants the reward; SKIPPED or ERROR report false unless the
                    // AdMob callback had already set the flag.
                    if (finishState == UnityAds.FinishState.COMPLETED) {
                        shouldGetReward = true;
                    }

                    mRewardedAd = createRewardedVideoAd();

                    iRewardVideoFinished.onRewardVideoFinished(shouldGetReward);

                    // Cleared after reporting, as on the AdMob path, so the next video starts as
                    // not rewarded.
                    shouldGetReward = false;
                } else {
                    interstitialClosedInterface.interstitialClosed(unityInterstitialCode);
                }
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            PrintE("onUnityAdsError " + message + ", error: " + unityAdsError.toString());
        }
    }

    /**
     * Builds one MyInterstitial per action name, taking its unit id and fire rate from the
     * parallel arrays at the same index. If an array is shorter, the exception is caught and
     * printed, leaving the entries built so far in place.
     */
    private void loadInterstitials() {
        try {
            interstitials = new SparseArray<>();

            int i=0;

            if (mAppContext != null) {
                PrintE("LoadInterstitial using getApplicationContext!");
                for (i = 0; i < mAppContext.getResources().getStringArray(R.array.action_names).length; i++) {
                    MyInterstitial interstitial = new MyInterstitial(mAppContext, mAppContext.getResources().getStringArray(R.array.admob_interstitial_id)[i], i, mAppContext.getResources().getIntArray(R.array.interstital_fire_rate)[i]);

                    interstitials.append(i, interstitial);
                }
            } else if (mActivity != null) {
                PrintE("LoadInterstitial using Activity!");
                for (i = 0; i < mActivity.getResources().getStringArray(R.array.action_names).length; i++) {
                    MyInterstitial interstitial = new MyInterstitial(mAppContext, mAppContext.getResources().getStringArray(R.array.admob_interstitial_id)[i], i, mAppContext.getResources().getIntArray(R.array.interstital_fire_rate)[i]);

                    interstitials.append(i, interstitial);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A which with no entry makes get return null; the resulting exception is swallowed and false
     * is returned, as it is when ads are off or nothing is loaded yet.
     */
    public boolean showInterstitial(int which, OnInterstitialClosed listener) {
        boolean shown = false;
        if (adsOn) {
            try {
                if (interstitials != null) {
                    shown = interstitials.get(which).showInterstitial(listener);
                }
            } catch (Throwable t) {}
        }
        return shown;
    }

    /**
     * Runs loadInterstitials at most once per instance while ads are on; with ads off it neither
     * loads nor sets the flag, so a later call after enabling ads still loads.
     */
    public void loadAllInterstitials() {
        if (adsOn) {
            // The loaded flag is set even if loadInterstitials failed inside, so loading is not
            // retried on this instance.
            if (!this.interstitialsLoaded) {
                Log.e(LOG_TAG, "loadAllInterstitials");
                loadInterstitials();
                this.interstitialsLoaded = true;
            } else {
                Log.e(LOG_TAG, "loadAllInterstitials Not Needed!");
            }
        }
    }

    /**
     * Returns null when ads are off or setup throws; otherwise returns the view at once while the
     * load result arrives later through bannerLoaded.
     */
    public AdView createBanner(Context context, BannerListenerInterface interface_) {
        PrintV("create Admob Banner");

        AdView adView = null;

        if (adsOn) {
            try {
                adView = new AdView(context);

                adView.setAdSize(AdSize.SMART_BANNER);
                adView.setAdUnitId(context.getString(R.string.admob_banner_id));

                AdListener adListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        PrintE("Admob Banner onAdFailedToLoad: " + errorCode);
                        interface_.bannerLoaded(false);
                        super.onAdFailedToLoad(errorCode);
                    }

                    @Override
                    public void onAdLoaded() {
                        PrintV("Admob Banner onAdLoaded");
                        interface_.bannerLoaded(true);
                        super.onAdLoaded();
                    }
                };

                adView.setAdListener(adListener);
                AdRequest adRequest = new AdRequest.Builder().addTestDevice(testDevice).build();

                adView.loadAd(adRequest);

            } catch (Exception er) { return null; }
        }

        return adView;
    }

    /**
     * Only drops references; LogOn is static and stays as it was, and the Unity listener added
     * earlier is not removed here.
     */
    public void destroyInstance() {
        if (mAppContext != null) {
            mAppContext = null;
        }

        if (mActivity != null) {
            mActivity = null;
        }

        if (ourInstance != null) {
            ourInstance = null;
        }

        PrintV("destroy ad manager instance!");
    }

    /**
     * Writes the static flag, so the setting is shared by every instance and survives
     * destroyInstance.
     */
    public void setLogOnOff(boolean on) {
        LogOn = on;
    }

    public static void PrintV(String msg) {
        if (LogOn) {
            Log.v(LOG_TAG, msg);
        }
    }

    public static void PrintE(String msg) {
        if (LogOn) {
            Log.e(LOG_TAG, msg);
        }
    }

    private void PrintD(String msg) {
        if (LogOn) {
            Log.d(LOG_TAG, msg);
        }
    }

    /**
     * One AdMob interstitial slot with its own fire-rate countdown, stored in the "MY_PREF"
     * preferences under "RATE" plus its id. An inner class, so it uses the manager's testDevice,
     * firstTime flag and Unity fallback.
     */
    public class MyInterstitial {

        private OnInterstitialClosed mOnInterstitialClosed;
        private int fireRate;
        private int interstitialID;
        private InterstitialAd mInterstitialAdAdMob;
        private Context mContext;

        /**
         * No caller within this class; showInterstitial already checks for a null ad.
         */
        private void setInterstitialNull() {
            this.mInterstitialAdAdMob = null;
        }

        /**
         * Starts its first load at once and resets the stored countdown to fireRate, dropping any
         * countdown left from an earlier instance.
         */
        public MyInterstitial(Context context, String id, final int interstitialID, int fireRate) {
            this.fireRate = fireRate;
            this.interstitialID = interstitialID;
            this.mContext = context;

            mInterstitialAdAdMob = new InterstitialAd(mContext);
            mInterstitialAdAdMob.setAdUnitId(id);

            mContext.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit().putInt("RATE" + this.interstitialID, fireRate).apply();

            AdListener adListener = new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    // The listener is the one passed to the most recent showInterstitial call, so
                    // that call must come before any close.
                    mOnInterstitialClosed.interstitialClosed(interstitialID);

                    // Reloading on close keeps a fresh ad ready for the next time the countdown
                    // reaches zero.
                    if (!mInterstitialAdAdMob.isLoaded()) {
                        mInterstitialAdAdMob.loadAd(new AdRequest.Builder().addTestDevice(testDevice).build());
                    }

                    PrintV("Action AdMob closed");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);

                    PrintE("Action AdMob onAdFailedToLoad: " + errorCode);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();

                    PrintV("Action AdMob onAdLeftApplication " + interstitialID);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();

                    PrintV("Action AdMob onAdOpened " + interstitialID);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    PrintV("Action  AdMob onAdLoaded " + interstitialID);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();

                    PrintV("Action  AdMob onAdClicked " + interstitialID);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();

                    PrintV("Action AdMob onAdImpression " + interstitialID);
                }
            };

            this.mInterstitialAdAdMob.setAdListener(adListener);
            mInterstitialAdAdMob.loadAd(new AdRequest.Builder().addTestDevice(testDevice).build());
        }

        /**
         * Each call lowers the stored count by one and tries to show only when it reaches zero or
         * below, then stores fireRate again. Example with fireRate 3: the first call ever shows;
         * the next calls store 2 and 1 and return false; the third shows again. A fireRate of 0 or
         * less makes every call try to show.
         */
        public boolean showInterstitial(OnInterstitialClosed listener) {
            this.mOnInterstitialClosed = listener;

            // Count down the stored fire rate; the very first request always shows
            int rate = this.mContext.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).getInt("RATE" + this.interstitialID, this.fireRate);
            rate--;

            if (firstTime) {
                firstTime = false;
                rate = 0;
            }

            Log.e("RATE", "Interstitial ID: " + this.interstitialID + " Rate: " + rate);

            if (rate <= 0) {
                this.mContext.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit().putInt("RATE" + this.interstitialID, this.fireRate).apply();

                if ((mInterstitialAdAdMob != null) && mInterstitialAdAdMob.isLoaded()) {
                    mInterstitialAdAdMob.show();

                    PrintE("SHOW INTERSTITIAL!");
                    return true;
                }

                // Falls back to a ready Unity interstitial with this slot's id as the close code,
                // so the listener sees the same id from either network.
                return showExitInterstitial(interstitialID, mOnInterstitialClosed);
            } else {
                // Counted down without showing, so the method returns false and the caller gets no
                // close callback.
                this.mContext.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit().putInt("RATE" + this.interstitialID, rate).apply();
            }

            return false;
        }
    }

    public interface OnInterstitialClosed {

        void interstitialClosed(int id);
    }

    public interface BannerListenerInterface {

        void bannerLoaded(boolean isLoaded);
    }

    public interface IRewardVideoFinished {

        void onRewardVideoFinished(boolean success);
    }

    /**
     * Each successful load hands a UnifiedNativeAd to nativeLoaded; nothing is requested when ads
     * are off. Failures are only logged and not reported to the caller.
     */
    public void loadNativeAd(NativeListenerInterface interface_) {

        if (adsOn) {
            AdLoader.Builder builder = new AdLoader.Builder(mAppContext, mAppContext.getString(R.string.admob_native_id));

            builder.forUnifiedNativeAd(interface_::nativeLoaded);

            VideoOptions videoOptions = new VideoOptions.Builder().build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    PrintE("Native failed to load: " + loadAdError);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    PrintE("Native clicked");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    PrintE("Native opened");

                    // Opening a native ad starts another load with the same listener, so the
                    // caller gets a replacement ad after each open.
                    loadNativeAd(interface_);
                }
            };

            AdLoader adLoader = builder.withAdListener(adListener).build();

            adLoader.loadAd(new AdRequest.Builder().addTestDevice(testDevice).build());
        }
    }

    public interface NativeListenerInterface {

        void nativeLoaded(UnifiedNativeAd unifiedNativeAd);
    }

}
