/*
 * Tests TurntableActivity, the wheel opened as the first home entry after the headers. openWheel
 * waits until a rewarded ad is registered for the wheel's unit, and spin taps play and idles 5.2
 * s. A spin lands on one of seven slots whose coins are in SLOT_COINS. After the reward dialog's
 * confirm and a countdown, those coins are credited, recorded and counted in tableCount, with its
 * day in tableTime. Refusals cover the limit of 15, no network and the coin threshold. With no ad
 * ready, or for an app-link task, a link opens and the dialog follows.
 */
package com.game.realmoneyplay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.manager.AdManager;
import ads.manager.RemoteListRepository;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.realmoneyplay.app.activity.MainActivity;
import com.game.realmoneyplay.app.activity.TurntableActivity;
import com.game.realmoneyplay.app.bean.RecordBean;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 5: the wheel's spin, reward dialog, countdown, credit and daily count. */
public class WheelTest extends AppTestBase {

    /**
     * Coins per slot, indexed 0 to 6; a spin's random landing is checked only by whether its
     * credit is in this list.
     */
    private static final List<Integer> SLOT_COINS = Arrays.asList(5, 3, 15, 5, 25, 10, 3);

    private TurntableActivity openWheel() {
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // With no offset added, the wheel is the first entry after any header views.
        int first = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.scrollToPosition(first);
        idleFor(100);
        list.findViewHolderForAdapterPosition(first).itemView.performClick();
        TurntableActivity wheel = next(main, TurntableActivity.class);
        // This checks containsKey rather than readiness, and the fallback test clears this same
        // map to leave no ad.
        waitUntil(() -> AdManager.getInstance(wheel).maxRewardedAds.containsKey("rewarded-unit-405"));
        idleFor(100);
        return wheel;
    }

    private static void spin(TurntableActivity wheel) {
        wheel.findViewById(R.id.table_play).performClick();
        // Idles long enough for the spin to end before the next step.
        idleFor(5200);
    }

    /** A spin shows the reward dialog; after its button and 5 s the slot's coins are credited once. */
    @Test
    public void spinCreditsSlotCoins() {
        Hawk.put("accountCoin", 500);
        TurntableActivity wheel = openWheel();
        TextView progress = wheel.findViewById(R.id.table_progress);
        assertEquals("0/15", progress.getText().toString());
        spin(wheel);
        // Tapping table_play0 while the dialog is pending shows table_running.
        wheel.findViewById(R.id.table_play0).performClick();
        assertEquals(wheel.getString(R.string.table_running), ShadowToast.getTextOfLatestToast());
        // Read before confirm and compared once the credited amount is known.
        TextView shown = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        tapDialog(R.id.tv_confirm);
        idleFor(5400);
        // The credit is the change from 500; for example, 525 means a slot worth 25 coins, slot 4.
        int coins = Hawk.get("accountCoin", 0) - 500;
        assertTrue("credited " + coins, SLOT_COINS.contains(coins));
        assertEquals(wheel.getString(R.string.reward_content, String.valueOf(coins)), shown.getText().toString());
        assertEquals(1, (int) Hawk.get("tableCount", 0));
        assertEquals("1/15", progress.getText().toString());
        List<RecordBean> records = Hawk.get("coinsRecord", new ArrayList<>());
        assertEquals("+ " + coins, records.get(records.size() - 1).getCoins());
    }

    /** The slots 0..6 give 5, 3, 15, 5, 25, 10 and 3 coins. */
    @Test
    public void slotCoins() throws Exception {
        // Built without setup; the private getRewardAmount is called by reflection for each slot.
        TurntableActivity wheel = Robolectric.buildActivity(TurntableActivity.class).get();
        Method amount = TurntableActivity.class.getDeclaredMethod("getRewardAmount", int.class);
        amount.setAccessible(true);
        for (int slot = 0; slot < 7; slot++) {
            // invoke boxes the int result, so it compares equal to the Integer taken from
            // SLOT_COINS.
            assertEquals(SLOT_COINS.get(slot), amount.invoke(wheel, slot));
        }
    }

    /** 15 spins today refuse the next one; a count from yesterday starts again at 0. */
    @Test
    public void dailyLimit() {
        // Fifteen spins stamped now reach the limit, so the spin shows table_limit and no dialog.
        Hawk.put("tableCount", 15);
        Hawk.put("tableTime", System.currentTimeMillis());
        TurntableActivity wheel = openWheel();
        spin(wheel);
        assertEquals(wheel.getString(R.string.table_limit), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Moving the stamp back by 86,400,000 ms, one day, makes a freshly built wheel read the
        // count as 0/15.
        Hawk.put("tableTime", System.currentTimeMillis() - 86_400_000L);
        wheel = Robolectric.buildActivity(TurntableActivity.class).setup().get();
        assertEquals("0/15", ((TextView) wheel.findViewById(R.id.table_progress)).getText().toString());
    }

    /** No network ends the spin with a toast; past the coin threshold the dialog credits nothing. */
    @Test
    public void refusals() {
        Hawk.put("accountCoin", 9999);
        TurntableActivity wheel = openWheel();
        ConnectivityManager network = wheel.getSystemService(ConnectivityManager.class);
        NetworkInfo on = network.getActiveNetworkInfo();
        // Without a network the spin is refused with money_net_error; the network is restored for
        // the second spin.
        shadowOf(network).setActiveNetworkInfo(null);
        spin(wheel);
        assertEquals(wheel.getString(R.string.money_net_error), ShadowToast.getTextOfLatestToast());
        shadowOf(network).setActiveNetworkInfo(on);
        spin(wheel);
        tapDialog(R.id.tv_confirm);
        idleFor(5400);
        // 9999 plus any slot's coins crosses the threshold, so confirm credits nothing and
        // tableCount stays 0.
        assertEquals(wheel.getString(R.string.daily_reward_error), ShadowToast.getTextOfLatestToast());
        assertEquals(9999, (int) Hawk.get("accountCoin", 0));
        assertEquals(0, (int) Hawk.get("tableCount", 0));
    }

    /** With no ad ready, the backup url opens and the reward dialog follows. */
    @Test
    public void fallbackOpensBackupUrl() {
        TurntableActivity wheel = openWheel();
        // Clearing the rewarded ads leaves none to show, so the spin opens the task's backup URL
        // instead.
        AdManager.getInstance(wheel).maxRewardedAds.clear();
        spin(wheel);
        assertEquals("https://example.org/task/405",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // No dialog yet; it appears after a further delay, which the 1.5 s idle covers.
        assertEquals(null, ShadowDialog.getLatestDialog());
        idleFor(1500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tapDialog(R.id.tv_confirm);
        idleFor(5400);
        // Confirming after the fallback still counts the spin.
        assertEquals(1, (int) Hawk.get("tableCount", 0));
    }

    /** An app-link task opens its link and the reward dialog follows. */
    @Test
    public void appLinkShowsRewardDialog() {
        MainActivity main = startMain();
        // Starts the wheel for parent 8, whose first task is child 801.
        TurntableActivity.launch(main, 8);
        TurntableActivity wheel = next(main, TurntableActivity.class);
        // Waits until the shared child list is parent 8's, recognised by its first child id 801.
        waitUntil(() -> RemoteListRepository.getInstance().getChildList() != null
                && RemoteListRepository.getInstance().getChildList().get(0).getChildId() == 801);
        spin(wheel);
        // The spin opens the task's link rather than an ad.
        assertEquals("https://example.org/task/801",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        idleFor(1500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
