/*
 * Wraps AppLovin MAX for two uses: a banner loaded into a view of mActivity, and an interstitial
 * that acts as a gate in front of starting another activity. ApplovinMaxCreateInterstitial must
 * run before ApplovinMaxShowInterstitial, because the latter reads interstitialAd directly. The
 * show method stores the target Intent in mIntent. If no ad is ready it starts the target right
 * away; otherwise the listener callbacks below start it when the ad closes or fails to display.
 * After a closed ad a progress dialog stays up until dismissProgressDialog is called.
 */
package com.talsaren.lgsettopboxremote.control;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class ApplovinMax implements MaxAdListener {
    private MaxInterstitialAd interstitialAd;
    private Context mContext;
    /**
     * Set by ApplovinMaxShowInterstitial and read later by onAdHidden and onAdDisplayFailed, so
     * those callbacks open whichever target was requested last.
     */
    private Intent mIntent;
    /**
     * Only the two-argument constructor sets this; ApplovinMaxBannerAds needs it to find the
     * banner view.
     */
    public Activity mActivity;
    private Boolean mCheckError =false;
    private ProgressDialog mProgressDialog;

    public ApplovinMax(Context context) {
        mContext = context;
    }

    public ApplovinMax(Context context, Activity activity){
        mContext = context;
        mActivity = activity;
    }

    /**
     * Registering this object as listener is what routes the ad's hidden and failure events to the
     * callbacks that start mIntent.
     */
    public void ApplovinMaxCreateInterstitial(Activity activity){
            interstitialAd = new MaxInterstitialAd(mContext.getString(R.string.Applovin_Interstitial_id), activity);
            interstitialAd.setListener(this);
            interstitialAd.loadAd();
    }

    public void ApplovinMaxBannerAds(){
        MaxAdViewAdListener listener = new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(final MaxAd ad) { }
            @Override
            public void onAdCollapsed(final MaxAd ad) { }
            @Override
            public void onAdLoaded(final MaxAd ad) {}
            @Override
            public void onAdDisplayFailed(final MaxAd ad, final int errorCode) { }
            @Override
            public void onAdDisplayed(final MaxAd ad) { }
            @Override
            public void onAdHidden(final MaxAd ad) { }
            @Override
            public void onAdClicked(final MaxAd ad) { }
            @Override
            public void onAdLoadFailed(final String adUnitId, final int errorCode) { }
        };

        // banner_ad_view must already be in mActivity's layout, so this can only run after
        // setContentView.
        MaxAdView adView = mActivity.findViewById(R.id.banner_ad_view);
        adView.setListener(listener);
        adView.loadAd();
    }

    /**
     * When the ad is ready, showAd returns without starting anything; the target opens later from
     * onAdHidden, or from onAdDisplayFailed if the ad cannot show.
     */
    public void ApplovinMaxShowInterstitial(Class activityClass, Boolean mCheckError){
        mIntent = new Intent(mContext, activityClass);
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            } else {
                mContext.startActivity(mIntent);
            }
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        Log.v(">>>>>>", "onAdLoaded");
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final int errorCode) {
        Log.v(">>>>>>", "onAdLoadFailed");
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
        Log.v(">>>>>>", "onAdDisplayed");
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        Log.v(">>>>>>", "onAdHidden");
        // The target opens only once the user has closed the ad.
        mContext.startActivity(mIntent);
        // The dialog is created on mContext and stays until dismissProgressDialog() is called.
        mProgressDialog = ProgressDialog.show(mContext, "", "Setting Up Your Remote...", true);
    }

    /**
     * Closes the dialog that onAdHidden left on mContext, once that screen is back in front.
     */
    public void dismissProgressDialog() {
        // Stays null until onAdHidden has run, so calling this first does nothing.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
        Log.v(">>>>>>", "onAdClicked");
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final int errorCode) {
        Log.v(">>>>>>", "onAdDisplayFailed");
        // The ad did not show, so the target opens now rather than from onAdHidden.
        mContext.startActivity(mIntent);
    }


}
