package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's ad consent through Google's User Messaging Platform.
 */
public class AdsConsentManager {
    private static AdsConsentManager instance;
    private final ConsentInformation consentInformation;

    /**
     * Called once consent gathering has finished; error is null when all went well.
     */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    private AdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static synchronized AdsConsentManager obtainInstance(Context context) {
        if (instance == null) {
            instance = new AdsConsentManager(context);
        }
        return instance;
    }

    /**
     * Updates the consent information, then loads and shows the consent form if one is required.
     */
    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }
}
