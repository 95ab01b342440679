/*
 * Drives TaskActivity, the task list opened from the fourth home entry, against the list server
 * named by the list.server.url property. Tests poll the adapter's data list after each load.
 * Failures come from a closed port, a socket that never answers, or a server that sends an empty
 * or unreadable body. pointAt also clears the RemoteListRepository singleton so the next
 * getInstance reads the new URL. row scrolls before fetching a view holder, and pull fires the
 * SwipeRefreshLayout listener read by reflection.
 */
package com.game.realmoneyplay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import ads.manager.AppUtils;
import ads.manager.RemoteListRepository;
import app.db.TaskRepository;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.realmoneyplay.app.activity.MainActivity;
import com.game.realmoneyplay.app.activity.TaskActivity;
import com.game.realmoneyplay.app.bean.TaskBean;
import com.game.realmoneyplay.app.fragment.ProgressFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;

/** Job 7: the reward wall's task list, paged from the list server, and its "get". */
public class TaskListTest extends AppTestBase {

    /** Parent 1: done tasks left out, load-more, pull-to-refresh, and "get" moving a task to progress. */
    @Test
    public void listsPagesAndGetMovesTaskToProgress() throws Exception {
        // Child 101 is saved with a click, so the list leaves it out: nine rows that start at 102.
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
        // Scrolling to the last row triggers load-more; the next page adds two rows, ending at
        // 112.
        row(list, list.getAdapter().getItemCount() - 1);
        waitUntil(() -> rows.size() == 11);
        assertEquals(112, rows.get(10).getChildId());
        // Refresh reloads the first page, dropping the extra page and again leaving out 101.
        pull(task.findViewById(R.id.task_refresh_layout));
        waitUntil(() -> rows.size() == 9);
        RecyclerView progress = progressList(main);
        // Waits until the progress tab has bound, so its list can be read after get.
        waitUntil(() -> progress.getLayoutAnimation() != null);
        row(list, 0).findViewById(R.id.item_task_get).performClick();
        idleFor(100);
        // get saves the task with one click and group position 3.
        TaskBean saved = TaskRepository.getInstance(task).findByChildId(102);
        assertEquals(1, saved.getClickCount());
        assertEquals(3, saved.getGroupPos());
        // The task leaves the wall, so 103 is now first. The pager switches to the progress tab at
        // index 1, where 102 sits at position 1.
        assertEquals(8, rows.size());
        assertEquals(103, rows.get(0).getChildId());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem());
        assertEquals(102, data(progress).get(1).getChildId());
    }

    /** An unknown parent gives an empty page: the error view, and retry asks again. */
    @Test
    public void emptyPageShowsRetry() {
        MainActivity main = startMain();
        // Maps key 91 in AppUtils.parentIds to parent 99, which has no tasks on the server, so the
        // wall gets an empty page.
        AppUtils.parentIds.put(91, 99L);
        TaskActivity task = openWall(main);
        retryShowsAgain(task);
        assertEquals(0, data(task.findViewById(R.id.task_recycler_view)).size());
    }

    /** No list server: the home keeps its entries, the task list shows the error view with retry. */
    @Test
    public void failureShowsRetry() throws Exception {
        // Port 0 picks a free port, and closing the socket at once leaves nothing listening there,
        // so every request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("list.server.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        // The home list still fills with at least five entries without the server.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.recycler_view);
        waitUntil(() -> home.getAdapter().getItemCount() >= 5);
        retryShowsAgain(openWall(main));
    }

    /** A screen left while loading does not block the next; each screen loads the parent it was started for. */
    @Test
    public void eachScreenLoadsItsOwnParent() throws Exception {
        // Kept so the working server can be restored after the silent one.
        String server = System.getProperty("list.server.url");
        MainActivity main = startMain();
        // start only records intents here: wall is for parent 1 and games for parent 2, and both
        // are replayed below.
        TaskActivity.start(main, 1, 3);
        Intent wall = shadowOf(main).getNextStartedActivity();
        TaskActivity.start(main, 2, 2);
        Intent games = shadowOf(main).getNextStartedActivity();
        // This socket accepts connections but never answers, so the wall's load is still pending
        // when that activity is destroyed.
        ServerSocket silent = new ServerSocket(0);
        pointAt("http://127.0.0.1:" + silent.getLocalPort() + "/");
        Robolectric.buildActivity(TaskActivity.class, wall).setup().destroy();
        pointAt(server);
        // The games screen must load parent 2's three rows, starting at 201, even with the wall's
        // request left hanging.
        List<TaskBean> rows = data(Robolectric.buildActivity(TaskActivity.class, games).setup().get()
                .findViewById(R.id.task_recycler_view));
        waitUntil(() -> rows.size() == 3);
        assertEquals(201, rows.get(0).getChildId());
        // Replaying the wall intent loads all ten of parent 1's rows, because nothing is saved as
        // done in this test.
        List<TaskBean> restored = data(Robolectric.buildActivity(TaskActivity.class, wall).setup().get()
                .findViewById(R.id.task_recycler_view));
        waitUntil(() -> restored.size() == 10);
        assertEquals(101, restored.get(0).getChildId());
        // Closed only at the end, so the destroyed screen's request stays pending for the whole
        // test.
        silent.close();
    }

    /** Retry after a failed load-more asks for the first page; an empty refresh leaves no stale rows. */
    @Test
    public void retryAfterFailedLoadMoreAndEmptyRefresh() throws Exception {
        String server = System.getProperty("list.server.url");
        TaskActivity task = openWall(startMain());
        RecyclerView list = task.findViewById(R.id.task_recycler_view);
        List<TaskBean> rows = data(list);
        waitUntil(() -> rows.size() == 10);
        // Nothing answers on port 1, so the load-more request fails and the error view with retry
        // appears.
        pointAt("http://127.0.0.1:1/");
        row(list, list.getAdapter().getItemCount() - 1);
        View retry = task.findViewById(R.id.task_error_refresh);
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        pointAt(server);
        // Retry must ask for the first page again, giving ten rows from 101, not the page that
        // load-more wanted.
        retry.performClick();
        waitUntil(() -> RemoteListRepository.getInstance().getChildList() != null);
        assertEquals(10, rows.size());
        assertEquals(101, rows.get(0).getChildId());
        // Setting the private parentId to 99 by reflection makes the next refresh return an empty
        // page.
        Field parent = TaskActivity.class.getDeclaredField("parentId");
        parent.setAccessible(true);
        parent.setLong(task, 99);
        pull(task.findViewById(R.id.task_refresh_layout));
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        idleFor(100);
        // No row with a get button remains, so the earlier ten rows were cleared rather than kept.
        assertNull(list.findViewById(R.id.item_task_get));
    }

    /** An empty or unreadable answer is a failure: the home's spinner stops, the task list offers retry. */
    @Test
    public void unreadableAnswerShowsRetry() throws Exception {
        // Port 0 picks a free port. Paths ending in getList get an empty body, sent with length -1
        // (meaning no body); every other path gets the text <html>.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().endsWith("getList") ? new byte[0] : "<html>".getBytes();
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        pointAt("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        // The home's refresh spinner must stop even though its load failed.
        waitUntil(() -> !refresh.isRefreshing());
        retryShowsAgain(openWall(main));
        server.stop(0);
    }

    /** Points the app's list repository at another server. */
    private static void pointAt(String url) throws Exception {
        // Setting the property alone is not enough, because the existing repository instance keeps
        // its old URL. Clearing the static field makes the next getInstance build a new one that
        // reads the property.
        System.setProperty("list.server.url", url);
        Field instance = RemoteListRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * The fourth entry after any header views opens the task wall; next returns the activity it
     * started.
     */
    private static TaskActivity openWall(MainActivity main) {
        RecyclerView home = main.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) home.getAdapter();
        row(home, adapter.getHeaderLayoutCount() + 3).performClick();
        return next(main, TaskActivity.class);
    }

    /**
     * Waits for the error view and checks that retry hides itself at once on click. The reload
     * then fails again, and the test checks that retry shows once more.
     */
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
        // The tests poll this list after later loads, so they depend on it following the adapter's
        // data.
        return ((BaseQuickAdapter<TaskBean, ?>) list.getAdapter()).getData();
    }

    /**
     * Fails the test with an AssertionError when no ProgressFragment is attached.
     */
    private static RecyclerView progressList(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProgressFragment) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no progress tab");
    }

    /**
     * Scrolls and idles first so a view holder exists; findViewHolderForAdapterPosition returns
     * null for rows that are not laid out.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The refresh listener is read from the private mListener field and its onRefresh called
     * directly, which runs the same refresh a pull gesture would.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
