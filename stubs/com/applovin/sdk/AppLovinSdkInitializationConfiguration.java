/*
 * The SDK key, the context and the mediation provider are all dropped here.
 */
package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for AppLovin's initialization settings.
 */
public class AppLovinSdkInitializationConfiguration {
    private AppLovinSdkInitializationConfiguration() {
    }

    public static Builder builder(String sdkKey, Context context) {
        return new Builder();
    }

    public static class Builder {
        Builder() {
        }

        public Builder setMediationProvider(String mediationProvider) {
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration();
        }
    }
}
