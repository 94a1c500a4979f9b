package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AppLovin's SDK entry point (ad services are not rebuilt): one per application, and
 * initialize answers on the main looper.
 */
public class AppLovinSdk {
    private static final Map<Context, AppLovinSdk> INSTANCES = new HashMap<>();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private final AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration();

    public static synchronized AppLovinSdk getInstance(Context context) {
        return INSTANCES.computeIfAbsent(context.getApplicationContext(), app -> new AppLovinSdk());
    }

    public void initialize(AppLovinSdkInitializationConfiguration initConfig, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(configuration));
    }
}
