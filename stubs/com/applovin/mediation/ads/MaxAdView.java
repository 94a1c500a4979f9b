package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

/**
 * Stand-in for MAX's banner view, on a plain ad network: loadAd answers onAdLoaded on the main
 * looper, and while auto refresh is on a loaded banner is loaded again every REFRESH_MS.
 */
public class MaxAdView extends FrameLayout {
    static final long REFRESH_MS = 30_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::loadAd;
    private final MaxAd ad = new MaxAd();
    private MaxAdViewAdListener listener;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
        handler.removeCallbacks(refresh);
        handler.post(() -> {
            listener.onAdLoaded(ad);
            if (autoRefresh) {
                handler.postDelayed(refresh, REFRESH_MS);
            }
        });
    }

    public void startAutoRefresh() {
        if (!autoRefresh) {
            autoRefresh = true;
            handler.postDelayed(refresh, REFRESH_MS);
        }
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
        handler.removeCallbacks(refresh);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
