package com.safedk.android.internal;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for SafeDK's start-up hook (an ad-monitoring SDK that is not served). There is no SDK
 * to prepare here, so the hook only logs which application it was given.
 */
public class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
        Log.d("SafeDK", "appClassOnCreateBefore " + application.getClass().getName());
    }
}
