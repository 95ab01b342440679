// Stand-in for Pangle: entry point handing out the ad manager.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        // A new manager on each call, unlike Pangle's one shared manager.
        return new TTAdManager();
    }
}
