/*
 * Tests the exchange tab's withdrawal dialog. openPayPal seeds the balance, opens the main screen,
 * switches to the exchange tab and taps PayPal, then returns the dialog. The tests fill the
 * account field, pick a currency and press submit. The results are read from Hawk, from toasts and
 * from the log.
 */
package com.game.realmoneyplay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.realmoneyplay.app.activity.MainActivity;
import com.game.realmoneyplay.app.bean.RecordBean;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Exchange tab: a payment method opens the withdrawal dialog, whose submit pays out a tier. */
public class ExchangeTest extends AppTestBase {

    /**
     * Set by openPayPal; the tests read the tab's balance view and strings through it.
     */
    private MainActivity main;

    private Dialog openPayPal(int coins) {
        Hawk.put("accountCoin", coins);
        main = startMain();
        // The 500 ms idle after the tab switch lets the page change settle before PayPal is
        // tapped.
        main.findViewById(R.id.main_exchange).performClick();
        idleFor(500);
        main.findViewById(R.id.exchange_paypal).performClick();
        idleFor(10);
        // The PayPal tap opens the withdrawal dialog, so it is the latest dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idleFor(10);
    }

    @Test
    public void withdrawalDeductsTierAndRecordsIt() {
        Dialog money = openPayPal(20000);
        // The balance is shown with grouping commas, so 20000 appears as "20,000".
        assertEquals("20,000", ((TextView) main.findViewById(R.id.exchange_coin)).getText().toString());
        // The four tier costs, in slot order. The first, 10,000, is the one the submit below pays
        // out.
        assertEquals("10,000 19,000 36,000 800,000", text(money, R.id.money_amount_coin_0) + " "
                + text(money, R.id.money_amount_coin_1) + " " + text(money, R.id.money_amount_coin_2)
                + " " + text(money, R.id.money_amount_coin_3));
        assertEquals("USD", text(money, R.id.money_currency_text));
        // Opens the currency picker; its dialog then becomes the latest one.
        tap(money, R.id.money_currency);
        RecyclerView currencies = ShadowDialog.getLatestDialog().findViewById(R.id.currency_recycler_view);
        StringBuilder names = new StringBuilder();
        // Child views exist only for rows that are laid out, so four names shows that all four
        // rows were bound.
        for (int i = 0; i < currencies.getChildCount(); i++) {
            names.append(((TextView) currencies.getChildAt(i).findViewById(R.id.item_currency_name)).getText()).append(' ');
        }
        assertEquals("USD HKD TWD MYR ", names.toString());
        // Row 1 is HKD, and the test checks that the money dialog's label follows the choice.
        currencies.getChildAt(1).performClick();
        idleFor(10);
        assertEquals("HKD", text(money, R.id.money_currency_text));
        ((TextView) money.findViewById(R.id.money_account)).setText("acct01");
        // Cleared so that the payCoins check below sees only log lines written by this submit.
        ShadowLog.clear();
        tap(money, R.id.money_submit);
        // 20,000 minus the first tier's 10,000 leaves 10,000.
        assertEquals(10000, (int) Hawk.get("accountCoin", 0));
        List<RecordBean> records = Hawk.get("coinsRecord", new ArrayList<>());
        // A spent amount is recorded with "- " and grouping commas.
        assertEquals("- 10,000", records.get(0).getCoins());
        // The title is the account joined to the tier's amount text from slot 0.
        assertEquals("acct01 " + text(money, R.id.money_amount_text_0), records.get(0).getTitle());
        assertEquals(main.getString(R.string.money_exchange_success), ShadowToast.getTextOfLatestToast());
        // Passes if any log message contains "payCoins", the same key EventTrackerTest sends.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("payCoins")));
        // The tab's balance view shows the new value only after this 3-second idle.
        idleFor(3000);
        assertEquals("10,000", ((TextView) main.findViewById(R.id.exchange_coin)).getText().toString());
    }

    /** Submit refuses an empty account, no network and too few coins, and keeps the balance. */
    @Test
    public void submitRefusals() {
        // 5000 is under the cheapest tier of 10,000, so the last refusal is for too few coins.
        Dialog money = openPayPal(5000);
        // The account field is empty, so the money_empty check is hit first.
        tap(money, R.id.money_submit);
        assertEquals(main.getString(R.string.money_empty), ShadowToast.getTextOfLatestToast());
        ((TextView) money.findViewById(R.id.money_account)).setText("acct01");
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline case.
        NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network the submit is refused with money_net_error even though the
        // account is now filled in.
        shadowOf(manager).setActiveNetworkInfo(null);
        tap(money, R.id.money_submit);
        assertEquals(main.getString(R.string.money_net_error), ShadowToast.getTextOfLatestToast());
        shadowOf(manager).setActiveNetworkInfo(online);
        // Account and network are both in place now, so the refusal comes from the coins alone.
        tap(money, R.id.money_submit);
        assertEquals(main.getString(R.string.money_enough), ShadowToast.getTextOfLatestToast());
        // None of the three refusals deducted coins or wrote a record.
        assertEquals(5000, (int) Hawk.get("accountCoin", 0));
        assertTrue(Hawk.get("coinsRecord", new ArrayList<>()).isEmpty());
    }
}
