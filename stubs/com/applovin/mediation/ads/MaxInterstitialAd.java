/*
 * Plain stand-in for AppLovin's interstitial ad: no ad can be had here, so every load reports
 * onAdLoadFailed and the ad is never ready.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * This always fails at once, unlike AppLovin's load, which goes over the network.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(adUnitId, () -> "No ad can be had here");
        }
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
