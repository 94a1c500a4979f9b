package org.cocos2dx.lib;

import org.cocos2dx.cpp.IapManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native side: receives IapManager's native callback under Robolectric
 * (registered in robolectric.properties) and records it in GameNative.
 */
@Implements(value = IapManager.class, isInAndroidSdk = false)
public class ShadowIapManager {
    @Implementation
    protected static void nativePurchaseCallback(String sku, int state, String des) {
        GameNative.record("nativePurchaseCallback", sku, state, des);
    }
}
