package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for MAX's rewarded ad, one per unit id in an application, on the plain ad network of
 * FullscreenAd: a shown ad is watched to its end, so the reward comes before the close.
 */
public class MaxRewardedAd extends FullscreenAd {
    private static final Map<Context, Map<String, MaxRewardedAd>> INSTANCES = new HashMap<>();

    private MaxRewardedAd() {
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return INSTANCES.computeIfAbsent(activity.getApplicationContext(), app -> new HashMap<>())
                .computeIfAbsent(adUnitId, id -> new MaxRewardedAd());
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Also frees the unit id, so the next getInstance makes a new ad.
     */
    @Override
    public void destroy() {
        super.destroy();
        synchronized (MaxRewardedAd.class) {
            for (Map<String, MaxRewardedAd> ads : INSTANCES.values()) {
                ads.values().remove(this);
            }
        }
    }

    @Override
    void onWatched() {
        handler.post(() -> ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward()));
    }
}
