/*
 * Hosts the game and passes each Android lifecycle callback to a fixed array of six managers, in
 * array order. Managers reach back through mHandler, a main-looper Handler that turns message
 * codes into AdsManager calls, so those calls run on the UI thread whatever thread posted them.
 * onCreate calls onInit on each manager only after super.onCreate has run, and onDestroy runs the
 * managers before super.onDestroy.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It starts the managers and forwards its lifecycle to each of them.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * StatsManager comes first: IapManager reports every purchase result to it.
     */
    private final ManagerHelper[] mManagers = new ManagerHelper[]{
            StatsManager.Instance(), AdsManager.Instance(), IapManager.Instance(),
            RemoteManager.Instance(), SocialManager.Instance(), FirestoreManager.Instance()
    };

    /**
     * Receives the messages the managers send with sendMsg and sendDelayMsg.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // For the two ad callbacks, msg.arg1 carries the result code; any other message code
            // falls to the default branch and is ignored.
            switch (msg.what) {
                case Config.Msg.VIDEO_CALLBACK:
                    AdsManager.Instance().onHandlerVideoCallback(msg.arg1);
                    break;
                case Config.Msg.INTERS_CALLBACK:
                    AdsManager.Instance().onHandlerInterCallback(msg.arg1);
                    break;
                case Config.Msg.UPDATE_BANNER:
                    AdsManager.Instance().onHandlerUpdateBanner();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in array order, so StatsManager is initialised before IapManager.
        for (ManagerHelper manager : mManagers) {
            manager.onInit(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ManagerHelper manager : mManagers) {
            manager.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (ManagerHelper manager : mManagers) {
            manager.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Managers are torn down before super.onDestroy, so each one still sees an activity that
        // has not been destroyed while it releases its resources.
        for (ManagerHelper manager : mManagers) {
            manager.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every manager receives every result, so each one must check requestCode itself to pick
        // out its own.
        for (ManagerHelper manager : mManagers) {
            manager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
