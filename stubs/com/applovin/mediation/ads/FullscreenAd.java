package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for the plain ad network behind MAX's full-screen ads (ad services are not rebuilt).
 * loadAd makes one ad ready; showAd shows it once, then it is closed and no longer ready. Listener
 * calls arrive on the main looper, never inside the caller.
 */
abstract class FullscreenAd {
    final Handler handler = new Handler(Looper.getMainLooper());
    final MaxAd ad = new MaxAd();
    MaxAdListener listener;
    private boolean ready;

    public void loadAd() {
        handler.post(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        if (!ready) {
            handler.post(() -> listener.onAdDisplayFailed(ad, new MaxError("No ad is ready")));
            return;
        }
        ready = false;
        handler.post(() -> listener.onAdDisplayed(ad));
        onWatched();
        handler.post(() -> listener.onAdHidden(ad));
    }

    /**
     * Drops every listener call still waiting; a destroyed ad is not used again.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs between display and close: a rewarded ad grants its reward here.
     */
    void onWatched() {
    }
}
