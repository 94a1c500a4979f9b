package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' native ad loader, a type only.
 */
public class AdLoader {
}
