package com.applovin.mediation;

import android.content.Context;
import android.util.Size;

/**
 * Stand-in for MAX's ad formats. The banner's adaptive size is the screen's width by the standard
 * phone banner height, in dp.
 */
public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);

    private final int heightDp;

    private MaxAdFormat(int heightDp) {
        this.heightDp = heightDp;
    }

    public Size getAdaptiveSize(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Size(Math.round(metrics.widthPixels / metrics.density), heightDp);
    }
}
