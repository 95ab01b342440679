/*
 * Both tests drive the AdManager instance for a Robolectric activity. The listeners record each
 * callback as a string in calls, so the order of events can be compared in one assertion. idleFor
 * advances time in milliseconds between steps so that scheduled work runs, and the retry test
 * relies on this for exact timings. The maps on AdManager, keyed by placement name, are read to
 * check which ad object is current.
 */
package com.game.realmoneyplay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.manager.AdManager;
import ads.manager.AppUtils;

import app.callback.AdListener;
import app.callback.AdStateListener;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** AdManager over the ad stand-ins: each kind loads and shows; a failed load retries with back-off. */
public class AdManagerTest extends AppTestBase {
    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in each
     * test.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Prefixes each event with the placement kind, so "inter dismiss" shows which ad it came from.
     */
    private AdStateListener state(String kind) {
        return new AdStateListener() {
            public void onAdShow() { calls.add(kind + " show"); }
            public void onAdDismiss() { calls.add(kind + " dismiss"); }
            public void onAdLoaded() { calls.add(kind + " loaded"); }
        };
    }

    /**
     * The show call has already run as the argument. Idling afterwards lets its callbacks reach
     * calls before the result is asserted.
     */
    private static boolean shown(boolean started) {
        idleFor(10);
        return started;
    }

    @Test
    public void loadsAndShowsEachKind() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager ads = AdManager.getInstance(activity);
        FrameLayout banner = new FrameLayout(activity);
        FrameLayout box = new FrameLayout(activity);
        View feed = LayoutInflater.from(activity).inflate(R.layout.view_feed_ad, box, false);
        AdListener spin = new AdListener() {
            public void onAdShow() { calls.add("spin show"); }
            public void onAdClose() { calls.add("spin close"); }
            public void onAdLoad(String msg) { }
        };
        // Before anything is loaded the interstitial cannot show; the call returns false and adds
        // nothing to calls.
        assertFalse(ads.showInterstitial(1, "inter", state("inter"), false));
        ads.preloadRewarded("rewarded", true);
        ads.loadFullScreenVideo("full", false);
        ads.loadRewardVideo("video", false);
        ads.loadBanner(activity, "banner", banner);
        ads.loadFeedAd("feed", state("feed"));
        ads.loadNativeAd("native", state("native"), R.layout.view_list_native_max);
        ads.loadSpinIcon("spin", spin);
        // The spin icon is loaded twice, yet the expected list has a single "spin show", so a
        // repeat load must not report a second show.
        ads.loadSpinIcon("spin", spin);
        idleFor(10);
        // After idling, the banner container holds exactly one child view.
        assertEquals(1, banner.getChildCount());
        // The native ad loaded under "native" is attached to box, and its title text is then
        // checked.
        ads.attachNativeAdView(box, ads.maxNativeViews.get("native"));
        assertEquals("Ad native", ((TextView) box.findViewById(R.id.title_text_view)).getText().toString());
        ads.bindFeedAd(ads.ttNativeAds.get("feed"), feed);
        assertTrue(shown(ads.showInterstitial(2, "inter", state("inter"), false)));
        assertTrue(shown(ads.showRewarded(3, "rewarded", state("rewarded"), true, false)));
        assertTrue(shown(ads.showFullScreenVideo("full", state("full"))));
        assertTrue(shown(ads.showRewardVideo("video", state("video"))));
        ads.showSpinInteractive("spin");
        idleFor(10);
        feed.findViewById(R.id.creative_btn).performClick();
        // The expected order records which callbacks each kind sends: the interstitial and
        // full-screen ads report only dismiss, while rewarded and video report show and dismiss.
        assertEquals(List.of("feed loaded", "native loaded", "spin show", "inter dismiss", "rewarded show",
                "rewarded dismiss", "full dismiss", "video show", "video dismiss", "spin close"), calls);
        assertEquals("Ad feed", ((TextView) feed.findViewById(R.id.ad_title)).getText().toString());
        // AppUtils is read as a singleton. The test expects five shows and the one click made on
        // creative_btn above.
        assertEquals(5, AppUtils.getInstance().getAdShowCount());
        assertEquals(1, AppUtils.getInstance().getAdClickCount());
        // After being shown, each kind still has an object in its map, and the two checked ads
        // report ready.
        assertTrue(ads.maxInterstitials.get("inter").isReady() && ads.maxRewardedAds.get("rewarded").isReady());
        assertTrue(ads.ttFullScreenAds.get("full") != null && ads.ttRewardAds.get("video") != null);
    }

    @Test
    public void failedLoadRetriesAfterTwoThenFourSeconds() {
        AdManager ads = AdManager.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
        ads.preloadInterstitial("inter", false);
        ads.preloadRewarded("rewarded", true);
        MaxInterstitialAd loaded = ads.maxInterstitials.get("inter");
        // Two failures reported at the same moment schedule two reloads. The expected replacements
        // come at 2000 ms and again at 4000 ms.
        ads.onAdLoadFailed("inter", () -> "no fill");
        ads.onAdLoadFailed("inter", () -> "no fill");
        // One millisecond before the first retry the original object must still be in place.
        idleFor(1999);
        assertSame(loaded, ads.maxInterstitials.get("inter"));
        idleFor(1);
        MaxInterstitialAd first = ads.maxInterstitials.get("inter");
        assertNotSame(loaded, first);
        assertTrue(first.isReady());
        // reloaded as the interstitial it is, though the rewarded preload came last
        assertNull(ads.maxRewardedAds.get("inter"));
        idleFor(1999);
        assertSame(first, ads.maxInterstitials.get("inter"));
        idleFor(1);
        MaxInterstitialAd second = ads.maxInterstitials.get("inter");
        assertNotSame(first, second);
        // After a successful reload, a new failure again waits 2000 ms, not a longer delay.
        ads.onAdLoadFailed("inter", () -> "no fill");
        idleFor(1999);
        assertSame(second, ads.maxInterstitials.get("inter"));
        idleFor(1);
        assertNotSame(second, ads.maxInterstitials.get("inter"));
    }
}
