/*
 * Wraps the MoPub banner and interstitial ads for a screen and uses a stored context to read ad
 * unit ids from string resources. The interstitial is created lazily on the first call to
 * createMopubInterstitialAds, which must come before ShowMopubInterstitialAds. Both dismissing the
 * interstitial and finding it not ready lead to starting DontHaveIr.
 */
package com.talsaren.lgsettopboxremote.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

public class MopubAds extends Intent {

    private MoPubView moPubView;

    private MoPubInterstitial mMoPubInterstitial;

    private Intent mIntent;

    private Context mContext;

    private Boolean mCheckError = false;

    /**
     * Takes mCheckError's value at construction; nothing in this class reassigns either field.
     */
    private Boolean mStatus = mCheckError;

    MopubAds(Context context) {
        mContext = context;
    }

    public void createMopubInterstitialAds(Activity activity) {

        // The null check means the interstitial and its listener are built once per MopubAds
        // instance; later calls only reload it.
        if (mMoPubInterstitial == null) {

            mMoPubInterstitial = new MoPubInterstitial(activity, mContext.getString(R.string.mopub_Interstitial_id));

            mMoPubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {
                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {
                    Log.d(">>>>>>>>", "Interstitial ad Clicked.");
                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                    // Dismissal leads to the same DontHaveIr launch as the not-ready branch, so
                    // the ad is shown in between only when it has loaded.
                    mIntent = new Intent(mContext, DontHaveIr.class);
                    mContext.startActivity(mIntent);
                }
            });
        }
        mMoPubInterstitial.load();
    }

    /**
     * createMopubInterstitialAds must have run first. Otherwise mMoPubInterstitial is null and this
     * throws NullPointerException.
     */
    public void ShowMopubInterstitialAds() {
        // If loading has not finished, the ad is skipped and navigation happens at once.
        if (mMoPubInterstitial.isReady()) {
            mMoPubInterstitial.show();

        } else {
            mIntent = new Intent(mContext, DontHaveIr.class);
            mContext.startActivity(mIntent);
        }
    }

    public void createBannerAds(View view) {

        // The layout must contain R.id.adview. Both banner methods overwrite this field, so the
        // last call wins.
        moPubView = view.findViewById(R.id.adview);

        moPubView.setAdUnitId(mContext.getString(R.string.mopub_banner_id));

        moPubView.loadAd();

    }

    void CreateLargeBannerAds(View view) {

        moPubView = view.findViewById(R.id.adview);

        // Only the large variant forces visibility; createBannerAds leaves visibility as the
        // layout set it.
        moPubView.setVisibility(View.VISIBLE);

        moPubView.setAdUnitId(mContext.getString(R.string.mopub_bannerlarge_id));

        moPubView.loadAd();

    }

    public Boolean MopubAdsStatus() {
        return mStatus;
    }
}
