/*
 * Plain stand-in for the AppLovin ad SDK, an ad service that is not rebuilt here: it starts at
 * once and serves no ads.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String provider) {
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // This calls back at once on the caller's thread, unlike AppLovin's start, which is
        // asynchronous.
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }
}
