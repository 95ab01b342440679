/*
 * Tests the home tab's list through the real list server and through an unreachable address. The
 * list's first adapter position is a header holding the native ad and the daily reward, so entry n
 * sits at position n + 1. The remote parent ids the server sends end up in AppUtils.parentIds and
 * in each started intent. pull drives a real drag so the refresh layout reloads the list.
 */
package com.game.realmoneyplay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.manager.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.realmoneyplay.app.activity.MainActivity;
import com.game.realmoneyplay.app.activity.RecordActivity;
import com.game.realmoneyplay.app.activity.TaskActivity;
import com.game.realmoneyplay.app.activity.TurntableActivity;
import com.game.realmoneyplay.app.activity.VideoActivity;
import com.game.realmoneyplay.app.bean.RecordBean;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

/** Job 3: the home tab's balance, its four entries, pull to refresh, the native ad and the records. */
public class HomeTest extends AppTestBase {

    /**
     * Set in each test; list() and assertOpens read through it.
     */
    private MainActivity main;

    /** Balance shown; native ad; refresh reloads; entries open with the remote ids; records or toast. */
    @Test
    public void homeEntriesRefreshAdAndBalance() throws Exception {
        Hawk.put("accountCoin", 1234);
        main = startMain();
        // main_box becomes visible only later, so the test waits for it before checking the
        // balance.
        waitUntil(() -> main.findViewById(R.id.main_box).getVisibility() == View.VISIBLE);
        TextView coins = main.findViewById(R.id.coin_text);
        // 1234 is shown with a grouping comma as "1,234".
        assertEquals("1,234", coins.getText().toString());

        View header = ((BaseQuickAdapter<?, ?>) list().getAdapter()).getHeaderLayout();
        ViewGroup nativeAd = header.findViewById(R.id.view_native_max);
        // The native ad view counts as loaded only once it is visible and has a child view.
        waitUntil(() -> nativeAd.getVisibility() == View.VISIBLE && nativeAd.getChildCount() > 0);

        // Cleared so that a size of 4 afterwards can only come from the reload the pull starts.
        AppUtils.parentIds.clear();
        pull();
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        // The wait needs both conditions: the spinner has stopped and all four remote ids are
        // back.
        waitUntil(() -> !refresh.isRefreshing() && AppUtils.parentIds.size() == 4);

        // The server's ids run 4, 3, 2, 1 over entries 0 to 3, and entries 2 and 3 both open
        // TaskActivity.
        assertOpens(0, TurntableActivity.class, 4);
        assertOpens(1, VideoActivity.class, 3);
        assertOpens(2, TaskActivity.class, 2);
        assertOpens(3, TaskActivity.class, 1);

        // With no records the tap only shows record_empty; once one record exists it opens
        // RecordActivity.
        main.findViewById(R.id.home_coin).performClick();
        assertEquals(main.getString(R.string.record_empty), ShadowToast.getTextOfLatestToast());
        // One empty RecordBean is enough to count as having records.
        Hawk.put("coinsRecord", List.of(new RecordBean()));
        main.findViewById(R.id.home_coin).performClick();
        assertEquals(RecordActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** With the list server out of reach the four entries still show and open with no remote id. */
    @Test
    public void serverDownKeepsFixedEntries() throws Exception {
        // Port 1 on the local machine refuses the connection, so every list request fails. This
        // overrides the address resetApp set.
        System.setProperty("list.server.url", "http://127.0.0.1:1/");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        // Exactly 5 means the header plus the four built-in entries, even though the server is
        // down.
        waitUntil(() -> list().getAdapter().getItemCount() == 5 && !refresh.isRefreshing());
        idleFor(100);
        // No id came from the server, so the started intents carry 0, not the -1 used when the
        // extra is absent.
        assertOpens(0, TurntableActivity.class, 0);
        assertOpens(3, TaskActivity.class, 0);
        ((BaseQuickAdapter<?, ?>) list().getAdapter()).getHeaderLayout().getChildAt(1).performClick();
        assertEquals(main.getString(R.string.daily_reward_error), ShadowToast.getTextOfLatestToast());
    }

    private RecyclerView list() {
        return main.findViewById(R.id.recycler_view);
    }

    /** Taps the entry at the position and checks the screen started and the parentId it keeps. */
    private void assertOpens(int position, Class<?> type, long parentId) throws Exception {
        // Scrolling first makes sure the row is laid out, so findViewHolderForAdapterPosition does
        // not return null.
        list().scrollToPosition(position + 1);
        idleFor(100);
        list().findViewHolderForAdapterPosition(position + 1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // -1 is the default when the extra is missing, so a 0 here means the extra was sent with
        // the value 0.
        assertEquals(parentId, intent.getLongExtra("parentId", -1));
    }

    /** Drags the list down and lets go; then ends the spinner's animation as a drawn frame would. */
    private void pull() throws Exception {
        ViewGroup layout = main.findViewById(R.id.refresh_layout);
        long start = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Sends 21 events 10 ms apart: a down, 19 moves and an up. y goes from 20 to 420, a
        // 400-pixel drag down.
        for (int k = 0; k <= 20; k++) {
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == 20 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Every event keeps the same down time as the gesture's start, so the layout reads all
            // of them as one gesture.
            layout.dispatchTouchEvent(MotionEvent.obtain(start, start + k * 10L, action, x, 20 + k * 20, 0));
        }
        idleFor(1000);
        // onAnimationEnd is not public, so it is reached by reflection.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // Calls it on whichever child of the refresh layout is not the list, which is the spinner.
        end.invoke(layout.getChildAt(layout.getChildAt(0) == list() ? 1 : 0));
    }
}
