// Stand-in for Pangle: a feed ad in image mode 3, its texts taken from the code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTFeedAd implements TTNativeAd {
    /** The platform's default app icon: a local image, so nothing is fetched. */
    private final TTImage image =
            new TTImage("android.resource://android/" + android.R.drawable.sym_def_app_icon);
    private final Context context;
    private final String codeId;

    TTFeedAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public String getTitle() {
        return "Ad " + codeId;
    }

    public String getDescription() {
        return codeId;
    }

    public String getButtonText() {
        return codeId;
    }

    public TTImage getIcon() {
        return image;
    }

    /** A new, empty view made with the loader's context on each call. */
    public View getAdLogoView() {
        return new View(context);
    }

    public int getImageMode() {
        return 3;
    }

    /** An image ad has no video view. */
    public View getAdView() {
        return null;
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(image);
    }

    /** Clicks on clickViews report onAdClicked, on creativeViews onAdCreativeClick; posts onAdShow. */
    public void registerViewForInteraction(ViewGroup container, List<View> creativeViews,
                                           List<View> clickViews, AdInteractionListener listener) {
        for (View v : clickViews) v.setOnClickListener(c -> listener.onAdClicked(c, this));
        for (View v : creativeViews) v.setOnClickListener(c -> listener.onAdCreativeClick(c, this));
        // onAdShow is posted at once, whatever the views' visibility, while Pangle reports a show
        // only when the ad is seen on screen.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdShow(this));
    }
}
