package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Message;

/**
 * Base class of the managers. AppActivity hands itself to onInit and forwards its lifecycle here.
 */
public class ManagerHelper {
    protected AppActivity mActivity;

    public void onInit(AppActivity activity) {
        mActivity = activity;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void onDestroy() {
    }

    protected void onPause() {
    }

    protected void onResume() {
    }

    protected void onLog(String tag, String msg) {
        Config.onLog(tag, msg);
    }

    public void runOnUiThread(Runnable runnable) {
        mActivity.runOnUiThread(runnable);
    }

    /**
     * Native callbacks must run on the engine's GL thread.
     */
    public void runOnGLThread(Runnable runnable) {
        mActivity.runOnGLThread(runnable);
    }

    public void sendMsg(int what) {
        mActivity.mHandler.sendEmptyMessage(what);
    }

    public void sendDelayMsg(Message msg, long delayMs) {
        mActivity.mHandler.sendMessageDelayed(msg, delayMs);
    }
}
