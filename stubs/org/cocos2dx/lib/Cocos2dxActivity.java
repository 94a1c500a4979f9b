package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the cocos2d-x engine's activity. There is no GL surface here, so the runnables that
 * the game hands to the GL thread are queued, in order, on the main looper.
 */
public class Cocos2dxActivity extends Activity {
    private final Handler mGLHandler = new Handler(Looper.getMainLooper());

    public void runOnGLThread(Runnable runnable) {
        mGLHandler.post(runnable);
    }
}
