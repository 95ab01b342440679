/*
 * Runs a watch-and-earn screen: tasks for one parent id are fetched through RemoteListRepository,
 * turned into TaskBean entries, and their ads are preloaded. A tap on the watch button picks a
 * task and either shows its ad or opens its url. A reward dialog follows, then a 5.5 second
 * countdown that credits the coins. The running field guards this chain so a second tap is refused
 * while a task is in progress; it is set on the tap and cleared when the countdown ends, by
 * showRewardError, or by the early exits in playNextTask. A daily cap of 30 credits is kept in
 * Hawk under testCount and testTime, and the count is reset whenever testTime is not today.
 */
package com.game.realmoneyplay.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.callback.AdStateListener;
import app.callback.NetworkCallback;
import app.callback.ResultListener;
import app.datatype.DataTypes;
import ads.manager.AdManager;
import ads.manager.AppUtils;
import ads.manager.CallbackRegistry;
import ads.manager.ClickTracker;
import ads.manager.DateUtils;
import ads.manager.DialogHelper;
import ads.manager.EventTracker;
import ads.manager.NetworkUtil;
import ads.manager.RemoteListRepository;
import com.orhanobut.hawk.Hawk;
import lib.toast.core.ToastUtil;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.game.realmoneyplay.app.R;
import com.game.realmoneyplay.app.bean.RemoteChildBean;
import com.game.realmoneyplay.app.bean.TaskBean;
import com.game.realmoneyplay.app.databinding.ActivityVideoBinding;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class VideoActivity extends MyBaseActivity implements View.OnClickListener {

    private ActivityVideoBinding binding;
    private long parentId;
    /**
     * Raw child entries from the repository, kept as the last list read there, whether the load
     * succeeded or failed.
     */
    private List<RemoteChildBean.Data.list> dataList;
    /**
     * Tasks built from dataList; playNextTask chooses from these, and an empty list there triggers
     * a reload.
     */
    private List<TaskBean> taskList;
    private EventTracker trackHelper;

    /**
     * parentId travels in the intent and is read by loadTaskList during onCreate, so each screen,
     * also one restored after the process was killed, loads its own parent.
     */
    public static void start(Context context, long parentId) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("parentId", parentId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video);
        // The status bar is styled over statusLayout so the screen's top bar sits under it.
        applyStatusBar(this, binding.statusLayout,false);
        binding.setOnClickListener(this);
        // A missing extra gives parentId 0, which is then sent to the repository as the string
        // "0".
        parentId = getIntent().getLongExtra("parentId", 0);

        trackHelper = EventTracker.getInstance(this);

        // Toasts are moved to the top with a 480 px offset while this screen is open; onDestroy
        // puts them back at CENTER.
        ToastUtil.setGravity(Gravity.TOP, 0, 480);
        taskList = new ArrayList<>();
        loadTaskList();
        // With isInit true this only resets a stale day's count and shows progress, without
        // crediting anything.
        updateWatchCount(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag, the pending reward dialogs and the timer stops onFinish from crediting
        // coins or touching views after the screen is gone.
        running = false;
        handler.removeCallbacksAndMessages(null);
        ToastUtil.restoreGravity(Gravity.CENTER);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        // The back button finishes; every other id except video_watch is ignored.
        if (vid != R.id.video_back) {
            if (vid == R.id.video_watch) {
                if (running) {
                    ToastUtil.show(getString(R.string.table_running));
                    return;
                }
                // The day check is repeated here because the screen may stay open past midnight.
                // For example, with testTime yesterday and testCount 30, the count is reset to 0
                // and the tap goes on instead of hitting the limit.
                boolean isToday = DateUtils.isToday(Hawk.get("testTime", 0L));
                if (!isToday) {
                    updateWatchCount(true);
                }
                int count = Hawk.get("testCount", 0);
                // 30 matches the denominator shown by updateWatchCount; at 30 or more, no task
                // starts until testTime falls on another day.
                if (count >= 30) {
                    ToastUtil.show(getString(R.string.table_limit));
                    return;
                }

                // The flag is set before playNextTask so a quick second tap is refused, even while
                // an ad is still being shown.
                running = true;
                playNextTask();
            }
        } else {
            finish();
        }
    }

    private void loadTaskList() {
        // Tasks are built from the repository's cached list in onSuccess. Entries are appended to
        // taskList, never replaced.
        RemoteListRepository.getInstance().loadChildList(String.valueOf(parentId), String.valueOf(0), new NetworkCallback() {
            @Override
            public void onSuccess() {
                // The list is read back from the repository singleton rather than passed in, so it
                // reflects whatever that singleton cached last.
                dataList = RemoteListRepository.getInstance().getChildList();
                if (dataList != null && dataList.size() > 0) {
                    for (RemoteChildBean.Data.list data : dataList) {
                        TaskBean task = new TaskBean();
                        task.setParentId(data.getParentId());
                        task.setChildId(data.getChildId());
                        task.setUrl(data.getUrl());
                        task.setSecondUrl(data.getSecondUrl());
                        task.setCoins(data.getNumPrice());
                        task.setDataType(data.getDataType());
                        taskList.add(task);
                        // Besides the task, each entry warms up its ad by type, so playNextTask
                        // can show it at once. Unknown types get no preload, and types without a
                        // case except ordinal 8 are only added to the list.
                        DataTypes.ExtendedType exType = DataTypes.ExtendedType.getEnum(data.getDataType());
                        if (exType != null) {
                            switch (exType) {
                                case DataType202:
                                    AdManager.getInstance(VideoActivity.this).preloadRewarded(data.getUrl(), true);
                                    break;
                                case DataType210:
                                    AdManager.getInstance(VideoActivity.this).loadFullScreenVideo(data.getUrl(), false);
                                    break;
                                case DataType201:
                                    AdManager.getInstance(VideoActivity.this).preloadInterstitial(data.getUrl(), false);
                                    break;
                                case DataType101:
                                    showNativeAd(data.getUrl(), exType);
                                    break;
                                case DataType103:
                                    AdManager.getInstance(VideoActivity.this).loadRewardVideo(data.getUrl(), false);
                                    break;
                                default:
                                    // the MAX native type is matched by its ordinal
                                    if (exType.ordinal() == 8) {
                                        showNativeAd(data.getUrl(), exType);
                                    }
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                // On failure no tasks are added, but dataList still picks up any earlier cached
                // list.
                dataList = RemoteListRepository.getInstance().getChildList();
            }
        });
    }

    /**
     * Shared by the initial display and the crediting path; only isInit false increments the
     * count, stamps testTime and logs the success event.
     */
    private void updateWatchCount(boolean isInit) {
        boolean isToday = DateUtils.isToday(Hawk.get("testTime", 0L));
        if (!isToday) {
            Hawk.put("testCount", 0);
        }
        if (!isInit) {
            int count = Hawk.get("testCount", 0);
            // For example, count 4 becomes 5 and testTime is set to now, so later day checks
            // compare against this credit.
            Hawk.put("testCount", count + 1);
            Hawk.put("testTime", System.currentTimeMillis());
            trackHelper.logEvent(EventTracker.videoSuccess, Locale.getDefault().getCountry());
        }
        // Shows progress as "count/30", e.g. "5/30".
        String progress = Hawk.get("testCount", 0) + "/" + "30";
        binding.videoProgress.setText(progress);
    }

    private void showNativeAd(String url, DataTypes.ExtendedType exType) {
        if (exType == null) return;
        // Only DataType101 and the ordinal-8 type load anything; every other type falls into
        // default and does nothing.
        switch (exType) {
            default:
                // the MAX native type is matched by its ordinal
                if (exType.ordinal() == 8) {
                    AdManager.getInstance(this).loadNativeAd(url, new AdStateListener() {
                        @Override
                        public void onAdLoaded() {
                            // Loaded MAX views are looked up by url in AdManager's shared map, so
                            // the view belonging to this task's url is the one placed into
                            // view_native_max.
                            HashMap<String, MaxNativeAdView> mapNative = AdManager.getInstance(VideoActivity.this).maxNativeViews;
                            if (mapNative.size() > 0) {
                                MaxNativeAdView maxView = mapNative.get(url);
                                if (maxView == null) return;
                                FrameLayout maxContainer = binding.viewNativeAd.findViewById(R.id.view_native_max);
                                AdManager.getInstance(VideoActivity.this).attachNativeAdView(maxContainer, maxView);
                                maxContainer.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdDismiss() {

                        }
                    }, R.layout.view_list_native_max);
                }
                break;
            case DataType101:
                // The container is looked up before the load so the callback can bind the feed ad
                // to it and make it visible.
                View ttContainer = binding.viewNativeAd.findViewById(R.id.view_native_tt);
                AdManager.getInstance(this).loadFeedAd(url, new AdStateListener() {
                    @Override
                    public void onAdLoaded() {
                        HashMap<String, TTFeedAd> mapNative = AdManager.getInstance(VideoActivity.this).ttNativeAds;
                        if (mapNative.size() > 0) {
                            // A missing entry for this url leaves the container hidden.
                            TTFeedAd feedAd = mapNative.get(url);
                            if (feedAd == null) return;
                            AdManager.getInstance(VideoActivity.this).bindFeedAd(feedAd, ttContainer);
                            ttContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdDismiss() {
                    }
                });
                break;
        }
    }

    /**
     * True from the watch tap until the reward countdown finishes or an error path clears it.
     */
    private boolean running = false;
    private CountDownTimer countDownTimer;
    /**
     * Created without a looper argument, so it binds to the thread that builds the activity. Its
     * delayed reward posts are dropped by onDestroy.
     */
    private final Handler handler = new Handler();

    /**
     * 执行任务 Task
     */
    private void playNextTask() {
        // An empty list means tasks never arrived; a reload is started for the next tap, and this
        // tap ends with the error toast.
        if (taskList.size() == 0) {
            running = false;
            loadTaskList();
            ToastUtil.show(getString(R.string.daily_reward_error));
            return;
        }
        // 检查网络是否正常
        if (!NetworkUtil.isConnected(this)) {
            running = false;
            ToastUtil.show(getString(R.string.money_net_error));
            return;
        }
        // 过滤任务
        TaskBean taskBean = new TaskBean();
        // The loop keeps the last task whose type is not DataType102. With types [202, 102, 201]
        // the 201 task is chosen. If every task is 102, the fresh TaskBean is kept and a null url
        // ends the attempt through showRewardError.
        for (TaskBean candidate : taskList) {
            if (candidate.getDataType() != DataTypes.ExtendedType.DataType102.getDataType()) {
                taskBean = candidate;
            }
        }
        if (taskBean.getUrl() == null) {
            showRewardError();
            return;
        }
        // 配置信息
        int dataType = taskBean.getDataType();
        final String taskUrl = taskBean.getUrl();
        final String secondUrl = taskBean.getSecondUrl();
        final int coins = taskBean.getCoins();
        final long childId = taskBean.getChildId();

        String urlValue = taskUrl;
        // The package is chosen from the url host for openUrlWithPackage. A line.me url leaves it empty.
        String pkg = "";
        if (taskUrl.contains("api.whatsapp.com")) pkg = "com.whatsapp";
        if (taskUrl.contains("zalo.me")) pkg = "com.zing.zalo";
        if (taskUrl.contains("line.me")) {
        }
        // The device id placeholder in a url is replaced by the cached device id before the url is
        // used.
        if (taskUrl.contains(AppUtils.didPlaceholder)) {
            urlValue = taskUrl.replace(AppUtils.didPlaceholder, AppUtils.deviceIdCache);
        }
        DataTypes.ExtendedType exType = DataTypes.ExtendedType.getEnum(dataType);
        if (exType != null) {
            switch (exType) {
                case DataType102:
                    ClickTracker.openUrlWithPackage(this, urlValue, pkg);
                    break;
                case DataType202:
                    // Each ad case falls back to showFallbackAd when the show call returns false,
                    // for example when the preloaded ad is not ready.
                    if (!AdManager.getInstance(this).showRewarded(childId, urlValue, createAdCallback(coins, dataType, secondUrl), true, false)) {
                        showFallbackAd(childId, coins, dataType, secondUrl);
                    }
                    break;
                case DataType210:
                    if (!AdManager.getInstance(this).showFullScreenVideo(urlValue, createRewardCallback(coins, dataType, secondUrl))) {
                        showFallbackAd(childId, coins, dataType, secondUrl);
                    }
                    break;
                case DataType201:
                    if (!AdManager.getInstance(this).showInterstitial(childId, urlValue, createRewardCallback(coins, dataType, secondUrl), false)) {
                        showFallbackAd(childId, coins, dataType, secondUrl);
                    }
                    break;
                case DataType103:
                    if (!AdManager.getInstance(this).showRewardVideo(urlValue, createAdCallback(coins, dataType, secondUrl))) {
                        showFallbackAd(childId, coins, dataType, secondUrl);
                    }
                    break;
                default:
                    // For plain url tasks there is no ad callback, so the reward dialog is
                    // scheduled 1.5 s after the url opens.
                    ClickTracker.openUrl(urlValue);
                    handler.postDelayed(() -> showRewardDialogLater(coins), 1500);
                    break;
            }
        } else {
            showRewardError();
        }
    }

    /**
     * The fallback tries a rewarded ad with a fixed unit and a fixed follow-up url. Only if that
     * also fails does it open the task's secondUrl, or report an error when there is none.
     */
    private void showFallbackAd(long childId, int coins, int dataType, String secondUrl) {
        if (!AdManager.getInstance(this).showRewarded(childId, "YOUR_AD_UNIT_ID", createRewardCallback(coins, dataType, "https://links.example/admin/domains/random?classid=90"), true, true)) {
            if (secondUrl == null || secondUrl.isEmpty()) {
                showRewardError();
            } else {
                ClickTracker.openUrl(secondUrl);
                trackHelper.logEvent(EventTracker.secondRun, Locale.getDefault().getCountry());
                // 1400 ms here versus 1500 in playNextTask; both posts go through handler, so
                // leaving the screen cancels them.
                handler.postDelayed(() -> showRewardDialogLater(coins), 1400);
            }
            // showRewardError frees the flag; a pending reward dialog keeps it until its countdown
            // ends, so no second task starts meanwhile.
            trackHelper.logEvent(EventTracker.noAdsShow, Locale.getDefault().getCountry());
        }
    }

    /**
     * Used for rewarded types: the reward dialog opens as soon as the ad is shown, and secondUrl
     * is opened only when the ad is dismissed.
     */
    private AdStateListener createAdCallback(final int coins, final int dataType, final String secondUrl) {
        return new AdStateListener() {
            @Override
            public void onAdShow() {
                showRewardDialogNow(coins);
            }

            @Override
            public void onAdDismiss() {
                if (secondUrl != null && !secondUrl.isEmpty()) {
                    ClickTracker.openUrl(secondUrl);
                    trackHelper.logEvent(EventTracker.secondRun, Locale.getDefault().getCountry());
                }
            }

            @Override
            public void onAdLoaded() {
            }
        };
    }

    /**
     * Used for full-screen, interstitial and fallback ads: secondUrl is opened and the reward
     * dialog shown only on dismiss, after the ad has been watched.
     */
    private AdStateListener createRewardCallback(final int coins, final int dataType, final String secondUrl) {
        return new AdStateListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdDismiss() {
                if (secondUrl != null && !secondUrl.isEmpty()) {
                    ClickTracker.openUrl(secondUrl);
                    trackHelper.logEvent(EventTracker.secondRun, Locale.getDefault().getCountry());
                }
                showRewardDialogNow(coins);
            }
        };
    }

    private void showRewardDialogNow(final int coins) {
        showRewardDialog(coins);
    }

    /**
     * Reached from the delayed handler posts; both entry points end in showRewardDialog.
     */
    private void showRewardDialogLater(final int coins) {
        showRewardDialog(coins);
    }

    private void showRewardDialog(final int coins) {
        // The confirm and cancel listeners are empty; what happens next is in the dismissWith
        // runnable below.
        BasePopupView popupView = DialogHelper.getInstance().showCustomDialog(this, getString(R.string.reward_title), String.format(getString(R.string.reward_content), AppUtils.getInstance().formatNumber(coins)), "", getString(R.string.daily_reward_get), new OnConfirmListener() {
            @Override
            public void onConfirm() {

            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        }, R.layout.dialog_daily_reward);
        // The runnable sets running again and then either ends with showRewardError, when
        // hasEnoughCoins is true for this amount, or starts the countdown that credits the coins.
        popupView.dismissWith(new Runnable() {
            @Override
            public void run() {
                running = true;
                if (AppUtils.getInstance().hasEnoughCoins(coins)) {
                    showRewardError();
                } else {
                    startCountdown(coins);
                }
            }
        });
        popupView.show();
    }

    private void startCountdown(final int coins) {
        // 5500 ms total, ticking every second, so the button shows roughly 5, 4, 3, 2, 1 before
        // onFinish.
        countDownTimer = new CountDownTimer(5500, 1000) {
            @Override
            public void onTick(long milli) {
                // The watch button itself shows the remaining seconds; onFinish restores its
                // label.
                binding.videoWatch.setText(String.valueOf(milli / 1000));
            }

            @Override
            public void onFinish() {
                // The flag is cleared first so the next tap can start, while the rest of onFinish
                // credits and refreshes the count.
                running = false;

                binding.videoWatch.setText(getString(R.string.video_watch));

                // Listeners registered in CallbackRegistry receive the coins, then the daily count
                // is incremented and the progress text refreshed.
                notifyCoinsEarned(coins);
                updateWatchCount(false);
                AppUtils.getInstance().showFlakeEffect(binding.videoFlakeContainer, VideoActivity.this, 3000);
                ToastUtil.show(getString(R.string.reward_title) + " " + String.format(getString(R.string.reward_content), AppUtils.getInstance().formatNumber(coins)));
            }
        };
        countDownTimer.start();
    }

    private void notifyCoinsEarned(int coins) {
        for (ResultListener callback : CallbackRegistry.getInstance().getCoinsCallbacks()) {
            // Each registered listener gets the same amount, labelled with the home video title
            // string.
            callback.onCoinsEarned(coins, getString(R.string.home_video_title));
        }
    }

    private void showRewardError() {
        // Every failure path ends here so the watch button becomes usable again.
        running = false;
        ToastUtil.show(getString(R.string.daily_reward_error));
    }
}
