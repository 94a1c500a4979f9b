/*
 * Singleton that takes native calls for login state, login and the review prompt, running login
 * and review through runOnUiThread. Its lifecycle hooks only log. As shown, isLoggedIn returns
 * false, and loginFb and showReview call nothing outside this class.
 */
package org.cocos2dx.cpp;

import android.content.Intent;

import java.util.Arrays;
import java.util.List;

public class SocialManager extends ManagerHelper {
    private static final String TAG = "SocialManager";

    private SocialManager() {}

    private static class InstanceHolder {
        /**
         * The JVM creates this holder, and so the single instance, on the first Instance() call.
         */
        private static final SocialManager INSTANCE = new SocialManager();

        static SocialManager get() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static SocialManager Instance() {
        return InstanceHolder.get();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        onLog(TAG, "onActivityResult");
    }

    @Override
    public void onInit(AppActivity a) {
        super.onInit(a);
    }

    @Override
    protected void onPause() {
        onLog(TAG, "onPause");
    }

    @Override
    protected void onResume() {
        onLog(TAG, "onResume");
    }

    @Override
    protected void onDestroy() {
        onLog(TAG, "onDestroy");
    }



    public void showReview() {

    }

    public boolean isLoggedIn() {
        return false;
    }

    public void loginFb() {
        List<String> permissions = Arrays.asList("public_profile", " user_friends");

    }

    /**
     * Runs on the calling native thread rather than the UI thread and returns isLoggedIn's result
     * directly.
     */
    public static boolean jniIsLoggedIn() {
        return Instance().isLoggedIn();
    }

    public static void jniLoginFb() {
        Instance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Instance().loginFb();
            }
        });
    }

    public static void jniShowReview() {
        Instance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Instance().showReview();
            }
        });
    }

}
