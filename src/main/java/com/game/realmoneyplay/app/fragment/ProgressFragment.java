/*
 * Shows the stored task list with progress and turns a tap on an item's claim button into either a
 * reward or one more step toward it. Tasks are read from TaskRepository into the adapter, and a
 * swipe refresh reloads them. Each tap either opens a link or shows one kind of ad, and the ad
 * listeners count the step when the ad shows or when it is dismissed. The click count is written
 * back to the repository each time. The fragment also registers as a TaskListener, so tasks added
 * elsewhere are appended live; it unregisters in onDestroyView.
 */
package com.game.realmoneyplay.app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;

import app.callback.AdStateListener;
import app.callback.TaskListener;
import app.datatype.DataTypes;
import app.db.TaskRepository;
import ads.manager.AdManager;
import ads.manager.AppUtils;
import ads.manager.CallbackRegistry;
import ads.manager.ClickTracker;
import ads.manager.EventTracker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.realmoneyplay.app.R;
import com.game.realmoneyplay.app.adapter.ProgressAdapter;
import com.game.realmoneyplay.app.bean.TaskBean;
import com.game.realmoneyplay.app.databinding.FragmentProgressBinding;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that displays task completion progress
 */
public class ProgressFragment extends BaseFragment implements TaskListener {
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so the repository,
     * tracker and adapter calls made there get a non-null context.
     */
    private Activity activity;
    private FragmentProgressBinding binding;
    private ProgressAdapter adapter;
    /**
     * Static, so it is shared by every instance. It blocks a reload while one is in progress and
     * is cleared when a load succeeds or fails.
     */
    private static boolean loading;
    private EventTracker tracker;
    /**
     * The list handed to the adapter. loadTasks replaces it with a fresh repository read, and
     * onTasksLoaded passes the new list on through setList.
     */
    private List<TaskBean> tasks;

    /**
     * Called when the fragment creates its view hierarchy
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate binding with proper binding class
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress, container, false);

        setupRecyclerView();
        // Paired with the removal in onDestroyView so the registry does not keep notifying a view
        // that is gone.
        CallbackRegistry.getInstance().addTaskCallback(this);
        tracker = EventTracker.getInstance(activity);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Takes the fragment out of the same list that onItemChildClick walks, so later rewards
        // are not sent to this destroyed view.
        CallbackRegistry.getInstance().getTaskCallbacks().remove(this);
    }

    /**
     * Static and returns the value it stores. loadTasks calls it from an io-thread Action, not
     * through an instance.
     */
    public static boolean setLoading(boolean loadingState) {
        loading = loadingState;
        return loading;
    }

    /**
     * Counts the click as soon as the ad shows. The link passed in is opened only on dismiss, and
     * only when it is non-empty.
     */
    private AdStateListener createTaskCallback(TaskBean taskBean, int position, final String url) {
        return new AdStateListener() {
            @Override
            public void onAdShow() {
                recordTaskClickFromCallback(ProgressFragment.this, taskBean, position);
            }

            @Override
            public void onAdDismiss() {
                // The secondRun event carries the device's default-locale country code as its
                // value.
                if (url != null && !url.isEmpty()) {
                    ClickTracker.openUrl(url);
                    getTracker(ProgressFragment.this).logEvent(EventTracker.secondRun,
                            java.util.Locale.getDefault().getCountry());
                }
            }

            @Override
            public void onAdLoaded() {
            }
        };
    }

