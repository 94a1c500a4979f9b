/*
 * Checks the analytics events StatsManager logs for each native entry point, reading the event
 * name and Bundle parameters back from FirebaseAnalytics.EVENTS. Most tests pin how a number
 * becomes a name or a bucket label, including the edges where the label changes and the sentinel
 * values that switch an event to another name.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StatsTest extends AppTestBase {
    private static Pair<String, Bundle> lastEvent() {
        return FirebaseAnalytics.EVENTS.get(FirebaseAnalytics.EVENTS.size() - 1);
    }

    private static String lastParam(String key) {
        return lastEvent().second.getString(key);
    }

    @Test
    public void jniStatsDayLogsTheDayWithItsBuckets() {
        // Gold 2500 falls in GOLD<5000, gem 120 in GEM<200 and pass level 7 in PASS<10, while the
        // raw values are also kept as integers.
        StatsManager.jniStatsDay(3, 120, 2500, "V1", 7, 8);

        assertEquals("day_3", lastEvent().first);
        Bundle params = lastEvent().second;
        assertEquals("V1", params.getString("z_attr"));
        assertEquals(2500, params.getInt("z_amount"));
        assertEquals(120, params.getInt("z_gem"));
        assertEquals(7, params.getInt("pass_level"));
        assertEquals(8, params.getInt("unlock_level"));
        assertEquals("GOLD<5000", params.getString("v_gold"));
        assertEquals("GEM<200", params.getString("v_gem"));
        assertEquals("PASS<10", params.getString("pass_info"));
    }

    @Test
    public void statsDayBucketEdges() {
        StatsManager stats = StatsManager.Instance();
        // Each pair holds an input and the index of its expected label. The lower bound of a
        // bucket is inclusive, e.g. 499 gold gives GOLD<500 and 500 gives GOLD<1000. A negative
        // amount falls in the first bucket, and 50000 or more in the last.
        int[][] goldCases = {{-1, 0}, {499, 0}, {500, 1}, {49999, 6}, {50000, 7}};
        String[] gold = {"GOLD<500", "GOLD<1000", "GOLD<2000", "GOLD<5000", "GOLD<10000", "GOLD<20000", "GOLD<50000", "GOLD>50000"};
        for (int[] c : goldCases) {
            stats.statsDay(1, 0, c[0], "a", 0, 0);
            assertEquals(gold[c[1]], lastParam("v_gold"));
        }
        int[][] gemCases = {{0, 0}, {49, 0}, {50, 1}, {4999, 7}, {5000, 8}};
        String[] gem = {"GEM<50", "GEM<100", "GEM<200", "GEM<300", "GEM<500", "GEM<1000", "GEM<2000", "GEM<5000", "GEM>5000"};
        for (int[] c : gemCases) {
            stats.statsDay(1, c[0], 0, "a", 0, 0);
            assertEquals(gem[c[1]], lastParam("v_gem"));
        }
        // Pass level 0 has its own PASS-0 label, while -1 falls in PASS<5 together with levels 1
        // to 4.
        int[][] passCases = {{0, 0}, {-1, 1}, {4, 1}, {5, 2}, {49, 5}, {50, 6}};
        String[] pass = {"PASS-0", "PASS<5", "PASS<10", "PASS<20", "PASS<30", "PASS<50", "PASS>50"};
        for (int[] c : passCases) {
            stats.statsDay(1, 0, 0, "a", c[0], 0);
            assertEquals(pass[c[1]], lastParam("pass_info"));
        }
    }

    @Test
    public void jniStatsGameNamesTheEventByMode() {
        String[] names = {"game_crazy5", "game_easy", "game_normal", "game_hard", "game_crazy", "game_crazy5"};
        // Modes 0 to 3 give easy, normal, hard and crazy; both tested values outside that range,
        // -1 and 4, give game_crazy5. The level is sent as lvl_ followed by its number.
        for (int mode = -1; mode <= 4; mode++) {
            StatsManager.jniStatsGame(7, mode, "a");
            assertEquals(names[mode + 1], lastEvent().first);
            assertEquals("lvl_7", lastParam("z_name"));
        }
    }

    @Test
    public void minusOneDayIsTheSentinelOfEventOcAndOp() {
        // A day of -1 logs the start event with the number as a string in z_name. Any other day
        // logs the completion event carrying i_day, and for Oc the completion leaves z_name out.
        StatsManager.jniStatsEvent("_boat", 5, -1);
        assertEquals("event_rescue_boat", lastEvent().first);
        assertEquals("5", lastParam("z_name"));
        StatsManager.jniStatsEvent("_boat", 5, 0);
        assertEquals("rescue_ok__boat", lastEvent().first);
        assertEquals(0, lastEvent().second.getInt("i_day", -1));

        StatsManager.jniStatsOc(4, "a", -1);
        assertEquals("event_collect", lastEvent().first);
        assertEquals("4", lastParam("z_name"));
        StatsManager.jniStatsOc(4, "a", 0);
        assertEquals("event_collect_ok", lastEvent().first);
        assertFalse(lastEvent().second.containsKey("z_name"));

        StatsManager.jniStatsOp(4, "a", -1);
        assertEquals("event_pass", lastEvent().first);
        StatsManager.jniStatsOp(4, "a", 2);
        assertEquals("event_pass_ok", lastEvent().first);
        assertEquals(2, lastEvent().second.getInt("i_day"));
    }

    @Test
    public void rateAndVideoStateNames() {
        // Rate state 5 leaves z_state unset and 18 gives reward, while for video 19 gives the
        // string null and 18 an empty string, so the two methods map the same states differently.
        int[] rateStates = {1, 2, 3, 18, 5};
        String[] rateNames = {"success", "failed", "cancel", "reward", null};
        for (int i = 0; i < rateStates.length; i++) {
            StatsManager.jniStatsRate(rateStates[i]);
            assertEquals("event_rate", lastEvent().first);
            assertEquals(rateNames[i], lastParam("z_state"));
        }
        int[] videoStates = {1, 2, 3, 15, 19, 18};
        String[] videoNames = {"success", "failed", "cancel", "show", "null", ""};
        for (int i = 0; i < videoStates.length; i++) {
            StatsManager.jniStatsVideo(videoStates[i], "spin", "a");
            assertEquals("event_video", lastEvent().first);
            assertEquals(videoNames[i], lastParam("z_state"));
        }
    }

    @Test
    public void iapEventFollowsTheStateAndCarriesTheLastDayAttr() {
        // The day event stores its attribute, V9 here, and every later IAP event carries it;
        // states 0 and 3 both log event_iap_pay.
        StatsManager.jniStatsDay(2, 0, 0, "V9", 0, 0);
        String[] events = {"event_iap_pay", "event_iap_success", "event_iap_failed", "event_iap_pay"};
        for (int state = 0; state <= 3; state++) {
            StatsManager.jniStatsIap("sku", state, "m");
            assertEquals(events[state], lastEvent().first);
            assertEquals("V9", lastParam("z_attr"));
            assertEquals("sku", lastParam("z_name"));
        }
    }

    @Test
    public void everyEntryPointLogsItsEvent() {
        StatsManager.jniStatsAnimal("cat");
        StatsManager.jniStatsChallenge(1);
        StatsManager.jniStatsDailyTask(1, "a");
        StatsManager.jniStatsDay(3, 0, 0, "a", 0, 0);
        StatsManager.jniStatsDeco("d", true);
        StatsManager.jniStatsEvent("_x", 1, -1);
        StatsManager.jniStatsFeedback("f");
        StatsManager.jniStatsFirstDay(1);
        StatsManager.jniStatsFirstPay(1, 2);
        StatsManager.jniStatsFree(1, "a");
        StatsManager.jniStatsGame(7, 1, "a");
        StatsManager.jniStatsHint(true, "a");
        StatsManager.jniStatsIap("sku", 1, "ok");
        StatsManager.jniStatsLevel(12, 4);
        StatsManager.jniStatsLucky(1);
        StatsManager.jniStatsOc(1, "a", 2);
        StatsManager.jniStatsOcean("ocean_open", 2);
        StatsManager.jniStatsOp(1, "a", 2);
        StatsManager.jniStatsRare(2);
        StatsManager.jniStatsRate(1);
        StatsManager.jniStatsRescue("r", "a");
        StatsManager.jniStatsSet("sound", false);
        StatsManager.jniStatsSupply(1, "a");
        StatsManager.jniStatsTheme("ocean_2");
        assertEquals("ocean_2", lastParam("z_name"));
        StatsManager.jniStatsUpdate(5);
        StatsManager.jniStatsVideo(1, "spin", "a");

        List<String> names = new ArrayList<>();
        for (Pair<String, Bundle> event : FirebaseAnalytics.EVENTS) {
            names.add(event.first);
        }
        assertEquals(Arrays.asList("event_animal", "event_challenge", "event_daily_task", "day_3",
                "event_deco_sell", "event_rescue_x", "event_feedback", "first_day", "event_first_pay",
                "event_free", "game_normal", "hint", "event_iap_success", "level_12", "event_lucky",
                "event_collect_ok", "ocean_open", "event_pass_ok", "event_rare", "event_rate",
                "event_rescue", "sound", "event_supply", "event_theme", "event_update", "event_video"), names);
    }
}
