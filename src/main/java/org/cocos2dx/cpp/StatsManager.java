/*
 * Turns game-side statistics calls into Firebase Analytics events. Each static jni method forwards
 * its arguments to the matching instance method on one lazily created StatsManager. That method
 * builds a Bundle from the keys in Param and logs it under a name taken from Event, from a
 * literal, or built from its arguments. onInit must run before any stats method, because it is the
 * only place the FirebaseAnalytics handle is set. statsDay also stores its attr argument in a
 * field that statsIap attaches to every purchase event, so purchases carry the attr from the most
 * recent statsDay call.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class StatsManager extends ManagerHelper {
    public static final String TAG = "StatsManager";

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first initialized, which happens on
     * the first get call. JVM class initialization runs once, so concurrent first callers still
     * share one object.
     */
    private static class InstanceHolder {
        private static final StatsManager INSTANCE = new StatsManager();

        static StatsManager get() {
            return INSTANCE;
        }
    }

    /**
     * Every jni method goes through here, so they all share one instance and with it the same
     * analytics handle and stored attr field.
     */
    public static StatsManager Instance() {
        return InstanceHolder.get();
    }

    /**
     * The forwarders keep argument order. For example, shopItemId arrives as the z_name of
     * event_animal.
     */
    public static void jniStatsAnimal(String shopItemId) {
        Instance().statsAnimal(shopItemId);
    }

    public static void jniStatsChallenge(int index) {
        Instance().statsChallenge(index);
    }

    /**
     * statsDailyTask writes no log line, so these calls show up only in analytics and not in the
     * local log.
     */
    public static void jniStatsDailyTask(int day, String attr) {
        Instance().statsDailyTask(day, attr);
    }

    /**
     * Arguments are passed by position into statsDay: videoLevel becomes attr, level becomes
     * passLevel and level2 becomes unlockLevel.
     */
    public static void jniStatsDay(int day, int gem, int gold, String videoLevel, int level, int level2) {
        Instance().statsDay(day, gem, gold, videoLevel, level, level2);
    }

    /**
     * The boolean only picks the event name in statsDeco; both cases send the same bundle.
     */
    public static void jniStatsDeco(String shopItemId, boolean sell) {
        Instance().statsDeco(shopItemId, sell);
    }

    public static void jniStatsEvent(String name, int index, int day) {
        Instance().statsEvent(name, index, day);
    }

    public static void jniStatsFeedback(String value) {
        Instance().statsFeedback(value);
    }

    public static void jniStatsFirstDay(int level) {
        Instance().statsFirstDay(level);
    }

    public static void jniStatsFirstPay(int day, int level) {
        Instance().statsFirstPay(day, level);
    }

    public static void jniStatsFree(int index, String attr) {
        Instance().statsFree(index, attr);
    }

    public static void jniStatsGame(int level, int mode, String attr) {
        Instance().statsGame(level, mode, attr);
    }

    public static void jniStatsHint(boolean enable, String attr) {
        Instance().statsHint(enable, attr);
    }

    public static void jniStatsIap(String shopItemId, int state, String msg) {
        Instance().statsIap(shopItemId, state, msg);
    }

    public static void jniStatsLevel(int level, int day) {
        Instance().statsLevel(level, day);
    }

    public static void jniStatsLucky(int index) {
        Instance().statsLucky(index);
    }

    public static void jniStatsOc(int index, String attr, int day) {
        Instance().statsOc(index, attr, day);
    }

    public static void jniStatsOcean(String name, int day) {
        Instance().statsOcean(name, day);
    }

    public static void jniStatsOp(int index, String attr, int day) {
        Instance().statsOp(index, attr, day);
    }

    public static void jniStatsRare(int day) {
        Instance().statsRare(day);
    }

    /**
     * state is matched against Config.State values in statsRate. Unmatched values are still
     * logged, without a state.
     */
    public static void jniStatsRate(int state) {
        Instance().statsRate(state);
    }

    public static void jniStatsRescue(String name, String attr) {
        Instance().statsRescue(name, attr);
    }

    /**
     * eventName is passed straight through as the Firebase event name, so it must meet Firebase's
     * event naming rules.
     */
    public static void jniStatsSet(String eventName, boolean enable) {
        Instance().statsSet(eventName, enable);
    }

    public static void jniStatsSupply(int index, String attr) {
        Instance().statsSupply(index, attr);
    }

    /**
     * Resolves to the statsTheme(String) overload by argument type, so the id is sent unchanged
     * rather than as theme_N.
     */
    public static void jniStatsTheme(String shopItemId) {
        Instance().statsTheme(shopItemId);
    }

    public static void jniStatsUpdate(int version) {
        Instance().statsUpdate(version);
    }

    public static void jniStatsVideo(int state, String name, String attr) {
        Instance().statsVideo(state, name, attr);
    }

    /**
     * Private so that the holder's INSTANCE is the only object of this class.
     */
    private StatsManager() {
    }

    @Override
    public void onInit(AppActivity app) {
        super.onInit(app);
        onLog(TAG, "onInit");
        // Set only here. Every stats method dereferences this field, so calling one before onInit
        // throws NullPointerException.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(app);
    }

    /**
     * These lifecycle callbacks only write log lines and do nothing to analytics state.
     */
    @Override
    protected void onPause() {
        onLog(TAG, "onPause");
    }

    @Override
    protected void onResume() {
        onLog(TAG, "onResume");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        onLog(TAG, "onActivityResult");
    }

    @Override
    protected void onDestroy() {
        onLog(TAG, "onDestroy");
    }

    public void statsAnimal(String name) {
        onLog(TAG, "statsAnimal::name::" + name);
        Bundle params = new Bundle();
        params.putString(Param.NAME, name);
        mFirebaseAnalytics.logEvent(Event.ANIMAL, params);
    }

    public void statsChallenge(int index) {
        onLog(TAG, "statsChallenge::index::" + index);
        Bundle params = new Bundle();
        // The index is sent as text with a prefix: index 3 gives z_name L-3.
        params.putString(Param.NAME, "L-" + index);
        mFirebaseAnalytics.logEvent(Event.CHALLENGE, params);
    }

    public void statsDailyTask(int day, String attr) {
        Bundle params = new Bundle();
        params.putString(Param.NAME, "L-" + day);
        params.putString(Param.ATTR, attr);
        mFirebaseAnalytics.logEvent(Event.DAILY_TASK, params);
    }

    /**
     * Holds the most recent attr passed to statsDay and is read by statsIap. It stays N until the
     * first statsDay call.
     */
    private String attr = "N";

    public void statsDay(int day, int gem, int gold, String attr, int passLevel, int unlockLevel) {
        onLog(TAG, "statsDay::" + day + "attr::" + attr);
        Bundle params = new Bundle();
        // Stored before the event is sent, so the next statsIap call tags the purchase with this
        // value.
        this.attr = attr;
        params.putString(Param.ATTR, attr);
        // gold is sent raw under z_amount and again as a bucket label under v_gold. gem is sent
        // the same way, under z_gem and v_gem.
        params.putInt(Param.AMOUNT, gold);
        params.putInt(Param.GEM, gem);
        params.putInt(Param.PASS_LEVEL, passLevel);

        // The first matching upper bound wins, so each label covers the range from the previous
        // bound up to its own. gold 750 fails <500 and gets GOLD<1000. Negatives get GOLD<500, and
        // exactly 50000 gets GOLD>50000.
        if (gold < 500) {
            params.putString(Param.GOLD_VALUE, "GOLD<500");
        } else if (gold < 1000) {
            params.putString(Param.GOLD_VALUE, "GOLD<1000");
        } else if (gold < 2000) {
            params.putString(Param.GOLD_VALUE, "GOLD<2000");
        } else if (gold < 5000) {
            params.putString(Param.GOLD_VALUE, "GOLD<5000");
        } else if (gold < 10000) {
            params.putString(Param.GOLD_VALUE, "GOLD<10000");
        } else if (gold < 20000) {
            params.putString(Param.GOLD_VALUE, "GOLD<20000");
        } else if (gold < 50000) {
            params.putString(Param.GOLD_VALUE, "GOLD<50000");
        } else {
            params.putString(Param.GOLD_VALUE, "GOLD>50000");
        }

        // Same first-match scheme as gold. gem 300 fails <300 and gets GEM<500; 5000 and above get
        // GEM>5000.
        if (gem < 50) {
            params.putString(Param.GEM_VALUE, "GEM<50");
        } else if (gem < 100) {
            params.putString(Param.GEM_VALUE, "GEM<100");
        } else if (gem < 200) {
            params.putString(Param.GEM_VALUE, "GEM<200");
        } else if (gem < 300) {
            params.putString(Param.GEM_VALUE, "GEM<300");
        } else if (gem < 500) {
            params.putString(Param.GEM_VALUE, "GEM<500");
        } else if (gem < 1000) {
            params.putString(Param.GEM_VALUE, "GEM<1000");
        } else if (gem < 2000) {
            params.putString(Param.GEM_VALUE, "GEM<2000");
        } else if (gem < 5000) {
            params.putString(Param.GEM_VALUE, "GEM<5000");
        } else {
            params.putString(Param.GEM_VALUE, "GEM>5000");
        }

        // Zero has its own label. Any other value below 5, including negatives, gets PASS<5.
        // passLevel 12 traces to PASS<20, and exactly 50 gets PASS>50.
        if (passLevel == 0) {
            params.putString(Param.PASS_INFO, "PASS-0");
        } else if (passLevel < 5) {
            params.putString(Param.PASS_INFO, "PASS<5");
        } else if (passLevel < 10) {
            params.putString(Param.PASS_INFO, "PASS<10");
        } else if (passLevel < 20) {
            params.putString(Param.PASS_INFO, "PASS<20");
        } else if (passLevel < 30) {
            params.putString(Param.PASS_INFO, "PASS<30");
        } else if (passLevel < 50) {
            params.putString(Param.PASS_INFO, "PASS<50");
        } else {
            params.putString(Param.PASS_INFO, "PASS>50");
        }

        // unlockLevel is sent as the raw int without a bucket label.
        params.putInt(Param.UNLOCK_LEVEL, unlockLevel);
        // The event name carries the day number, for example day 3 logs "day_3".
        mFirebaseAnalytics.logEvent("day_" + day, params);
    }

    public void statsDeco(String name, boolean sell) {
        onLog(TAG, "statsDeco::key::" + name);
        Bundle params = new Bundle();
        params.putString(Param.NAME, name);

        if (sell) {
            mFirebaseAnalytics.logEvent(Event.DECO_SELL, params);
        } else {
            mFirebaseAnalytics.logEvent(Event.DECO_BUY, params);
        }
    }

    public void statsEvent(String name, int index, int day) {
        onLog(TAG, "statsEvent::key::" + name);
        Bundle params = new Bundle();

        // -1 is the sentinel. Any other value, including 0, logs "rescue_ok_" with name appended
        // directly and the day as an int. -1 logs "event_rescue" with name appended directly, and
        // index is sent as a string.
        if (day != -1) {
            params.putInt(Param.DAY_INT, day);
            mFirebaseAnalytics.logEvent(Event.RESCUE_OK + name, params);
        } else {
            params.putString(Param.NAME, index + "");
            mFirebaseAnalytics.logEvent(Event.RESCUE + name, params);
        }
    }

    public void statsFeedback(String key) {
        onLog(TAG, "statsFeedback::key::" + key);
        Bundle params = new Bundle();
        params.putString(Param.NAME, key);
        // key travels in z_name under event_feedback.
        mFirebaseAnalytics.logEvent(Event.Feedback, params);
    }

    public void statsFirstDay(int level) {
        onLog(TAG, "statsFirstDay::level::" + level);
        Bundle params = new Bundle();
        // The level becomes a text label: level 5 sends z_value level_5.
        params.putString(Param.VALUE, "level_" + level);
        mFirebaseAnalytics.logEvent(Event.FIRST_DAY, params);
    }

    public void statsFirstPay(int day, int level) {
        onLog(TAG, "statsFirstPay::level::" + level);
        Bundle params = new Bundle();
        // day goes as an int and level as text in z_msg. Day 2 with level 9 sends i_day 2 and
        // z_msg level_9.
        params.putInt(Param.DAY_INT, day);
        params.putString(Param.MSG, "level_" + level);
        mFirebaseAnalytics.logEvent(Event.FIRST_PAY, params);
    }

    public void statsFree(int index, String attr) {
        onLog(TAG, "statsFree::index::" + index);
        Bundle params = new Bundle();
        // index 3 gives z_name Index-3, and attr is sent alongside unchanged.
        params.putString(Param.NAME, "Index-" + index);
        params.putString(Param.ATTR, attr);
        mFirebaseAnalytics.logEvent(Event.FREE, params);
    }

    /**
     * mode selects the event: 0 easy, 1 normal, 2 hard, 3 crazy. Any other value, including
     * negatives, goes to game_crazy5. level becomes the name, for example 7 gives "lvl_7".
     */
    public void statsGame(int level, int mode, String attr) {
        onLog(TAG, "statsGame::level::" + level + "::revive::" + mode + "::attr::" + attr);
        Bundle params = new Bundle();
        params.putString(Param.NAME, "lvl_" + level);
        params.putString(Param.ATTR, attr);

        switch (mode) {
            case 1:
                mFirebaseAnalytics.logEvent(Event.GAME_NORMAL, params);
                break;
            case 2:
                mFirebaseAnalytics.logEvent(Event.GAME_HARD, params);
                break;
            case 3:
                mFirebaseAnalytics.logEvent(Event.GAME_CRAZY, params);
                break;
            case 0:
                mFirebaseAnalytics.logEvent(Event.GAME_EASY, params);
                break;
            default:
                mFirebaseAnalytics.logEvent(Event.GAME_CRAZY5, params);
                break;
        }
    }

    public void statsHint(boolean enable, String attr) {
        onLog(TAG, "statsHint::attr::" + attr);
        Bundle params = new Bundle();

        // The flag is stored as the text true or false, not as a boolean bundle value.
        if (enable) {
            params.putString(Param.NAME, "true");
        } else {
            params.putString(Param.NAME, "false");
        }

        params.putString(Param.ATTR, attr);
        // The event name here is a literal rather than a constant from Event.
        mFirebaseAnalytics.logEvent("hint", params);
    }

    public void statsIap(String key, int state, String msg) {
        onLog(TAG, "statsIap::key::" + key + "::state::" + state + "::msg::" + msg);
        // Any state other than SUCCESS or FAILED is logged as the in-progress pay event.
        String eventName = Event.IAP_PROCESS;
        Bundle params = new Bundle();

        switch (state) {
            case Config.State.SUCCESS:
                eventName = Event.IAP_SUCCESS;
                break;
            case Config.State.FAILED:
                eventName = Event.IAP_FAILED;
                break;
        }

        onLog(TAG, "statsIap::" + eventName);
        params.putString(Param.NAME, key);
        params.putString(Param.MSG, msg);
        // attr here is the field last set by statsDay, not an argument of this method. Before any
        // statsDay call it is N.
        params.putString(Param.ATTR, attr);
        mFirebaseAnalytics.logEvent(eventName, params);
    }

    public void statsLevel(int level, int day) {
        Bundle params = new Bundle();
        params.putInt(Param.DAY_INT, day);
        params.putString(Param.DAY, "day-" + day);
        // Both values are appended. level 12 with day 4 logs "level_12" with i_day 4 and z_day
        // "day-4".
        mFirebaseAnalytics.logEvent(Event.LEVEL + level, params);
    }

    public void statsLucky(int index) {
        onLog(TAG, "statsLucky::index::" + index);
        Bundle params = new Bundle();
        params.putString(Param.NAME, "L-" + index);
        mFirebaseAnalytics.logEvent(Event.LUCKY, params);
    }

    /**
     * Uses the same -1 sentinel as statsEvent but with fixed event names. Any day other than -1
     * logs event_collect_ok with i_day. A day of -1 logs event_collect with the index as text in
     * z_name. attr is sent in both cases.
     */
    public void statsOc(int index, String attr, int day) {
        onLog(TAG, "statsOc::index::" + index + "attr::" + attr);
        Bundle params = new Bundle();
        params.putString(Param.ATTR, attr);

        if (day != -1) {
            params.putInt(Param.DAY_INT, day);
            mFirebaseAnalytics.logEvent(Event.OCEAN_COLLECT_OK, params);
        } else {
            params.putString(Param.NAME, index + "");
            mFirebaseAnalytics.logEvent(Event.OCEAN_COLLECT, params);
        }
    }

    /**
     * name becomes the event name itself, so it must be a valid Firebase event name. The day is
     * sent twice: as an int in i_day and as text day-N in z_day.
     */
    public void statsOcean(String name, int day) {
        onLog(TAG, "statsOcean::" + name + "::day::" + day);
        Bundle params = new Bundle();
        params.putInt(Param.DAY_INT, day);
        params.putString(Param.DAY, "day-" + day);
        mFirebaseAnalytics.logEvent(name, params);
    }

    /**
     * Mirrors statsOc, using event_pass_ok when day is not -1 and event_pass with the index in
     * z_name when it is.
     */
    public void statsOp(int index, String attr, int day) {
        onLog(TAG, "statsOp::index::" + index + "attr::" + attr);
        Bundle params = new Bundle();
        params.putString(Param.ATTR, attr);

        if (day != -1) {
            params.putInt(Param.DAY_INT, day);
            mFirebaseAnalytics.logEvent(Event.OCEAN_PASS_OK, params);
        } else {
            params.putString(Param.NAME, index + "");
            mFirebaseAnalytics.logEvent(Event.OCEAN_PASS, params);
        }
    }

    public void statsRare(int day) {
        onLog(TAG, "statsRare::day::" + day);
        Bundle params = new Bundle();
        // Only the day is sent, as an int, with no name or attr.
        params.putInt(Param.DAY_INT, day);
        mFirebaseAnalytics.logEvent(Event.Rare, params);
    }

    public void statsRate(int state) {
        onLog(TAG, "statsRate::" + state);
        Bundle params = new Bundle();

        // States other than SUCCESS, FAILED, CANCEL and REWARDED still log the event, but without a
        // state parameter.
        switch (state) {
            case Config.State.SUCCESS:
                params.putString(Param.STATE, "success");
                break;
            case Config.State.FAILED:
                params.putString(Param.STATE, "failed");
                break;
            case Config.State.CANCEL:
                params.putString(Param.STATE, "cancel");
                break;
            case Config.State.REWARDED:
                params.putString(Param.STATE, "reward");
                break;
        }

        mFirebaseAnalytics.logEvent(Event.RATE, params);
    }

    /**
     * Logs the same event name as the -1 branch of statsEvent. Here, though, name travels in
     * z_name instead of being appended to the event name, and attr is included.
     */
    public void statsRescue(String name, String attr) {
        Bundle params = new Bundle();
        params.putString(Param.NAME, name);
        params.putString(Param.ATTR, attr);
        mFirebaseAnalytics.logEvent(Event.RESCUE, params);
    }

    /**
     * The caller picks the event name, and the flag becomes z_name on or off. This differs from
     * statsHint, which sends true or false.
     */
    public void statsSet(String name, boolean enable) {
        Bundle params = new Bundle();

        if (enable) {
            params.putString(Param.NAME, "on");
        } else {
            params.putString(Param.NAME, "off");
        }

        mFirebaseAnalytics.logEvent(name, params);
    }

    public void statsSupply(int index, String attr) {
        onLog(TAG, "statsSupply::index::" + index);
        Bundle params = new Bundle();
        // index 2 gives z_name S-2.
        params.putString(Param.NAME, "S-" + index);
        params.putString(Param.ATTR, attr);
        mFirebaseAnalytics.logEvent(Event.SUPPLY, params);
    }

    /**
     * Int overload: index 4 gives z_name theme_4. The String overload below sends its name
     * unchanged to the same event_theme event.
     */
    public void statsTheme(int index) {
        onLog(TAG, "statsTheme::index::" + index);
        Bundle params = new Bundle();
        params.putString(Param.NAME, "theme_" + index);
        mFirebaseAnalytics.logEvent(Event.THEME, params);
    }

    public void statsUpdate(int version) {
        Bundle params = new Bundle();
        // The version is sent as text with a prefix: version 12 gives version-12.
        params.putString(Param.NAME, "version-" + version);
        mFirebaseAnalytics.logEvent(Event.UPDATE, params);
    }

    public void statsVideo(int state, String name, String attr) {
        onLog(TAG, "statsVideo::name::" + name + "::state::" + state + "attr::" + attr);
        Bundle params = new Bundle();
        String stateName;
        // Unknown states send an empty state string. NULL sends the literal text "null", not a
        // missing value.
        switch (state) {
            case Config.State.SUCCESS:
                stateName = "success";
                break;
            case Config.State.FAILED:
                stateName = "failed";
                break;
            case Config.State.CANCEL:
                stateName = "cancel";
                break;
            case Config.State.SHOW:
                stateName = "show";
                break;
            case Config.State.NULL:
                stateName = "null";
                break;
            default:
                stateName = "";
                break;
        }

        // attr here is the argument, unlike statsIap, which sends the stored field.
        params.putString(Param.NAME, name);
        params.putString(Param.STATE, stateName);
        params.putString(Param.ATTR, attr);
        mFirebaseAnalytics.logEvent(Event.VIDEO, params);
    }

    public void statsTheme(String name) {
        onLog(TAG, "statsTheme::name::" + name);
        Bundle params = new Bundle();
        params.putString(Param.NAME, name);
        mFirebaseAnalytics.logEvent(Event.THEME, params);
    }

    /**
     * Null until onInit assigns it, and never reassigned afterwards.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Bundle keys shared by the stats methods. DAY and DAY_INT carry the same day as text and as
     * int in some events. Renaming a key changes the parameter name on every event logged after
     * the change.
     */
    public final class Param {
        // keys
        public static final String AMOUNT = "z_amount";
        public static final String CHANNEL = "z_channel";
        public static final String ITEMS = "items";
        public static final String ID = "z_id";
        public static final String NAME = "z_name";
        public static final String TYPE = "z_type";
        public static final String SCORE = "z_score";
        public static final String VALUE = "z_value";
        public static final String STATE = "z_state";
        public static final String MSG = "z_msg";
        public static final String DAY = "z_day";
        public static final String DAY_INT = "i_day";
        public static final String PASS_INFO = "pass_info";
        public static final String GOLD_VALUE = "v_gold";
        public static final String GEM_VALUE = "v_gem";
        public static final String ATTR = "z_attr";
        public static final String PASS_LEVEL = "pass_level";
        public static final String UNLOCK_LEVEL = "unlock_level";
        public static final String GEM = "z_gem";
        public static final String PAY_USER = "pay_user";
    }

    /**
     * Event names passed to logEvent. LEVEL and RESCUE_OK end in an underscore because statsLevel
     * and statsEvent append a level or name to them. RESCUE is used alone by statsRescue and as a
     * prefix by statsEvent.
     */
    public final class Event {
        // event
        public static final String CHALLENGE = "event_challenge";
        public static final String FREE = "event_free";
        public static final String DAILY_TASK = "event_daily_task";
        public static final String LUCKY = "event_lucky";
        public static final String SUPPLY = "event_supply";
        public static final String THEME = "event_theme";
        public static final String UPDATE = "event_update";
        public static final String VIDEO = "event_video";
        public static final String RATE = "event_rate";
        public static final String TASK = "event_task";
        public static final String FIRST_PAY = "event_first_pay";
        public static final String DAY_STATS = "event_day_";
        public static final String DECO_BUY = "event_deco_buy";
        public static final String DECO_SELL = "event_deco_sell";
        public static final String SCHOOL = "event_school_make";
        public static final String FIRST_DAY = "first_day";
        public static final String LEVEL = "level_";
        public static final String DAILY = "event_daily";
        public static final String ADS = "ads";
        public static final String ITEM = "event_item";
        public static final String ANIMAL = "event_animal";
        public static final String Feedback = "event_feedback";
        public static final String IAP = "event_iap";
        public static final String ONLINE = "event_online";
        public static final String IAP_PROCESS = "event_iap_pay";
        public static final String IAP_SUCCESS = "event_iap_success";
        public static final String IAP_FAILED = "event_iap_failed";
        public static final String RESCUE = "event_rescue";
        public static final String RESCUE_OK = "rescue_ok_";
        public static final String OCEAN_COLLECT = "event_collect";
        public static final String OCEAN_COLLECT_OK = "event_collect_ok";
        public static final String OCEAN_PASS = "event_pass";
        public static final String OCEAN_PASS_OK = "event_pass_ok";
        public static final String GAME_EASY = "game_easy";
        public static final String GAME_NORMAL = "game_normal";
        public static final String GAME_HARD = "game_hard";
        public static final String GAME_CRAZY = "game_crazy";
        public static final String GAME_CRAZY5 = "game_crazy5";
        public static final String GOOGLE_SERVICES = "event_google_services";
        public static final String REMOTE_CONFIG = "event_remote_config";
        public static final String MORE_GAME = "event_more_game";
        public static final String Rare = "event_rare";
        public static final String VIEW_PAY = "event_view_pay";
    }
}
