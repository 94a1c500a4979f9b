package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.lib.GameNative;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Starts the app as Android does (IApplication from the manifest, then AppActivity) before each
 * test, and destroys the activity after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startApp() throws Exception {
        // The managers live in static fields, which outlast a test in Robolectric's sandbox.
        Field ads = AdsManager.class.getDeclaredField("m_instance");
        ads.setAccessible(true);
        ads.set(null, null);
        RemoteManager.Instance().mFetched = false;
        IapManager.Instance().iapProduct = null;
        GameNative.CALLS.clear();
        FirebaseAnalytics.EVENTS.clear();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopApp() {
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** Runs the main looper, and so the GL thread's queue, for the given time. */
    protected static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
