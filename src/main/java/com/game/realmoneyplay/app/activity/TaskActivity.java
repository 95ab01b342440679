/*
 * Shows a paged list of tasks for one parent id, loaded page by page from RemoteListRepository,
 * and lets the user carry out each task by opening a link or showing an ad chosen by its data
 * type. Tasks already recorded in TaskRepository are skipped when a page is built. Completing a
 * task saves a copy with clickCount 1, hands it to every registered TaskListener and removes its
 * row. pageIndex, loading and taskList are shared by the refresh, load-more and retry paths.
 * onCreate must read the intent extras and bind the layout before initRecyclerView wires the
 * adapter and starts the first refresh.
 */
package com.game.realmoneyplay.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.db.TaskRepository;
import app.callback.AdStateListener;
import app.callback.NetworkCallback;
import app.callback.TaskListener;
import app.datatype.DataTypes;
import ads.manager.AdManager;
import ads.manager.AppUtils;
import ads.manager.ClickTracker;
import ads.manager.EventTracker;
import ads.manager.CallbackRegistry;
import ads.manager.RemoteListRepository;
import app.view.TaskLoadMoreView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.realmoneyplay.app.R;
import com.game.realmoneyplay.app.adapter.TaskAdapter;
import com.game.realmoneyplay.app.bean.RemoteChildBean;
import com.game.realmoneyplay.app.bean.TaskBean;
import com.game.realmoneyplay.app.databinding.ActivityTaskBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class TaskActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Static, so its value is shared by every instance of this screen; set from hasNextPage after
     * each non-empty page and used to choose loadMoreComplete or loadMoreEnd.
     */
    private static boolean hasMorePages;
    /**
     * Read from the "parentId" extra (0 when absent) and sent as a string with every page request.
     */
    private long parentId;
    /**
     * True from refreshData until a callback arrives; the touch listener returns it, so touches on
     * the list are consumed while a refresh is in flight.
     */
    private boolean loading;
    /**
     * One-based page number sent with each request; it advances only after a non-empty success and
     * is reset to 1 by refresh and retry.
     */
    private int pageIndex = 1;
    /**
     * Copied into every record saved by recordAndRemoveTask.
     */
    private int groupPos;
    private EventTracker eventLogger;
    private List<RemoteChildBean.Data.list> remoteChildList;
    private TaskAdapter adapter;
    /**
     * Backing rows for the adapter: passed to the TaskAdapter constructor and to setList, appended
     * to per page, and followed by notifyDataSetChanged.
     */
    private List<TaskBean> taskList;
    private ActivityTaskBinding binding;

    /**
     * With refresh true the rows are replaced, otherwise appended. Example: the first load sends
     * page 1 with refresh true, clears, adds rows, calls setList and moves pageIndex to 2; the
     * next load-more sends page 2 with refresh false and appends.
     */
    private void requestTasks(boolean refresh) {
        RemoteListRepository.getInstance().loadChildList(String.valueOf(parentId), String.valueOf(pageIndex), new NetworkCallback() {
            @Override
            public void onSuccess() {
                loading = false;
                binding.taskRefreshLayout.setRefreshing(false);
                // The repository keeps the last fetched page, so the result is read from it after
                // success.
                remoteChildList = RemoteListRepository.getInstance().getChildList();
                // The list is cleared before the empty check, so a refresh that returns nothing
                // leaves an empty list behind the error layout; the adapter is told either way.
                if (refresh) {
                    taskList.clear();
                }
                if (remoteChildList == null || remoteChildList.size() == 0) {
                    adapter.notifyDataSetChanged();
                    binding.taskErrorLayout.setVisibility(View.VISIBLE);
                    binding.taskErrorRefresh.setVisibility(View.VISIBLE);
                    return;
                }

                binding.taskErrorLayout.setVisibility(View.GONE);

                for (RemoteChildBean.Data.list item : remoteChildList) {
                    // A task already in TaskRepository was completed earlier, so it is not shown
                    // again.
                    if (TaskRepository.getInstance(TaskActivity.this).findByChildId(item.getChildId()) != null) {
                        continue;
                    }

                    int dataType = item.getDataType();
                    TaskBean task = new TaskBean();
                    task.setParentId(item.getParentId());
                    task.setChildId(item.getChildId());
                    task.setTitle(item.getTextTitle());
                    task.setContent(item.getTextContent());
                    task.setIconUrl(item.getIconUrl());
                    task.setPhotoUrl(item.getPhotoUrl());
                    task.setUrl(item.getUrl());
                    task.setSecondUrl(item.getSecondUrl());
                    task.setCoins(item.getNumPrice());
                    task.setDataType(dataType);
                    task.setClickCount(0);

                    // Only data types known to ExtendedType become rows; unknown types are
                    // dropped.
                    DataTypes.ExtendedType typeEnum = DataTypes.ExtendedType.getEnum(dataType);
                    if (typeEnum != null) {
                        taskList.add(task);
                    }

                    // Type 102 rows get a feed ad, using the item's url as the ad placement.
                    if (dataType == DataTypes.ExtendedType.DataType102.getDataType()) {
                        AdManager.getInstance(TaskActivity.this).loadFeedAd(item.getUrl(), new AdStateListener() {
                            @Override
                            public void onAdShow() {
                            }

                            @Override
                            public void onAdDismiss() {
                            }

                            @Override
                            public void onAdLoaded() {
                                // Redraw the row of this task, captured per loop pass, so the
                                // adapter can render it with the loaded ad.
                                adapter.notifyItemChanged(adapter.getItemPosition(task));
                            }
                        });
                    }

                    if (dataType == DataTypes.ExtendedType.DataType210.getDataType()) {
                        // Type 210 rows load a native ad into the view_list_native_max layout.
                        AdManager.getInstance(TaskActivity.this).loadNativeAd(item.getUrl(), new AdStateListener() {
                            @Override
                            public void onAdShow() {
                            }

                            @Override
                            public void onAdDismiss() {
                            }

                            @Override
                            public void onAdLoaded() {
                                adapter.notifyItemChanged(adapter.getItemPosition(task));
                            }
                        }, R.layout.view_list_native_max);
                    }
                }

                // Load-more is turned back on here after refreshData disabled it.
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                firstPage = RemoteListRepository.getInstance().isFirstPage();
                hasMorePages = RemoteListRepository.getInstance().hasNextPage();
                // setList runs only for a first-page refresh; other pages reach the adapter
                // through the rows already appended to taskList and the notify below.
                if (firstPage && refresh) {
                    adapter.setList(taskList);
                    AppUtils.getInstance().playLayoutAnimation(binding.taskRecyclerView);
                }
                // An empty page returns before this, so the same page number is requested again
                // next time.
                pageIndex = pageIndex + 1;
                adapter.notifyDataSetChanged();

                // loadMoreComplete lets the footer trigger another load; loadMoreEnd stops further
                // loads.
                if (hasMorePages) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onFailure(Call call, Exception exception, int id) {
                // pageIndex is left unchanged, so a retry asks for the same page; loadMoreFail
                // puts the load-more footer into its failed state.
                loading = false;
                binding.taskRefreshLayout.setRefreshing(false);
                remoteChildList = RemoteListRepository.getInstance().getChildList();
                adapter.getLoadMoreModule().loadMoreFail();
                binding.taskErrorLayout.setVisibility(View.VISIBLE);
                binding.taskErrorRefresh.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The task's url serves as link or ad placement, and secondUrl as a backup link opened after
     * an ad or when ads fail.
     */
    private void handleTaskClick(TaskBean taskBean, int position) {
        int dataType = taskBean.getDataType();
        String adPlacement = taskBean.getUrl();
        String backupUrl = taskBean.getSecondUrl();
        long childId = taskBean.getChildId();
        // Stays empty unless a host below matches; it is used only by the ordinal 1 branch.
        String packageName = "";

        if (adPlacement.contains("api.whatsapp.com")) {
            packageName = "com.whatsapp";
        }

        if (adPlacement.contains("zalo.me")) {
            packageName = "com.zing.zalo";
        }

        adPlacement.contains("line.me");

        // Before dispatch, the placeholder is swapped for the cached device id, so every branch
        // receives the final link.
        if (adPlacement.contains(AppUtils.didPlaceholder)) {
            //Replace placeholder
            adPlacement = adPlacement.replace(AppUtils.didPlaceholder, AppUtils.deviceIdCache);
        }

        DataTypes.ExtendedType extendedType = DataTypes.ExtendedType.getEnum(dataType);
        if (extendedType != null) {
            // Branches on the declaration order of the data type
            switch (extendedType.ordinal()) {
                // Ordinals 2 and 5 complete the task when the ad is dismissed; 4 and 6 complete it
                // as soon as the ad shows. In each, a false return from the show call goes to
                // fallbackTask.
                case 1:
                    ClickTracker.openUrlWithPackage(this, adPlacement, packageName);
                    break;
                case 2:
                    if (!AdManager.getInstance(this).showFullScreenVideo(adPlacement, createOpenCallback(position, backupUrl))) {
                        fallbackTask(childId, position, backupUrl);
                    }
                    break;
                case 4:
                    if (!AdManager.getInstance(this).showRewardVideo(adPlacement, createDismissCallback(position, backupUrl))) {
                        fallbackTask(childId, position, backupUrl);
                    }
                    break;
                case 5:
                    if (!AdManager.getInstance(this).showInterstitial(childId, adPlacement, createOpenCallback(position, backupUrl), false)) {
                        fallbackTask(childId, position, backupUrl);
                    }
                    break;
                case 6:
                    if (!AdManager.getInstance(this).showRewarded(childId, adPlacement, createDismissCallback(position, backupUrl), true, false)) {
                        fallbackTask(childId, position, backupUrl);
                    }
                    break;
                // Ordinals 0 and 3, and any above 6, land here.
                default:
                    //Open the link and mark the task as done
                    ClickTracker.openUrl(adPlacement);
                    recordAndRemoveTask(position);
                    break;
            }
        }
    }

    /**
     * Requests the current pageIndex without clearing rows, as the load-more listener does.
     */
    private void reloadTasks() {
        requestTasks(false);
    }

    private void completeTask(int position) {
        recordAndRemoveTask(position);
    }

    /**
     * pageIndex is reset even while a request is in flight, but a new request starts only when
     * none is running; load-more stays off until onSuccess re-enables it.
     */
    private void refreshData() {
        pageIndex = 1;
        if (!loading) {
            requestTasks(true);
        }
        loading = true;
        adapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    /**
     * position must be a valid index into the adapter data at the time of the call. The row is
     * copied with a null id and clickCount 1, saved, announced to listeners, then removed.
     */
    private void recordAndRemoveTask(int position) {
        TaskBean taskBean = new TaskBean();
        taskBean.setId(null);
        taskBean.setParentId(adapter.getData().get(position).getParentId());
        taskBean.setChildId(adapter.getData().get(position).getChildId());
        taskBean.setTitle(adapter.getData().get(position).getTitle());
        taskBean.setContent(adapter.getData().get(position).getContent());
        taskBean.setIconUrl(adapter.getData().get(position).getIconUrl());
        taskBean.setPhotoUrl(adapter.getData().get(position).getPhotoUrl());
        taskBean.setUrl(adapter.getData().get(position).getUrl());
        taskBean.setSecondUrl(adapter.getData().get(position).getSecondUrl());
        taskBean.setCoins(adapter.getData().get(position).getCoins());
        taskBean.setDataType(adapter.getData().get(position).getDataType());
        taskBean.setGroupPos(groupPos);
        taskBean.setClickCount(1);
        //Add to database to mark the value of the task item as 1 clicked
        TaskRepository.getInstance(this).save(taskBean);
        // Each listener receives the saved copy; a null list is skipped.
        List<TaskListener> callbacks = CallbackRegistry.getInstance().getTaskCallbacks();
        if (callbacks != null) {
            for (TaskListener listener : callbacks) {
                listener.onTaskLoaded(taskBean);
            }
        }
        // Removal comes last because every read above relies on position still pointing at this
        // row.
        adapter.removeAt(position);
    }

    private void fallbackTask(long id, int position, String url) {
        // The row object is kept so the delayed removal can look up where it sits then, even if
        // rows shifted.
        TaskBean task = adapter.getData().get(position);
        // A second rewarded ad is tried first; only when it also fails does the backup url get
        // opened.
        if (!AdManager.getInstance(this).showRewarded(id, "YOUR_AD_UNIT_ID", createDismissCallback(position, "https://tasks.example/admin/domains/random?classid=90"), true, true)) {
            if (url != null && !url.isEmpty()) {
                ClickTracker.openUrl(url);
                eventLogger.logEvent(EventTracker.secondRun, Locale.getDefault().getCountry());

                // new Handler() binds to the calling thread's looper, so the removal runs there
                // 1400 ms after the URL is opened, at the row's position at that time.
                new Handler().postDelayed(() -> {
                    int currentPosition = adapter.getItemPosition(task);
                    // If the row is already gone, its position is negative and nothing is
                    // recorded.
                    if (currentPosition >= 0) recordAndRemoveTask(currentPosition);
                }, 1400);
            }
            // Logged whenever the second ad fails, whether or not a backup url was opened.
            eventLogger.logEvent(EventTracker.noAdsShow, Locale.getDefault().getCountry());
        }
    }

    private void initItemClick() {
        // Only clicks on the item_task_get view inside a row reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.item_task_get);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private static boolean firstPage;

    /**
     * Completion is tied to dismissal: the backup url opens first, then the row is recorded and
     * removed. position is captured now and used as an index at dismiss time.
     */
    private AdStateListener createOpenCallback(int position, String backupUrl) {
        return new AdStateListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdDismiss() {
                if (backupUrl != null && !backupUrl.isEmpty()) {
                    ClickTracker.openUrl(backupUrl);
                    eventLogger.logEvent(EventTracker.secondRun, Locale.getDefault().getCountry());
                }
                completeTask(position);
            }

            @Override
            public void onAdLoaded() {

            }
        };
    }

    /**
     * Completion happens as soon as the ad shows; dismissal only opens the backup url and logs it.
     */
    private AdStateListener createDismissCallback(int position, String backupUrl) {
        return new AdStateListener() {
            @Override
            public void onAdShow() {
                completeTask(position);
            }

            @Override
            public void onAdDismiss() {
                if (backupUrl != null && !backupUrl.isEmpty()) {
                    ClickTracker.openUrl(backupUrl);
                    eventLogger.logEvent(EventTracker.secondRun, Locale.getDefault().getCountry());
                }
            }

            @Override
            public void onAdLoaded() {

            }
        };
    }

    /**
     * parentId and groupPos travel in the intent, so each screen, also one restored after the
     * process was killed, loads its own parent.
     */
    public static void start(Context context, long parentId, int groupPos) {
        Intent intent = new Intent(context, TaskActivity.class);
        // These keys must match the ones read in onCreate.
        intent.putExtra("parentId", parentId);
        intent.putExtra("groupPos", groupPos);
        context.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView() {
        taskList = new ArrayList<>();
        // A touch listener returning true consumes the event, so the list ignores touches while
        // loading is true.
        binding.taskRecyclerView.setOnTouchListener((v, event) -> loading);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.taskRecyclerView.setHasFixedSize(true);
        binding.taskRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new TaskAdapter(R.layout.item_task, taskList, this, this);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        binding.taskRecyclerView.setAdapter(adapter);

        // Load-more, swipe refresh and item clicks are all wired before the first request starts.
        initLoadMore();
        initSwipeRefresh();
        initItemClick();

        // Setting refreshing from code does not call the refresh listener, so the spinner is shown
        // here and refreshData is called directly.
        binding.taskRefreshLayout.setRefreshing(true);
        refreshData();
    }

    private void initLoadMore() {
        adapter.getLoadMoreModule().setLoadMoreView(new TaskLoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> requestTasks(false));
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more does not trigger while the rows do not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void initSwipeRefresh() {
        binding.taskRefreshLayout.setColorSchemeColors(Color.parseColor("#1A072E"));
        binding.taskRefreshLayout.setOnRefreshListener(this::refreshData);
    }

    /**
     * Type 102 and type 203 rows take no action on this button; every other type goes to
     * handleTaskClick with the row and its position.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.item_task_get) {
            int dataType = this.adapter.getData().get(position).getDataType();
            if (dataType == DataTypes.ExtendedType.DataType102.getDataType()) {
                return;
            }

            if (dataType == DataTypes.ExtendedType.DataType203.getDataType()) {

            } else {
                handleTaskClick(this.adapter.getData().get(position), position);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.task_error_refresh) {
            // This calls requestTasks directly, bypassing the loading guard in refreshData, for the
            // first page again. The retry button stays hidden until a failure or an empty result
            // shows it again.
            pageIndex = 1;
            requestTasks(true);
            binding.taskErrorRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before applyStatusBar and initRecyclerView use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task);
        applyStatusBar(this, binding.statusLayout, false);
        binding.setOnClickListener(this);
        // Missing extras fall back to 0 for both values.
        parentId = getIntent().getLongExtra("parentId", 0);
        groupPos = getIntent().getIntExtra("groupPos", 0);

        // Set before initRecyclerView, whose refresh and ad callbacks log through it.
        eventLogger = EventTracker.getInstance(this);
        initRecyclerView();
    }
}
