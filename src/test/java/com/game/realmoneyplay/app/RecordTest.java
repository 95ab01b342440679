/*
 * Checks that RecordActivity shows the records stored under coinsRecord in reverse order of the
 * stored list. Each row shows the title, the time formatted with record_time_format, and the
 * coins. The back button must finish the activity.
 */
package com.game.realmoneyplay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.realmoneyplay.app.activity.RecordActivity;
import com.game.realmoneyplay.app.bean.RecordBean;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** Records screen: every stored coin record, newest at the top; back closes it. */
public class RecordTest extends AppTestBase {

    /**
     * Builds a record with only the three fields a row displays.
     */
    private static RecordBean record(String title, String coins, long time) {
        RecordBean bean = new RecordBean();
        bean.setTitle(title);
        bean.setCoins(coins);
        bean.setTime(time);
        return bean;
    }

    /**
     * Joins a row's title, time and coin texts with a bar, so a whole row compares in one
     * assertion.
     */
    private static String row(View row) {
        return ((TextView) row.findViewById(R.id.item_record_title)).getText() + "|"
                + ((TextView) row.findViewById(R.id.item_record_time)).getText() + "|"
                + ((TextView) row.findViewById(R.id.item_record_coin)).getText();
    }

    @Test
    public void showsRecordsNewestFirst() {
        List<RecordBean> records = new ArrayList<>();
        // Stored oldest first, one hour apart, so the expected screen order is the reverse of this
        // list.
        records.add(record("Lucky Wheel", "+ 100", 1700000000000L));
        records.add(record("acct01 5 $", "- 10,000", 1700003600000L));
        records.add(record("Invite reward", "+ 100", 1700007200000L));
        Hawk.put("coinsRecord", records);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        idleFor(100);
        RecyclerView list = activity.findViewById(R.id.record_recycler_view);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // A RecyclerView's child order need not match screen order, so rows are sorted by their
        // top edge.
        rows.sort(Comparator.comparingInt(View::getTop));
        SimpleDateFormat format = new SimpleDateFormat(activity.getString(R.string.record_time_format), Locale.getDefault());
        assertEquals(3, rows.size());
        for (int i = 0; i < 3; i++) {
            // Row i must show stored record 2 - i, so the last stored record is at the top.
            RecordBean bean = records.get(2 - i);
            assertEquals(bean.getTitle() + "|" + format.format(bean.getTime()) + "|" + bean.getCoins(), row(rows.get(i)));
        }
        activity.findViewById(R.id.record_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
