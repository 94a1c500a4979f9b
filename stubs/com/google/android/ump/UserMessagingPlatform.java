package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google's User Messaging Platform (not served): consent information per app. No
 * consent form is required here, so loading and showing one finishes at once with no error.
 */
public class UserMessagingPlatform {
    private static final Map<Context, ConsentInformation> INFOS = new HashMap<>();

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        return INFOS.computeIfAbsent(context.getApplicationContext(), app -> new ConsentInformation());
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
