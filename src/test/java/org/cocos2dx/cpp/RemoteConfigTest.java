/*
 * Checks that the ads config, built from the defaults when no remote values exist, reaches the
 * native side as an empty JSON object once per fetch.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import org.cocos2dx.lib.GameNative;
import org.junit.Test;

import java.util.Collections;

public class RemoteConfigTest extends AppTestBase {
    @Test
    public void adsConfigFromTheDefaultsReachesTheNativeSideOnce() {
        runFor(100);
        assertEquals(Collections.singletonList("nativeFetchAdsCallback({})"), GameNative.CALLS);

        // While mFetched is set, a second fetch request sends nothing.
        RemoteManager.jniFetchAdsConfig();
        runFor(100);
        assertEquals(1, GameNative.CALLS.size());

        // Clearing the flag lets the next request send the config again.
        RemoteManager.Instance().mFetched = false;
        RemoteManager.jniFetchAdsConfig();
        runFor(100);
        assertEquals(Collections.nCopies(2, "nativeFetchAdsCallback({})"), GameNative.CALLS);
    }
}
