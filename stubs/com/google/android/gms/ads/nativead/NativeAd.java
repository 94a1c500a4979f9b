package com.google.android.gms.ads.nativead;

/**
 * Stand-in for Google Mobile Ads' native ad, a type only.
 */
public class NativeAd {
}
