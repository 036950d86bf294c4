// Stand-in for the AppLovin MAX banner view, which is not served here: it stays empty and every
// load fails.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    /** The error code the stand-in reports: no ad to fill the request. */
    public static final int NO_FILL = 204;

    private MaxAdViewAdListener listener;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            // Fails at once; the SDK reports later.
            listener.onAdLoadFailed(null, NO_FILL);
        }
    }
}
