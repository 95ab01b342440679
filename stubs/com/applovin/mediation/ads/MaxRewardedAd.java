// Stand-in for AppLovin MAX: a rewarded ad that loads at once and, shown, plays through and rewards.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MaxAd ad;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        ad = () -> adUnitId;
    }

    /** A new, unloaded ad for the unit on each call. */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        // AppLovin MAX hands back one shared instance per ad unit id, so its listener and
        // readiness carry across calls; here each call starts fresh and unloaded.
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /** Posts onAdLoaded; the ad is ready from then on. */
    public void loadAd() {
        handler.post(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Shows a ready ad once: posts onAdDisplayed, onRewardedVideoStarted, onRewardedVideoCompleted,
     * onUserRewarded and onAdHidden. Does nothing when not ready.
     */
    public void showAd() {
        if (!ready) return;
        ready = false;
        handler.post(() -> listener.onAdDisplayed(ad));
        handler.post(() -> listener.onRewardedVideoStarted(ad));
        handler.post(() -> listener.onRewardedVideoCompleted(ad));
        handler.post(() -> listener.onUserRewarded(ad, new MaxReward() {
        }));
        handler.post(() -> listener.onAdHidden(ad));
    }
}
