// Stand-in for AppLovin MAX: a loaded ad, known by its ad unit id.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
