// Stand-in for AppLovin MAX: an interstitial that loads at once and, shown, is displayed and hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        ad = () -> adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Posts onAdLoaded; the ad is ready from then on. */
    public void loadAd() {
        // Never reports onAdLoadFailed, which AppLovin MAX calls when an interstitial load fails.
        handler.post(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows a ready ad once: posts onAdDisplayed then onAdHidden. Does nothing when not ready. */
    public void showAd() {
        if (!ready) return;
        ready = false;
        handler.post(() -> listener.onAdDisplayed(ad));
        handler.post(() -> listener.onAdHidden(ad));
    }
}
