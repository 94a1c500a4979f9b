/*
 * Drives AdsManager through the app that AppTestBase starts, advancing the main looper with runFor
 * and counting the native callbacks recorded in GameNative.CALLS. The tests pin the load timing
 * after start, the codes sent to the native side for interstitial and rewarded outcomes, banner
 * placement and refresh, and the retry back-off of ad loads. Native callbacks only show up after
 * the looper has run, so each show call is followed by a short runFor before the assertion.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;

import org.cocos2dx.lib.GameNative;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Collections;

public class AdsTest extends AppTestBase {
    private static final MaxAd AD = new MaxAd();

    private static int countCalls(String call) {
        return Collections.frequency(GameNative.CALLS, call);
    }

    /** The wait of the task just scheduled last on the main looper, in seconds. */
    private static long lastScheduledWaitSeconds() {
        // The last scheduled time is an uptime-based due time, so subtracting the current uptime
        // gives the delay; integer division drops the sub-second part, e.g. a task due 2000 ms
        // ahead gives 2.
        long last = shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis();
        return (last - SystemClock.uptimeMillis()) / 1000;
    }

    @Test
    public void startGathersConsentThenLoadsInterstitialAfter2sAndVideoAfter4s() {
        AdsManager ads = AdsManager.Instance();
        assertTrue(AdsConsentManager.obtainInstance(activity).canRequestAds());
        assertSame(AppLovinSdk.getInstance(activity), ads.appLovinSdk);

        // These windows bracket the load times: the interstitial becomes ready between 1.9 s and
        // 2.1 s after start, and the video by about 4.1 s.
        runFor(1900);
        assertFalse(ads.isInterReady());
        runFor(200);
        assertTrue(ads.isInterReady());
        assertFalse(AdsManager.jniIsVideoReady());
        runFor(2000);
        assertTrue(AdsManager.jniIsVideoReady());
    }

    @Test
    public void interstitialShownAndClosedSendsClosedAndLoadsAgain() {
        runFor(2100);
        AdsManager.jniShowInterAd();
        assertFalse(AdsManager.Instance().isInterReady());
        runFor(400);
        // The close is reported once, after the looper runs, and a new interstitial is ready
        // within the following 2 s.
        assertEquals(1, countCalls("nativeInterCallback(17)"));
        runFor(2000);
        assertTrue(AdsManager.Instance().isInterReady());
    }

    @Test
    public void interstitialNotReadySendsError() {
        // Showing with nothing loaded still answers the native side, with a single error callback
        // once the looper runs.
        AdsManager.jniShowInterAd();
        runFor(400);
        assertEquals(1, countCalls("nativeInterCallback(4)"));
    }

    @Test
    public void rewardedVideoWatchedSendsSuccessAndNotReadySendsError() {
        AdsManager.jniShowVideoAd();
        runFor(400);
        assertEquals(1, countCalls("nativeVideoCallback(4)"));

        runFor(4000);
        assertTrue(AdsManager.jniIsVideoReady());
        AdsManager.jniShowVideoAd();
        runFor(400);
        assertEquals(1, countCalls("nativeVideoCallback(1)"));
        assertFalse(AdsManager.jniIsVideoReady());
    }

    @Test
    public void videoCloseIsSuccessOnlyRightAfterTheReward() {
        AdsManager ads = AdsManager.Instance();
        // A hide with no reward before it yields nativeVideoCallback(3). In the direct calls
        // below, only the first CLOSED after REWARDED yields 1; the second CLOSED yields 3 again,
        // so each reward counts for one close only.
        ads.mVideoListener.onAdDisplayed(AD);
        ads.mVideoListener.onAdHidden(AD);
        runFor(400);
        assertEquals(1, countCalls("nativeVideoCallback(3)"));

        ads.handleVideoState(Config.State.REWARDED);
        ads.handleVideoState(Config.State.CLOSED);
        ads.handleVideoState(Config.State.CLOSED);
        runFor(400);
        assertEquals(1, countCalls("nativeVideoCallback(1)"));
        assertEquals(2, countCalls("nativeVideoCallback(3)"));
    }

    @Test
    public void bannerShowsAtTheBottomUpdatesAndHides() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdsManager.jniShowBannerAd();
        // The banner is expected as the last child of the content frame, full width and anchored
        // bottom-centre.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof MaxAdView);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);
        runFor(100);
        // One banner update reaches the native side within 100 ms of showing.
        assertEquals(1, countCalls("nativeUpdateBanner()"));

        AdsManager.jniHideBannerAd();
        assertEquals(View.GONE, banner.getVisibility());
        // After the hide, two minutes of looper time bring no further update.
        runFor(120_000);
        assertEquals(1, countCalls("nativeUpdateBanner()"));

        int children = content.getChildCount();
        AdsManager.jniShowBannerAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Showing again makes the same view visible instead of adding a second child.
        assertEquals(children, content.getChildCount());
    }

    /**
     * Writes a private retry counter by reflection, which puts the back-off at a chosen step
     * without having to fail real loads.
     */
    private static void setRetry(String field, int value) throws ReflectiveOperationException {
        Field retry = AdsManager.class.getDeclaredField(field);
        retry.setAccessible(true);
        retry.setInt(AdsManager.Instance(), value);
    }

    @Test
    public void loadBackOffGrowsToItsCapAndResetsOnLoadAndClose() throws Exception {
        AdsManager ads = AdsManager.Instance();
        // Five seconds let the start-up loads finish, so the scheduled waits checked below come
        // only from these explicit calls.
        runFor(5000);
        // Each call schedules the next load one step further on: interstitial waits double from 2
        // s and stop at 128 s, e.g. the seventh and eighth calls both give 128.
        for (long wait : new long[]{2, 4, 8, 16, 32, 64, 128, 128}) {
            ads.loadInterAd();
            assertEquals(wait, lastScheduledWaitSeconds());
        }
        // Running far past the longest wait drains the scheduled loads before the next part
        // starts.
        runFor(300_000);
        // The video back-off starts one step higher, at 4 s, and reaches the same 128 s cap.
        for (long wait : new long[]{4, 8, 16, 32, 64, 128, 128}) {
            ads.loadVideoAd();
            assertEquals(wait, lastScheduledWaitSeconds());
        }
        runFor(300_000);

        // With the counter set deep into the back-off, closing the ad must bring the next wait
        // back to the first step: 2 s for interstitials and 4 s for video.
        setRetry("mIntersRetry", 6);
        ads.mIntersListener.onAdHidden(AD);
        assertEquals(2, lastScheduledWaitSeconds());
        runFor(300_000);
        setRetry("mVideoRetry", 6);
        ads.mVideoListener.onAdHidden(AD);
        assertEquals(4, lastScheduledWaitSeconds());
        runFor(300_000);

        // A successful load also resets the counter, so the next explicit load waits the first
        // step again.
        setRetry("mIntersRetry", 6);
        ads.mIntersListener.onAdLoaded(AD);
        ads.loadInterAd();
        assertEquals(2, lastScheduledWaitSeconds());
        setRetry("mVideoRetry", 6);
        ads.mVideoListener.onAdLoaded(AD);
        ads.loadVideoAd();
        assertEquals(4, lastScheduledWaitSeconds());
    }
}
