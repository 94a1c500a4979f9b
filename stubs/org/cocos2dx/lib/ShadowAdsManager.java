package org.cocos2dx.lib;

import org.cocos2dx.cpp.AdsManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native side: receives AdsManager's native callbacks under Robolectric
 * (registered in robolectric.properties) and records them in GameNative.
 */
@Implements(value = AdsManager.class, isInAndroidSdk = false)
public class ShadowAdsManager {
    /**
     * Robolectric runs each of these in place of AdsManager's native method of the same name and
     * signature.
     */
    @Implementation
    protected static void nativeVideoCallback(int state) {
        GameNative.record("nativeVideoCallback", state);
    }

    @Implementation
    protected static void nativeInterCallback(int state) {
        GameNative.record("nativeInterCallback", state);
    }

    @Implementation
    protected static void nativeUpdateBanner() {
        GameNative.record("nativeUpdateBanner");
    }

    @Implementation
    protected static void nativeUpdateNative() {
        GameNative.record("nativeUpdateNative");
    }

    @Implementation
    protected static void nativeFetchAdsCallback(String adType) {
        GameNative.record("nativeFetchAdsCallback", adType);
    }
}
