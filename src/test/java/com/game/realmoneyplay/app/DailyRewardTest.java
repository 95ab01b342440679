/*
 * Checks the daily reward header on the home list. Tapping it runs a rewarded ad, then shows the
 * reward dialog; confirming credits the remote amount once per day. The last claim time and the
 * balance are seeded in Hawk under "dailyTime" and "accountCoin", and the results are read back
 * from the same keys and from "coinsRecord".
 */
package com.game.realmoneyplay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.realmoneyplay.app.activity.MainActivity;
import com.game.realmoneyplay.app.bean.RecordBean;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job 4: the daily reward header, its rewarded ad, the reward dialog and the once-a-day credit. */
public class DailyRewardTest extends AppTestBase {

    /**
     * Set by home, because claim reads strings and the dialog's text through this activity.
     */
    private MainActivity main;

    /** A claim on a new day credits the remote 50 coins: balance, shown balance and a "+ 50" record. */
    @Test
    public void dailyRewardCreditsOncePerDay() {
        // Two days back (2 × 86,400,000 ms), so the claim falls on a new day.
        Hawk.put("dailyTime", System.currentTimeMillis() - 2 * 86_400_000L);
        // Starts with 100 coins, so a 50-coin credit must give 150.
        View header = home(100);
        assertEquals("50", ((TextView) header.findViewById(R.id.item_daily_coin)).getText().toString());
        claim(header);
        assertEquals(150, (int) Hawk.get("accountCoin", 0));
        assertEquals("150", ((TextView) main.findViewById(R.id.coin_text)).getText().toString());
        List<RecordBean> records = Hawk.get("coinsRecord", new ArrayList<>());
        // Exactly one record shows that a single claim writes one entry.
        assertEquals(1, records.size());
        assertEquals("+ 50", records.get(0).getCoins());
        assertEquals(main.getString(R.string.daily_reward), records.get(0).getTitle());
    }

    /** A second claim the same day and a claim reaching the coin threshold are refused with a toast. */
    @Test
    public void secondClaimAndThresholdRefused() {
        // No dailyTime is seeded here, yet the first claim still pays: 100 + 50 = 150.
        View header = home(100);
        claim(header);
        // Same day as the claim before, so it is refused with the daily_reward_today toast and the
        // balance stays 150.
        claim(header);
        assertEquals(main.getString(R.string.daily_reward_today), ShadowToast.getTextOfLatestToast());
        assertEquals(150, (int) Hawk.get("accountCoin", 0));
        // A last claim time of 0 is long past, so the day rule passes and only the coin threshold
        // can refuse the next claim.
        Hawk.put("dailyTime", 0L);
        // 9950 + 50 would reach 10,000, so the claim is refused with daily_reward_error and the
        // balance stays 9950.
        Hawk.put("accountCoin", 9950);
        claim(header);
        assertEquals(main.getString(R.string.daily_reward_error), ShadowToast.getTextOfLatestToast());
        assertEquals(9950, (int) Hawk.get("accountCoin", 0));
        // The record left by the first claim is still the only one, so refused claims write
        // nothing.
        assertEquals(1, Hawk.get("coinsRecord", new ArrayList<>()).size());
    }

    /** The main screen with the stored coins; returns the daily reward header. */
    private View home(int coins) {
        Hawk.put("accountCoin", coins);
        main = startMain();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The daily reward view is the header layout's child at index 1.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayout().getChildAt(1);
    }

    /** Taps the header; after the rewarded ad closes, the reward dialog's button. */
    private void claim(View header) {
        header.performClick();
        // The 100 ms idle lets the rewarded ad finish and close on the looper before the dialog is
        // read.
        idleFor(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.daily_reward_success),
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // The reward is credited only after the confirm button is tapped, so the checks must
        // follow this step.
        tapDialog(R.id.tv_confirm);
        idleFor(100);
    }
}
