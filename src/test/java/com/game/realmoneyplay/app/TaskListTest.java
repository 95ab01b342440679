package com.game.realmoneyplay.app;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import ads.manager.AppUtils;
import app.db.TaskRepository;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.realmoneyplay.app.activity.MainActivity;
import com.game.realmoneyplay.app.activity.TaskActivity;
import com.game.realmoneyplay.app.bean.TaskBean;
import com.game.realmoneyplay.app.fragment.ProgressFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;

/** Job 7: the reward wall's task list, paged from the list server, and its "get". */
public class TaskListTest extends AppTestBase {

    /** Parent 1: done tasks left out, load-more, pull-to-refresh, and "get" moving a task to progress. */
    @Test
    public void listsPagesAndGetMovesTaskToProgress() throws Exception {
        TaskBean done = new TaskBean();
        done.setChildId(101);
        done.setClickCount(1);
        TaskRepository.getInstance(RuntimeEnvironment.getApplication()).save(done);
        MainActivity main = startMain();
        TaskActivity task = openWall(main);
        RecyclerView list = task.findViewById(R.id.task_recycler_view);
        List<TaskBean> rows = data(list);
        waitUntil(() -> rows.size() == 9);
        assertEquals(102, rows.get(0).getChildId());
        row(list, list.getAdapter().getItemCount() - 1);
        waitUntil(() -> rows.size() == 11);
        assertEquals(112, rows.get(10).getChildId());
        pull(task.findViewById(R.id.task_refresh_layout));
        waitUntil(() -> rows.size() == 9);
        RecyclerView progress = progressList(main);
        waitUntil(() -> progress.getLayoutAnimation() != null);
        row(list, 0).findViewById(R.id.item_task_get).performClick();
        idleFor(100);
        TaskBean saved = TaskRepository.getInstance(task).findByChildId(102);
        assertEquals(1, saved.getClickCount());
        assertEquals(3, saved.getGroupPos());
        assertEquals(8, rows.size());
        assertEquals(103, rows.get(0).getChildId());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem());
        assertEquals(102, data(progress).get(1).getChildId());
    }

    /** An unknown parent gives an empty page: the error view, and retry asks again. */
    @Test
    public void emptyPageShowsRetry() {
        MainActivity main = startMain();
        AppUtils.pendingTimes.put(91, 99L);
        TaskActivity task = openWall(main);
        retryShowsAgain(task);
        assertEquals(0, data(task.findViewById(R.id.task_recycler_view)).size());
    }

    /** No list server: the home keeps its entries, the task list shows the error view with retry. */
    @Test
    public void failureShowsRetry() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("list.server.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.recycler_view);
        waitUntil(() -> home.getAdapter().getItemCount() >= 5);
        retryShowsAgain(openWall(main));
    }

    private static TaskActivity openWall(MainActivity main) {
        RecyclerView home = main.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) home.getAdapter();
        row(home, adapter.getHeaderLayoutCount() + 3).performClick();
        return next(main, TaskActivity.class);
    }

    private static void retryShowsAgain(TaskActivity task) {
        View retry = task.findViewById(R.id.task_error_refresh);
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, task.findViewById(R.id.task_error_layout).getVisibility());
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    private static List<TaskBean> data(RecyclerView list) {
        return ((BaseQuickAdapter<TaskBean, ?>) list.getAdapter()).getData();
    }

    private static RecyclerView progressList(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProgressFragment) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no progress tab");
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
