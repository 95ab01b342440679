// Stand-in for AppLovin MAX: revenue callback (no revenue is paid here).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
