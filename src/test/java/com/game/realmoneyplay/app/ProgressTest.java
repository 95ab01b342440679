/*
 * Drives the progress tab of MainActivity against task rows in TaskRepository and coins kept in
 * Hawk. Each test seeds rows with save. It then calls open, which also stores the tab's root view
 * in the field tab, and taps an item's get button with get. Afterwards it checks the stored click
 * count, the balance, the coin records, the flake animation and the empty view. open must run
 * before get and before any lookup on tab, because both depend on the list and view that open
 * returns and sets.
 */
package com.game.realmoneyplay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.db.TaskRepository;

import com.game.realmoneyplay.app.activity.MainActivity;
import com.game.realmoneyplay.app.bean.RecordBean;
import com.game.realmoneyplay.app.bean.TaskBean;
import com.game.realmoneyplay.app.fragment.ProgressFragment;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 8: the progress tab lists task.db; "get" credits a finished task or runs it again. */
public class ProgressTest extends AppTestBase {

    /**
     * Root view of the ProgressFragment, set by open; it stays null until open has run, so using
     * it earlier throws.
     */
    private View tab;

    /** A task done five times is credited, deleted and celebrated; another runs again and counts. */
    @Test
    public void getCreditsFinishedTaskAndCountsOthers() {
        // Task 106 is at five clicks, so get credits it: 500 + 120 gives the 620 checked below.
        // Task 110 has one click and is only run again.
        Hawk.put("accountCoin", 500);
        save(106, 5, 120);
        save(110, 1, 20);
        RecyclerView list = open();
        assertEquals(2, list.getAdapter().getItemCount());
        get(list, 1);
        // Gives the repository write time to land; task 110 moves from 1 to 2 clicks instead of
        // being credited.
        idleFor(100);
        assertEquals(2, repo().findByChildId(110).getClickCount());
        get(list, 0);
        // Crediting adds one flake view to the container and shows it; after three seconds the
        // container is gone again.
        ViewGroup flakes = tab.findViewById(R.id.flake_container);
        assertEquals(View.VISIBLE, flakes.getVisibility());
        assertEquals(1, flakes.getChildCount());
        idleFor(3000);
        assertEquals(View.GONE, flakes.getVisibility());
        assertEquals(620, (int) Hawk.get("accountCoin", 0));
        List<RecordBean> records = Hawk.get("coinsRecord");
        assertEquals("+ 120", records.get(records.size() - 1).getCoins());
        assertEquals("Task 106", records.get(records.size() - 1).getTitle());
        // The credited task is deleted from task.db and dropped from the adapter, leaving only
        // task 110.
        assertNull(repo().findByChildId(106));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** At a count of four, a task whose coins reach the withdrawal threshold stays at four; others count on. */
    @Test
    public void countStopsAtFourPastThreshold() {
        // 9990 + 10 = 10000 reaches the coin threshold, so task 106 stays at four clicks. 9990 + 9
        // = 9999 does not reach it, so task 110 moves to five. Neither is credited, so the balance
        // is unchanged.
        Hawk.put("accountCoin", 9990);
        save(106, 4, 10);
        save(110, 4, 9);
        RecyclerView list = open();
        get(list, 0);
        get(list, 1);
        idleFor(100);
        assertEquals(4, repo().findByChildId(106).getClickCount());
        assertEquals(5, repo().findByChildId(110).getClickCount());
        assertEquals(9990, (int) Hawk.get("accountCoin", 0));
    }

    /** Crediting the last task empties task.db and the tab shows its empty view. */
    @Test
    public void lastTaskLeavesEmptyView() {
        save(106, 5, 120);
        RecyclerView list = open();
        View empty = tab.findViewById(R.id.empty_layout);
        assertEquals(View.GONE, empty.getVisibility());
        get(list, 0);
        // The empty view appears asynchronously after the delete, so the test polls for it instead
        // of idling a fixed time.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, repo().findAll().size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Returns the same shared repository the app uses, taken from getInstance with the Robolectric
     * application.
     */
    private static TaskRepository repo() {
        return TaskRepository.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Saves a task under parent 1 with data type 202 and the given child id, click count and coin
     * reward. The title comes from the child id, so child 106 is recorded as Task 106.
     */
    private static void save(long child, int clicks, int coins) {
        TaskBean task = new TaskBean();
        task.setParentId(1);
        task.setChildId(child);
        task.setTitle("Task " + child);
        task.setUrl("rewarded-unit-" + child);
        task.setSecondUrl("https://example.org/task/" + child);
        task.setCoins(coins);
        task.setDataType(202);
        task.setClickCount(clicks);
        repo().save(task);
    }

    /**
     * Starts MainActivity, switches to the progress tab by clicking main_task, and keeps that
     * fragment's view in tab. It then polls until the list has a layout animation, which the tests
     * use as the sign that the tab has bound its rows, and idles 100 ms for layout.
     */
    private RecyclerView open() {
        MainActivity main = startMain();
        main.findViewById(R.id.main_task).performClick();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProgressFragment) {
                tab = fragment.getView();
            }
        }
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getLayoutAnimation() != null);
        idleFor(100);
        return list;
    }

    /**
     * Scrolling first makes sure a view holder exists, because findViewHolderForAdapterPosition
     * returns null for rows that are not laid out.
     */
    private static void get(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(100);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_progress_get).performClick();
    }
}
