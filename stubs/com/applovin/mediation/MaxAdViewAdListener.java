// Stand-in for AppLovin MAX: the banner's callbacks on top of the full-screen ones.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
