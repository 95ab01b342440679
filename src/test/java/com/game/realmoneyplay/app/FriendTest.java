/*
 * Tests the friend tab's invite. open builds the main screen through a stored controller so a test
 * can drive its lifecycle. shareAndReturn taps invite, then pauses, stops, restarts and resumes
 * the activity to act out leaving for the share sheet and coming back. The reward is paid on that
 * return; the tests read the chooser intent, the balance, the records and the toasts.
 */
package com.game.realmoneyplay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.manager.AppUtils;
import com.game.realmoneyplay.app.activity.MainActivity;
import com.game.realmoneyplay.app.activity.RecordActivity;
import com.game.realmoneyplay.app.bean.RecordBean;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Friend tab: the invite shares the store link and grants 100 coins once a day on return. */
public class FriendTest extends AppTestBase {

    /**
     * Kept from open so shareAndReturn can move the same activity through its lifecycle.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Does the same wait as startMain but keeps the controller. Each call builds a new activity
     * and replaces the field.
     */
    private MainActivity open(int coins) {
        Hawk.put("accountCoin", coins);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() >= 5 && AppUtils.parentsLoaded);
        // Switches to the friend tab; the 500 ms idle lets the page settle.
        main.findViewById(R.id.main_friend).performClick();
        idleFor(500);
        return main;
    }

    private Intent shareAndReturn(MainActivity main) {
        // Drains all earlier started intents, so the next read is the one started by the invite
        // tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        main.findViewById(R.id.friend_invite).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Leaving and coming back is what triggers the reward check; with no return, nothing is
        // paid.
        controller.pause().stop().restart().resume();
        // The reward is applied only after this 3.5-second idle following resume.
        idleFor(3500);
        return chooser;
    }

    @Test
    public void inviteGrantsRewardOncePerDay() {
        MainActivity main = open(500);
        assertEquals("500", ((TextView) main.findViewById(R.id.friend_coin)).getText().toString());
        Intent chooser = shareAndReturn(main);
        // The invite starts a chooser, and the real share intent is in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.game.realmoneyplay.app"));
        // 500 + 100 = 600, shown in the tab's balance view and recorded as "+ 100".
        assertEquals(600, (int) Hawk.get("accountCoin", 0));
        assertEquals("600", ((TextView) main.findViewById(R.id.friend_coin)).getText().toString());
        List<RecordBean> records = Hawk.get("coinsRecord", new ArrayList<>());
        assertEquals("+ 100", records.get(0).getCoins());
        assertEquals(main.getString(R.string.friend_share), records.get(0).getTitle());
        assertEquals(main.getString(R.string.friend_share_success), ShadowToast.getTextOfLatestToast());
        // The second share the same day shows friend_share_daily, and the balance and record count
        // stay the same.
        shareAndReturn(main);
        assertEquals(main.getString(R.string.friend_share_daily), ShadowToast.getTextOfLatestToast());
        assertEquals(600, (int) Hawk.get("accountCoin", 0));
        assertEquals(1, Hawk.get("coinsRecord", new ArrayList<>()).size());
        // Tapping the tab's balance opens the records screen; next fails if another screen
        // started.
        main.findViewById(R.id.friend_coin).performClick();
        next(main, RecordActivity.class);
    }

    /** Past the threshold a share pays nothing and shows no toast, and a new tab hides the invite. */
    @Test
    public void pastThresholdPaysNothing() {
        MainActivity main = open(500);
        // Set after open, so the tab still shows 500 while a reward would bring the balance to
        // 10,000.
        Hawk.put("accountCoin", 9900);
        // Counting toasts rather than reading the latest one shows that no toast was added at all.
        int toasts = ShadowToast.shownToastCount();
        shareAndReturn(main);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(9900, (int) Hawk.get("accountCoin", 0));
        assertTrue(Hawk.get("coinsRecord", new ArrayList<>()).isEmpty());
        // A screen built with 9900 coins hides the invite from the start.
        assertEquals(View.INVISIBLE, open(9900).findViewById(R.id.friend_invite).getVisibility());
    }
}
