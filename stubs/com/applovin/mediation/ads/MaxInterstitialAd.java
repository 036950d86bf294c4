// Stand-in for the AppLovin MAX interstitial, which is not served here: no ad is ever ready.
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

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(adUnitId, MaxAdView.NO_FILL);
        }
    }

    public boolean isReady() {
        // Never ready, unlike a loaded ad.
        return false;
    }

    public void showAd() {
    }
}
