package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app under Robolectric as Android does, then plays the native side's part once. Each
 * call that reaches the native side and each analytics event is printed as it happens.
 * Run with: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void launch() {
        System.out.println("== start");
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        run(5);
        System.out.println("== rewarded video");
        AdsManager.jniShowVideoAd();
        run(1);
        System.out.println("== interstitial");
        AdsManager.jniShowInterAd();
        run(1);
        System.out.println("== banner");
        AdsManager.jniShowBannerAd();
        run(1);
        System.out.println("== in-app purchase " + IapManager.SKU_099);
        IapManager.jniOnPay(IapManager.SKU_099);
        run(1);
        System.out.println("== statistic");
        StatsManager.jniStatsDay(3, 120, 2500, "V1", 7, 8);
        System.out.println("== pause and destroy");
        controller.pause().stop().destroy();
    }

    private static void run(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
