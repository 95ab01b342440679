// Stand-in for AppLovin MAX: a native ad view, the binder's layout filled with the ad's texts.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResId, this);
    }

    /** Title "Ad <unit id>", body and call-to-action button the unit id. */
    void render(MaxAd ad) {
        TextView title = findViewById(binder.titleTextViewId);
        TextView body = findViewById(binder.bodyTextViewId);
        title.setText("Ad " + ad.getAdUnitId());
        body.setText(ad.getAdUnitId());
        TextView button = findViewById(binder.callToActionButtonId);
        button.setText(ad.getAdUnitId());
    }
}
