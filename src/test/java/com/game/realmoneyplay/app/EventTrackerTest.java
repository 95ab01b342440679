/*
 * Checks that EventTracker sends each event to both analytics back ends. Robolectric shadows
 * replace MobclickAgent.onEvent and FirebaseAnalytics.logEvent, and each shadow writes what it
 * received into a static list. The test compares those lists after two logEvent calls.
 */
package com.game.realmoneyplay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import ads.manager.EventTracker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** The event log: Umeng gets the raw key, Firebase the safe key as event and parameter name. */
@Config(shadows = {EventTrackerTest.ShadowUmeng.class, EventTrackerTest.ShadowFirebase.class})
public class EventTrackerTest extends AppTestBase {
    // Each entry is "key=value" exactly as the tracker passed them to Umeng.
    static final List<String> umeng = new ArrayList<>();
    static final List<String> firebase = new ArrayList<>();
    // The context of the last Umeng call, kept so the test can tell the application from the
    // activity.
    static Context umengContext;

    // Static because MobclickAgent.onEvent is static, so it needs no shadow instance.
    @Implements(MobclickAgent.class)
    public static class ShadowUmeng {
        @Implementation
        protected static void onEvent(Context context, String key, String value) {
            umeng.add(key + "=" + value);
            umengContext = context;
        }
    }

    @Implements(FirebaseAnalytics.class)
    public static class ShadowFirebase {
        @Implementation
        protected void logEvent(String name, Bundle bundle) {
            // Records the event name, the bundle's keys and the value stored under the event name.
            // This shows that the bundle's single parameter has the same name as the event.
            firebase.add(name + new ArrayList<>(bundle.keySet()) + "=" + bundle.getString(name));
        }
    }

    @Test
    public void logsEachEventToBoth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The tracker is given an activity; the umengContext check below shows it passes the
        // application on to Umeng.
        EventTracker tracker = EventTracker.getInstance(activity);
        tracker.logEvent(EventTracker.payCoins, "5000");
        // Every character outside ASCII letters and digits becomes an underscore for Firebase:
        // '-', ' ', '.' and 'é' give "pay_Coins_5_0_".
        tracker.logEvent("pay-Coins 5.0é", "10");
        assertEquals(List.of("payCoins=5000", "pay-Coins 5.0é=10"), umeng);
        // assertSame checks identity, so the tracker must pass the application object itself.
        assertSame(activity.getApplication(), umengContext);
        // Umeng keeps the raw key while Firebase gets the changed one, and the value "10" is
        // stored under the changed key.
        assertEquals(List.of("payCoins[payCoins]=5000", "pay_Coins_5_0_[pay_Coins_5_0_]=10"), firebase);
    }
}
