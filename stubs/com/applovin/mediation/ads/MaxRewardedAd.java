package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for MAX's rewarded ad, one per unit id, on the plain ad network of FullscreenAd: a
 * shown ad is watched to its end, so the reward comes before the close.
 */
public class MaxRewardedAd extends FullscreenAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        if (!INSTANCES.containsKey(adUnitId)) {
            INSTANCES.put(adUnitId, new MaxRewardedAd(adUnitId));
        }
        return INSTANCES.get(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    void onWatched() {
        handler.post(() -> ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward()));
    }
}
