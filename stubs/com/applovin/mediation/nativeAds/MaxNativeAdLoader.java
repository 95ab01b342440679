// Stand-in for AppLovin MAX: loads a native ad for a unit into the given view.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    /** No revenue is paid here, so the listener is never called. */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** Posts: fills the view with the ad, then onNativeAdLoaded(view, ad). */
    public void loadAd(MaxNativeAdView view) {
        MaxAd ad = () -> adUnitId;
        // Never reports onNativeAdLoadFailed, which AppLovin MAX calls when a native ad load
        // fails.
        new Handler(Looper.getMainLooper()).post(() -> {
            view.render(ad);
            listener.onNativeAdLoaded(view, ad);
        });
    }

    /** Nothing is held for an ad here, so there is nothing to free. */
    public void destroy(MaxAd ad) {
    }
}
