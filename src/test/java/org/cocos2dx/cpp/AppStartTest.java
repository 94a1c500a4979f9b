/*
 * Checks what starting the app sets up: the application class, the arguments the analytics SDK was
 * configured with, and each manager's link to the activity. It then drives the activity controller
 * through pause, resume and destroy to see the lifecycle reach the managers. It also calls entry
 * points that are meant to do nothing, to confirm that none of them records a call in GameNative.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.lib.GameNative;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

public class AppStartTest extends AppTestBase {
    @Test
    public void startInitializesTheAppAndEveryManagerAndForwardsTheLifecycle() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof IApplication);
        assertSame(RuntimeEnvironment.getApplication(), UMConfigure.context);
        assertEquals(IApplication.UM_KEY, UMConfigure.appKey);
        assertEquals("GooglePlay", UMConfigure.channel);
        assertEquals(UMConfigure.DEVICE_TYPE_PHONE, UMConfigure.deviceType);
        assertNull(UMConfigure.pushSecret);
        assertFalse(UMConfigure.logEnabled);

        List<ManagerHelper> managers = Arrays.asList(StatsManager.Instance(), AdsManager.Instance(),
                IapManager.Instance(), RemoteManager.Instance(), SocialManager.Instance(), FirestoreManager.Instance());
        for (ManagerHelper manager : managers) {
            assertSame(activity, manager.mActivity);
        }

        // Billing connects asynchronously, so the looper must run before the connected check.
        runFor(100);
        assertTrue(IapManager.Instance().isConnected());
        controller.pause();
        // Pause and resume are seen through AdsManager's mPaused flag, which follows the activity
        // both ways.
        assertTrue(AdsManager.Instance().mPaused);
        controller.resume();
        assertFalse(AdsManager.Instance().mPaused);
        // Destroy reaches IapManager, which closes the billing connection and returns its state to
        // NONE.
        controller.pause().stop().destroy();
        assertFalse(IapManager.Instance().isConnected());
        assertEquals(Config.State.NONE, IapManager.Instance().obtainConnectState());
    }

    @Test
    public void entryPointsWrittenAsNoOpsRunWithoutReachingTheNativeSide() {
        runFor(100);
        // Clearing here drops the calls made during start-up, such as the ads-config callback, so
        // that only calls caused by the entry points below would show.
        GameNative.CALLS.clear();
        AdsManager.jniShowNativeAds();
        AdsManager.jniHideNativeAds(true);
        SocialManager.jniLoginFb();
        SocialManager.jniShowReview();
        assertFalse(SocialManager.jniIsLoggedIn());
        IapManager.jniRefreshVip();
        activity.onActivityResult(1, 0, null);
        // A full second of looper time gives any posted work the chance to reach the native side
        // before the empty check.
        runFor(1000);
        assertTrue(GameNative.CALLS.isEmpty());
    }
}
