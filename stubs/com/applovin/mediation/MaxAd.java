package com.applovin.mediation;

/**
 * Stand-in for an ad served through AppLovin MAX.
 */
public class MaxAd {
}
