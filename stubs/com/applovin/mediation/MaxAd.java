package com.applovin.mediation;

/**
 * Stand-in for an ad served through AppLovin MAX: the unit it was loaded for.
 */
public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