    /**
     * Unlike createTaskCallback, the step is counted only at dismiss, after the optional link is
     * opened. A dismiss that never comes means no step is counted.
     */
    private AdStateListener createDeferredTaskCallback(TaskBean taskBean, int position, final String url) {
        return new AdStateListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdDismiss() {
                if (url != null && !url.isEmpty()) {
                    ClickTracker.openUrl(url);
                    getTracker(ProgressFragment.this).logEvent(EventTracker.secondRun,
                            java.util.Locale.getDefault().getCountry());
                }
                recordTaskClickFromCallback(ProgressFragment.this, taskBean, position);
            }

            @Override
            public void onAdLoaded() {
            }
        };
    }

    /**
     * Set up the RecyclerView with adapter and layout manager
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupRecyclerView() {
        // A null result becomes an empty list, so the isEmpty checks and the adapter never get
        // null.
        tasks = TaskRepository.getInstance(activity).findAll();
        if (tasks == null) {
            tasks = new ArrayList<>();
        }

        // Set up layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Configure RecyclerView
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Initialize adapter
        adapter = new ProgressAdapter(R.layout.item_progress, tasks, activity, activity);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // False means items play the alpha-in animation every time they are bound, not only the
        // first time they appear.
        adapter.setAnimationFirstOnly(false);

        binding.recyclerView.setAdapter(adapter);


        // Set up swipe refresh
        setupSwipeRefresh();

        // Load tasks if needed
        loadTasksIfNeeded();

        // Set up item click listener
        setupItemClickListener();
        // Runs after the click listener is attached. If the load started above is still pending,
        // loading is true and this call returns without starting another.
        loadTasksIfNeeded();

    }

    /**
     * Set up the swipe refresh layout
     */
    private void setupSwipeRefresh() {
        binding.refreshLayout.setColorSchemeColors(android.graphics.Color.parseColor("#1A072E"));
        // A pull to refresh goes through the same loading gate, so pulling while a load is pending
        // starts nothing new.
        binding.refreshLayout.setOnRefreshListener(this::loadTasksIfNeeded);
    }

    /**
     * Handle successful task loading
     */
    private void onTasksLoaded(Void result) {
        // Stops the refresh spinner in both outcomes. The empty view follows whatever loadTasks
        // last read into tasks.
        binding.refreshLayout.setRefreshing(false);

        if (tasks.isEmpty()) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
        }

        AppUtils.getInstance().playLayoutAnimation(binding.recyclerView);
        adapter.setList(tasks);
        adapter.notifyDataSetChanged();
        // Clears the gate only after the list is shown, so the next refresh can load again.
        loading = false;
    }

    /**
     * Handle task loading error
     */
    private void onTasksLoadFailed(Throwable error) {
        binding.refreshLayout.setRefreshing(false);

        if (tasks.isEmpty()) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
        }

        // On failure the adapter list is not replaced; only the spinner and the empty view change.
        LogUtils.d(error);
        loading = false;
    }

    /**
     * Handle item child click events
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the claim button is registered as a child click view. Because the adapter parameter
        // shadows the field, the field is reached through this.adapter.
        if (view.getId() == R.id.item_progress_get) {
            TaskBean taskBean = this.adapter.getData().get(position);

            // Task finished: hand out the reward and remove it
            if (taskBean.getClickCount() > 4) {

                //callback
                List<TaskListener> callbacks = CallbackRegistry.getInstance().getTaskCallbacks();
                if (callbacks != null) {
                    for (TaskListener callback : callbacks) {
                        // Every registered TaskListener is told through onTaskRewarded, including
                        // this fragment, whose own onTaskRewarded does nothing.
                        callback.onTaskRewarded(taskBean.getCoins(), taskBean.getTitle());
                    }
                }

                // The reward branch runs when the count exceeds 4, which means at least five
                // counted steps. Rewarded tasks are deleted by child id, so they do not come back
                // on the next load.
                TaskRepository.getInstance(activity).deleteByChildId(taskBean.getChildId());
                AppUtils.getInstance().showFlakeEffect(binding.flakeContainer, activity, 3 * 1000L);
                this.adapter.removeAt(position);
                if (this.adapter.getData().isEmpty()) {
                    // Once the last item is claimed, a reload is started.
                    loadTasksIfNeeded();
                }

                // The event name gets the group position appended, and the value joins the two
                // ids. For example, group 2, parent 7 and child 15 log the name with suffix 2 and
                // the value 7-15.
                tracker.logEvent(EventTracker.taskSuccess + taskBean.getGroupPos(), taskBean.getParentId() + "-" + taskBean.getChildId());
                return;
            }

            // Handle task based on its type
            handleTaskAction(this.adapter.getData().get(position), position);
        }
    }

    private void handleTaskClick(final TaskBean taskBean, final int position) {
        recordTaskClick(taskBean, position);
    }

    private void loadTasks() {

        tasks = TaskRepository.getInstance(activity).findAll();

        AppUtils.getInstance().getCompositeDisposable()
                .add(Completable.fromAction(new Action() {
                    @Override
                    public void run() {
                        ProgressFragment.setLoading(true);
                        AppUtils.getInstance().sleepQuietly(500L);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onTasksLoaded(null), error -> onTasksLoadFailed(error)));


    }

    /**
     * Handle task action based on its type
     */
    private void handleTaskAction(TaskBean taskBean, int position) {
        int dataType = taskBean.getDataType();
        String url = taskBean.getUrl();
        String secondUrl = taskBean.getSecondUrl();

        long childId = taskBean.getChildId();

        // Stays empty unless a host substring below matches. It is only used by the ordinal-1
        // case, to open the link in a specific app.
        String packageName = "";

        if (url.contains("api.whatsapp.com")) {
            packageName = "com.whatsapp";
        }

        if (url.contains("zalo.me")) {
            packageName = "com.zing.zalo";
        }

        if (url.contains("line.me")) {
        }

        // Replace device ID placeholder if needed
        if (url.contains(AppUtils.didPlaceholder)) {
            // Swaps the device-id placeholder for the cached device id before the URL is opened or
            // passed on as an ad argument.
            url = url.replace(AppUtils.didPlaceholder, AppUtils.deviceIdCache);
        }
        

        DataTypes.ExtendedType extendedType = DataTypes.ExtendedType.getEnum(dataType);
        // If the data type has no matching enum, the tap does nothing.
        if (extendedType != null) {
            // Dispatch on the declaration position of the type
            switch (extendedType.ordinal()) {
                // Cases go by enum ordinal, not by the stored value. Ordinals 0, 3 and any above 6
                // fall to the default branch.
                case 1 -> {
                    ClickTracker.openUrlWithPackage(activity, url, packageName);
                }

                case 2 -> {
                    // Cases 2 and 5 count the step only on dismiss; cases 4 and 6 count it on
                    // show. If the ad call returns false, each of them tries the rewarded
                    // fallback.
                    if (!AdManager.getInstance(activity).showFullScreenVideo(url, createDeferredTaskCallback(taskBean, position, secondUrl))) {
                        fallbackToSecondUrl(childId, taskBean, position, secondUrl);
                    }
                }

                case 4 -> {
                    if (!AdManager.getInstance(activity).showRewardVideo(url, createTaskCallback(taskBean, position, secondUrl))) {
                        fallbackToSecondUrl(childId, taskBean, position, secondUrl);
                    }
                }


                case 5 -> {
                    if (!AdManager.getInstance(activity).showInterstitial(childId, url, createDeferredTaskCallback(taskBean, position, secondUrl), false)) {
                        fallbackToSecondUrl(childId, taskBean, position, secondUrl);
                    }
                }

                case 6 -> {
                    if (!AdManager.getInstance(activity).showRewarded(childId, url, createTaskCallback(taskBean, position, secondUrl), true, false)) {
                        fallbackToSecondUrl(childId, taskBean, position, secondUrl);
                    }
                }

                default -> {
                    // Handle direct URL task
                    ClickTracker.openUrl(url);
                    // Direct links count the step at once, with no ad involved.
                    recordTaskClick(taskBean, position);
                }
            }
        }

    }

    private void loadTasksIfNeeded() {
        if (!loading) {
            loadTasks();
        }
        // Set after the check, so a call that finds loading false starts one load and closes the
        // gate until that load finishes.
        loading = true;
    }

    /**
     * Set up the click listener for RecyclerView items
     */
    private void setupItemClickListener() {
        adapter.addChildClickViewIds(R.id.item_progress_get);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private void fallbackToSecondUrl(long id, TaskBean taskBean, int position, String secondUrl) {
        // The fallback shows a rewarded ad with a fixed unit and a fixed redirect in its listener.
        // Only if that also fails is the task's own second link used.
        if (!AdManager.getInstance(activity).showRewarded(id, "YOUR_AD_UNIT_ID", createTaskCallback(taskBean, position, "https://redirect.example/admin/domains/random?classid=90"), true, true)) {
            // Both ads failed, go direct
            if (secondUrl != null && !secondUrl.isEmpty()) {
                ClickTracker.openUrl(secondUrl);
                tracker.logEvent(EventTracker.secondRun, java.util.Locale.getDefault().getCountry());
                // The step is counted 1400 ms after the link opens. If secondUrl is empty, no step
                // is counted at all, but noAdsShow is still logged.
                new android.os.Handler().postDelayed(() -> recordTaskClick(taskBean, position), 1400);
            }
            tracker.logEvent(EventTracker.noAdsShow, java.util.Locale.getDefault().getCountry());
        }
    }

    private void recordTaskClick(TaskBean taskBean, int position) {
        // At count 4, a user for whom hasEnoughCoins is true gets no increment. The task then
        // stays at 4 and never reaches the claim branch that needs a count above 4.
        if (AppUtils.getInstance().hasEnoughCoins(taskBean.getCoins()) && taskBean.getClickCount() == 4) {
            return;
        }
        taskBean.setClickCount(taskBean.getClickCount() + 1);
        // Deleting by child id and then saving replaces the stored record with the updated count.
        TaskRepository.getInstance(activity).deleteByChildId(taskBean.getChildId());
        TaskRepository.getInstance(activity).save(taskBean);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onTaskLoaded(TaskBean task) {
        // A task pushed in from elsewhere is appended and scrolled into view. The repository is
        // not re-read.
        binding.emptyLayout.setVisibility(View.GONE);
        adapter.addData(task);
        binding.recyclerView.smoothScrollToPosition(adapter.getData().size() - 1);
    }

    @Override
    public void onTaskRewarded(int coins, String title) {
    }

    /**
     * Override the onAttach method to handle the attachment to the activity
     */
    @Override
    public void onAttach(@org.jetbrains.annotations.NotNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }


    /**
     * Static accessors let the anonymous AdStateListeners reach instance state through
     * ProgressFragment.this.
     */
    public static EventTracker getTracker(ProgressFragment fragment) {
        return fragment.tracker;
    }

    public static void recordTaskClickFromCallback(ProgressFragment fragment, TaskBean taskBean, int position) {
        fragment.recordTaskClick(taskBean, position);
    }
}
