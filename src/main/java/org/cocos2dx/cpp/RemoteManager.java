/*
 * Loads Firebase Remote Config and hands its "ads_config" string to native game code. onInit sets
 * a 36000-second (10-hour) minimum fetch interval and XML defaults, then fetches and activates.
 * fetchAdsConfig reads the value and posts it to AdsManager.nativeFetchAdsCallback on the GL
 * thread. mFetched, shared by the fetch listener and fetchAdsConfig, lets the value reach native
 * code once, and once more after a fetch activates new values.
 */
package org.cocos2dx.cpp;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zg.solitaire.fish2.R;

public class RemoteManager extends ManagerHelper {
    private static final String TAG = "RemoteManager";

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private RemoteManager() {}

    private static class InstanceHolder {
        private static final RemoteManager INSTANCE = new RemoteManager();

        static RemoteManager get() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static RemoteManager Instance() {
        return InstanceHolder.get();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        onLog(TAG, "onActivityResult");
    }

    @Override
    public void onInit(AppActivity a) {
        super.onInit(a);
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(36000)
                    .build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_default);

            // ************************************
            // fetch remote config
            // ************************************
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(mActivity, new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> task) {
                            // Worked case: native code calls jniFetchAdsConfig before the fetch
                            // ends, gets the default or cached value, and mFetched becomes true.
                            // The fetch then reports updated = true, mFetched is cleared, and the
                            // new value is sent a second time. With updated = false, nothing more
                            // is sent.
                            if (task.isSuccessful()) {
                                boolean updated = task.getResult();
                                if (updated) {
                                    mFetched = false;
                                }
                                fetchAdsConfig();
                                onLog(TAG, "Fetch Success::" + updated + "mFetched:" + mFetched);

                            } else {
                                onLog(TAG, "Fetch Failed");
                            }
                        }
                    });

        } catch (Exception e) {
        }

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


    /**
     * True once ads_config has been sent to native code. It blocks repeat sends until a fetch
     * activates new values.
     */
    boolean mFetched = false;

    public void fetchAdsConfig() {
        if (mFirebaseRemoteConfig == null) {
            return;
        }

        if (mFetched) {
            return;
        }

        mFetched = true;
        try {
            // getString returns the active fetched value, or the in-app default when no fetched
            // value is active.
            String adsConfig = mFirebaseRemoteConfig.getString("ads_config");
            onLog(TAG, "fetchAdsConfig::" + adsConfig);
            runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    AdsManager.nativeFetchAdsCallback(adsConfig);
                }
            });
        } catch (Exception e) {
            onLog(TAG, "fetchRemoteConfig Exception");
        }

    }

    /**
     * Native entry point. Before onInit creates mFirebaseRemoteConfig, fetchAdsConfig returns
     * early without setting mFetched, so a later call can still send the value.
     */
    public static void jniFetchAdsConfig() {
        Instance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Instance().fetchAdsConfig();
            }
        });
    }

}
