// Stand-in for Pangle: loads feed, full-screen and reward video ads; every load succeeds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Posts onFeedAdLoad with one image ad for the slot's code id. */
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        // Every load here posts success and never onError, which Pangle calls when an ad request
        // fails.
        TTFeedAd ad = new TTFeedAd(context, slot.getCodeId());
        handler.post(() -> listener.onFeedAdLoad(Collections.singletonList(ad)));
    }

    /** Posts onFullScreenVideoAdLoad then onFullScreenVideoCached. */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        handler.post(() -> listener.onFullScreenVideoAdLoad(ad));
        handler.post(listener::onFullScreenVideoCached);
    }

    /** Posts onRewardVideoAdLoad then onRewardVideoCached. */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        TTRewardVideoAd ad = new TTRewardVideoAd();
        handler.post(() -> listener.onRewardVideoAdLoad(ad));
        handler.post(listener::onRewardVideoCached);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
