/*
 * Drives interstitial, rewarded and banner ads through the AppLovin MAX SDK and reports their
 * outcomes to native code. Native callers enter through the static jni methods, which run the
 * matching instance method on the UI thread. SDK listener events update retry counters and the
 * video state, then post delayed messages through inherited helpers; the onHandler methods move to
 * the GL thread to call the native callbacks. onInit must come first: after consent it initializes
 * the SDK once, which creates the interstitial and rewarded ads and starts loading them. The
 * banner is built on its first show, and onDestroy releases every ad so a later onInit starts
 * over.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.concurrent.TimeUnit;

public class AdsManager extends ManagerHelper {
    public static final String TAG="AdsManager";
    /**
     * Created lazily by Instance(); every jni entry point and every callback into native code goes
     * through this one object.
     */
    private static AdsManager m_instance;
    
    AppLovinSdk appLovinSdk;
    
    private AdsConsentManager adsConsentManager;
    
    protected AdRequest createAdRequest(){
        return new AdRequest.Builder().build();
    }
  
  View mNativeView;
  NativeAd mNativeAds;
  AdLoader adLoader;
    /**
     * Set by onPause and cleared by onResume before doResume runs.
     */
    boolean  mPaused    = false;
    public static final String SDK_KEY                    = "YOUR_APPLOVIN_SDK_KEY";
    public static final String BANNER_ID = "YOUR_BANNER_AD_UNIT_ID";
    public static final String VIDEO_ID  = "YOUR_REWARDED_AD_UNIT_ID";
    public static final String INTER_ID  = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static final String NATIVE_ID = "";
    private              int mInterState   = Config.State.NONE;
    private              int mVideoState   = Config.State.NONE;
    private              int mBannerState  = Config.State.NONE;
    private              int mNativeState  = Config.State.NONE;
    /**
     * Interstitial load attempts since the last success or close. loadInterAd increments it before
     * computing its delay, so starting at 0 makes the first wait 2 seconds.
     */
    private              int mIntersRetry  = 0;
    /**
     * Starts at 1, unlike mIntersRetry, and the rewarded listener resets it to 1; loadVideoAd's
     * delay depends on this base.
     */
    private              int mVideoRetry   = 1;
    private              int mBannerRetry  = 0;

    private MaxInterstitialAd mInterAd;
    private MaxRewardedAd     mVideoAd;
    private MaxAdView         mBannerAd;


    /**
     * Receives a Config.State code such as SUCCESS, CANCEL or ERROR, called from
     * onHandlerVideoCallback on the GL thread.
     */
    public static native void nativeVideoCallback(int state);

    public static native void nativeInterCallback(int state);

    public static native void nativeUpdateBanner();
    public static native void nativeUpdateNative();

    public static native void nativeFetchAdsCallback(String adType);

    /**
     * Each show and hide entry point posts its work to the UI thread, because ad views must be
     * touched there, so the call may return before the ad action runs.
     */
    public static void jniShowVideoAd() {
        Instance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Instance().showVideoAd();
            }
        });
    }

    public static void jniShowInterAd() {
        Instance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Instance().showInterAd();
            }
        });
    }

    public static void jniShowNativeAds() {
        Instance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Instance().showNativeAds();
            }
        });
    }

    public static void jniHideNativeAds(boolean del) {
        Instance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Instance().hideNativeAds(del);
            }
        });
    }

    public static void jniShowBannerAd() {
        Instance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Instance().showBannerAd();
            }
        });
    }

    public static void jniHideBannerAd() {
        Instance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Instance().hideBannerAd();
            }
        });
    }

    /**
     * Unlike the show and hide entry points, this reads readiness directly on the caller's thread
     * and returns the answer synchronously.
     */
    public static boolean jniIsVideoReady() {
        return Instance().isVideoReady();
    }
    

    private AdsManager() {
    }

    /**
     * Synchronized so that concurrent first calls from the native and UI threads still create only
     * one instance.
     */
    public static synchronized AdsManager Instance() {
        if (m_instance == null) {
            m_instance = new AdsManager();
        }
        return m_instance;
    }


    /**
     * Hands the state to nativeInterCallback on the GL thread rather than on the caller's thread;
     * the other onHandler methods do the same for their native callbacks.
     */
    public void onHandlerInterCallback(final int state) {
        onLog(TAG, "onHandlerInterCallback::" + state);
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Instance().nativeInterCallback(state);
            }
        });
    }

    public void onHandlerVideoCallback(final int state) {
        onLog(TAG, "onHandlerVideoCallback::" + state);
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Instance().nativeVideoCallback(state);
            }
        });


    }

    public void onHandlerUpdateNative() {
        onLog(TAG, "onHandlerUpdateNative::");
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Instance().nativeUpdateNative();
            }
        });
    }

    public void onHandlerUpdateBanner() {
        onLog(TAG, "onHandlerUpdateBanner::");
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Instance().nativeUpdateBanner();
            }
        });
    }
    

    /**
     * Turns raw video events into the result native code sees. A CLOSED event reports SUCCESS only
     * if the previous state was REWARDED, otherwise CANCEL. ERROR is forwarded as it is, while
     * SHOW, LOADED and REWARDED are only recorded. Because the state is stored after the switch,
     * REWARDED followed by CLOSED gives SUCCESS, while CLOSED after SHOW gives CANCEL.
     */
    public void handleVideoState(int state) {
        switch (state) {
            case Config.State.CLOSED: {
                if (mVideoState == Config.State.REWARDED) {
                    onVideoCallback(Config.State.SUCCESS);
                } else {
                    onVideoCallback(Config.State.CANCEL);
                }
                break;
            }
            case Config.State.ERROR: {
                onVideoCallback(state);
                break;
            }
            default:
                break;
        }
        mVideoState = state;
    }

    /**
     * Interstitials have no reward step, so every state goes straight to onInterCallback.
     */
    public void handleInterState(int state) {
        onInterCallback(state);
    }

    public void handleBannerState(int state) {
    }
    
    public void handleNativeState(int state) {
        mNativeState = state;
    }


    /**
     * Consent is gathered first, and its callback initializes ads whether or not gathering failed.
     * When an earlier consent already permits requests, ads start at once as well. The appLovinSdk
     * guard in initAdsConfig makes the second of the two calls return without work.
     */
    @Override
    public void onInit(AppActivity activity) {
        super.onInit(activity);
        adsConsentManager = AdsConsentManager.obtainInstance(activity.getApplicationContext());
        adsConsentManager.gatherConsent(activity, error -> {
            if (error != null) {
                onLog(TAG, String.format("consent:%s: %s", error.getErrorCode(), error.getMessage()));
            }
            initAdsConfig();
        });

        if (adsConsentManager.canRequestAds())
            initAdsConfig();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        onLog(TAG, "onActivityResult");

    }

    /**
     * Runs at most once while appLovinSdk is set; onDestroy clears it so that a new activity
     * initializes again.
     */
    void initAdsConfig(){
        if(appLovinSdk!=null)
            return;
        onLog(TAG, "initAdsConfig");
        appLovinSdk = AppLovinSdk.getInstance(mActivity);
        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(SDK_KEY, mActivity)
                .setMediationProvider("max")
                .build();
        AdSettings.setDataProcessingOptions(new String[0]);
        // The interstitial and rewarded ads are created only after initialization completes; the
        // banner waits for showBannerAd.
        appLovinSdk.initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                onLog(TAG, "onSdkInitialized");
                initInterAd();
                initVideoAd();
            }
        });
    }

    /**
     * The null check keeps an existing ad and its pending load when this is reached again.
     */
    protected void initInterAd() {
        if (mInterAd == null) {
            mInterAd = new MaxInterstitialAd(INTER_ID, mActivity);
            mInterAd.setListener(mIntersListener);
            loadInterAd();
        }
    }

    /**
     * Every load, the first included, is scheduled with a delay. The counter grows on each call,
     * so repeated failures wait 2, 4, 8 and so on up to 128 seconds, a cap reached from the
     * seventh attempt on. onAdLoaded and onAdHidden reset the counter to 0.
     */
    protected void loadInterAd() {
        mIntersRetry++;
        // Exponential backoff, capped at 2^7 seconds
        final long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(7, mIntersRetry)));
        onLog(TAG, "loadInterAd::"+delay + "retry::"+mIntersRetry);
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A load still waiting when the activity is destroyed finds the ad released.
                if (mInterAd != null)
                    mInterAd.loadAd();
            }
        }, delay);
    }

    /**
     * When no ad is ready, native code still gets an answer: ERROR is posted through
     * onInterCallback, so callers need not check isInterReady first.
     */
    protected boolean showInterAd() {
        if (isInterReady()) {
            mInterAd.showAd(mActivity);
            onLog(TAG, "showInterAd");
            return true;
        } else {
            onLog(TAG, "The interstitial ad wasn't ready yet.");
            onInterCallback(Config.State.ERROR);
        }
        return false;
    }

    public boolean isInterReady() {
        return mInterAd != null && mInterAd.isReady();
    }

    /**
     * Both a close and a display failure schedule the next load, so a fresh ad is requested after
     * each use.
     */
    final MaxAdListener         mIntersListener = new MaxAdListener(){
        @Override
        public void onAdClicked(MaxAd ad) {
            onLog(TAG, "inters onAdClicked");
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            onLog(TAG, "inters onAdDisplayFailed::ERROR::" + error.getMessage());
            // A display failure does not reset the counter, so repeated failures keep lengthening
            // the reload delay.
            loadInterAd();
            handleInterState(Config.State.ERROR);
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            onLog(TAG, "inters onAdDisplayed");
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            onLog(TAG, "inters onAdHidden");
            // Resetting the counter before the reload makes the next wait 2 seconds.
            mIntersRetry = 0;
            loadInterAd();
            handleInterState(Config.State.CLOSED);
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            onLog(TAG, "inters onAdLoadFailed::" + adUnitId + "ERROR::" + error.getMessage());
            // Load failures are not reported to native code; they only reschedule the load with a
            // longer delay.
            loadInterAd();
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            onLog(TAG, "inters onAdLoaded");
            // No reload here, because the loaded ad waits to be shown.
            mIntersRetry = 0;
        }
    };
    /**
     * Forwards SHOW, LOADED and REWARDED to handleVideoState, which later turns a close into
     * SUCCESS or CANCEL.
     */
    final MaxRewardedAdListener mVideoListener  = new MaxRewardedAdListener() {
        @Override
        public void onAdClicked(MaxAd ad) {
            onLog(TAG, "reward onAdClicked");
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            onLog(TAG, "reward onAdDisplayFailed::"+error.getMessage());
            loadVideoAd();
            handleVideoState(Config.State.ERROR);
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            onLog(TAG, "reward onAdDisplayed");
            handleVideoState(Config.State.SHOW);
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            onLog(TAG, "reward onAdHidden");
            // Resetting the counter to 1 makes the reload after a close wait 4 seconds.
            mVideoRetry = 1;
            loadVideoAd();
            handleVideoState(Config.State.CLOSED);
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            onLog(TAG, "reward onAdLoadFailed::"+error.getMessage());
            loadVideoAd();
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            onLog(TAG, "reward onAdLoaded");
            mVideoRetry = 1;
            handleVideoState(Config.State.LOADED);
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            onLog(TAG, "reward onUserRewarded");
            handleVideoState(Config.State.REWARDED);
        }
    };

    void initVideoAd() {
        if (mVideoAd == null) {
            //load reward video
            mVideoAd = MaxRewardedAd.getInstance(VIDEO_ID, mActivity);
            // The listener is attached before the first delayed load is scheduled.
            mVideoAd.setListener(mVideoListener);
            loadVideoAd();
        }
    }

    void loadVideoAd() {
        // The pre-increment means that, with the counter at its base of 1, the first load waits
        // 2^2 = 4 seconds. Each failure doubles the wait, and the exponent stops at 7, so the
        // longest wait is 128 seconds.
        final int retryCount = ++mVideoRetry;
        final long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(7, retryCount)));
        onLog(TAG, "loadVideoAd::"+delay + "retry::"+mVideoRetry);

        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A load still waiting when the activity is destroyed finds the ad released.
                if (mVideoAd != null)
                    mVideoAd.loadAd();
            }
        }, delay);

    }

    /**
     * If no ad is ready, native code receives ERROR through onVideoCallback instead of waiting for
     * listener events.
     */
    protected boolean showVideoAd() {
        if (isVideoReady()) {
            mVideoAd.showAd(mActivity);
            return true;
        } else {
            onVideoCallback(Config.State.ERROR);
        }
        return false;
    }

    public boolean isVideoReady() {
        return mVideoAd != null && mVideoAd.isReady();
    }

    protected void hideNativeAds(boolean del) {
    }
    protected void showNativeAds() {}
    void initNativeAds() {}
    void loadNativeAds() {
    }

    /**
     * The pause-immediately parameter is set before stopAutoRefresh so that the pause applies at
     * once. The view stays attached, so showBannerAd can reuse it.
     */
    protected void hideBannerAd() {
        onLog(TAG, "hideBannerAd::");
        if (mBannerAd != null) {
            mBannerAd.setVisibility(View.GONE);
            mBannerAd.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
            mBannerAd.stopAutoRefresh();
        }
    }

    /**
     * The first call builds and loads the banner; later calls only make it visible and restart
     * refresh.
     */
    protected void showBannerAd() {

        onLog(TAG, "showBannerAd::");
        if (mBannerAd == null)
            initBannerAd();
        if (mBannerAd != null) {
            mBannerAd.setVisibility(View.VISIBLE);
            mBannerAd.startAutoRefresh();
        }
    }

    
    /**
     * The height is 85% of the adaptive banner height, truncated to whole dp and then converted to
     * pixels: an adaptive height of 50 dp gives 42 dp. The view spans the full width at the bottom
     * center of the activity's content frame. Returns true whether or not a banner was built on
     * this call.
     */
    boolean initBannerAd() {
        if (mBannerAd == null) {
            mBannerAd = new MaxAdView(BANNER_ID, mActivity);


            mBannerAd.setListener(mBannerListener);


            // Stretch to the width of the screen for banners to be fully functional
            int heightDp = (int) (MaxAdFormat.BANNER.getAdaptiveSize(mActivity).getHeight() * 0.85);
            int heightPx = AppLovinSdkUtils.dpToPx(mActivity, heightDp);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            mBannerAd.setLayoutParams(layoutParams);


            mBannerAd.setExtraParameter( "adaptive_banner", "true" );


            ((ViewGroup) mActivity.findViewById(android.R.id.content)).addView(mBannerAd);

            // The banner loads at once, not through a backoff, and its load failures are only
            // logged.
            mBannerAd.loadAd();
        }
        return true;

    }

    void loadBannerAd() {
    }
    /**
     * Banner events only log, except onAdLoaded, which posts UPDATE_BANNER through the inherited
     * sendMsg.
     */
    final MaxAdViewAdListener   mBannerListener = new MaxAdViewAdListener(){
        @Override
        public void onAdClicked(MaxAd ad) {
            onLog(TAG, "banner onAdClicked");
        }

        @Override
        public void onAdCollapsed(MaxAd ad) {
            onLog(TAG, "banner onAdCollapsed");
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            onLog(TAG, "banner onAdDisplayFailed");
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            onLog(TAG, "banner onAdDisplayed");
        }

        @Override
        public void onAdExpanded(MaxAd ad) {
            onLog(TAG, "banner onAdExpanded");
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            onLog(TAG, "banner onAdHidden");
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            onLog(TAG, "banner onAdLoadFailed::"+error.getMessage());
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            onLog(TAG, "banner onAdLoaded");
            sendMsg(Config.Msg.UPDATE_BANNER);
        }
    };

    /**
     * The ads are bound to the activity, so they are released with it. Clearing appLovinSdk lets
     * the next onInit initialize again and create new ads for the new activity.
     */
    @Override
    protected void onDestroy() {
        onLog(TAG, "onDestroy");
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        if (mInterAd != null) {
            mInterAd.destroy();
            mInterAd = null;
        }
        if (mVideoAd != null) {
            mVideoAd.destroy();
            mVideoAd = null;
        }
        appLovinSdk = null;
    }

    @Override
    protected void onPause() {
        mPaused = true;
        onLog(TAG, "onPause");
    }

    @Override
    protected void onResume() {
        mPaused = false;
        doResume();
    }
    
    protected void doResume() {}

    /**
     * Posts the message with a delay of 2^min(6, retry) seconds, so retry 0 waits 1 second, retry
     * 3 waits 8 seconds, and retry 6 or more waits 64 seconds.
     */
    protected void onCache(int what, int retry) {
        final Message msg = new Message();
        msg.what = what;
        final long backoffDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retry)));
        sendDelayMsg(msg, backoffDelay);
    }

    /**
     * The state travels in arg1, and the message is sent with a 300 ms delay.
     */
    protected void onVideoCallback(int state) {
        final Message msg = new Message();
        msg.what = Config.Msg.VIDEO_CALLBACK;
        msg.arg1 = state;
        sendDelayMsg(msg, 300);
    }

    /**
     * Same shape as onVideoCallback, but tagged INTERS_CALLBACK.
     */
    protected void onInterCallback(int state) {
        final Message msg = new Message();
        msg.what = Config.Msg.INTERS_CALLBACK;
        msg.arg1 = state;
        sendDelayMsg(msg, 300);
    }

   
}
