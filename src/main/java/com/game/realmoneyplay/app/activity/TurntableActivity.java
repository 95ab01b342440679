package com.game.realmoneyplay.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.databinding.DataBindingUtil;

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
import com.blankj.utilcode.util.LogUtils;
import lib.toast.core.ToastUtil;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.orhanobut.hawk.Hawk;

import com.game.realmoneyplay.app.R;
import com.game.realmoneyplay.app.bean.RemoteChildBean;
import com.game.realmoneyplay.app.bean.TaskBean;
import com.game.realmoneyplay.app.databinding.ActivityTurntableBinding;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.Call;

/**
 * Spin-wheel screen. Spins are capped at maxPlays per day through the persisted "tableCount" and
 * "tableTime" values, and the spinning flag blocks a new spin until the current round ends or an
 * error path clears it.
 */
public class TurntableActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * launch hands it over in the intent, and onCreate reads it before loadTaskList, so a screen
     * restored after the process was killed loads the same parent.
     */
    private long parentId;

    private ActivityTurntableBinding binding;
    private EventTracker tracker;
    private List<RemoteChildBean.Data.list> dataList;
    private TaskBean taskBean;
    private boolean spinning = false;

    private Animation spinAnimation;
    private Animation decelerateAnimation;
    private CountDownTimer countDownTimer;
    private final Handler handler = new Handler();


    private final int lowReward = 5;
    private final int baseReward = 3;
    private final int maxPlays = 15;

    private final int smallReward = 5;
    private final int bigReward = 25;
    private final int midReward = 10;
    private final int minReward = 3;
    private final int firstBonus = 33;
    private final int secondBonus = 88;
    private final int noReward = -1;

    public static void launch(Context context, long parentId) {
        Intent intent = new Intent(context, TurntableActivity.class);
        intent.putExtra("parentId", parentId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_turntable);
        applyStatusBar(this, binding.statusLayout, false);
        binding.setOnClickListener(this);
        parentId = getIntent().getLongExtra("parentId", 0);
        tracker = EventTracker.getInstance(this);

        taskBean = new TaskBean();

        loadTaskList();

        refreshPlayCount(true);
    }


    /** Load task dataList from remote API and preload ads */
    private void loadTaskList() {
        // The list is taken from the repository cache in onSuccess. The loop overwrites taskBean on
        // every item, so taskBean ends up holding the last item while every item's ad is
        // preloaded.
        RemoteListRepository.getInstance().loadChildList(String.valueOf(parentId), String.valueOf(0), new NetworkCallback() {
            @Override
            public void onSuccess() {
                // Get the cached dataList
                dataList = RemoteListRepository.getInstance().getChildList();

                if (dataList != null && dataList.size() > 0) {
                    for (RemoteChildBean.Data.list item : dataList) {
                        taskBean.setParentId(item.getParentId());
                        taskBean.setChildId(item.getChildId());
                        taskBean.setUrl(item.getUrl());
                        taskBean.setSecondUrl(item.getSecondUrl());
                        taskBean.setDataType(item.getDataType());

                        // Preload ad; cases are the enum's ordinals
                        DataTypes.ExtendedType type = DataTypes.ExtendedType.getEnum(item.getDataType());
                        if (type != null) {
                            // Cases are ordinals: 2 full-screen video, 4 reward video, 5
                            // interstitial, 6 rewarded. Any other type gets no preload. Reordering
                            // the enum changes this mapping.
                            switch (type.ordinal()) {
                                case 2:
                                    AdManager.getInstance(TurntableActivity.this).loadFullScreenVideo(item.getUrl(), false);
                                    break;
                                case 4:
                                    AdManager.getInstance(TurntableActivity.this).loadRewardVideo(item.getUrl(), false);
                                    break;
                                case 5:
                                    AdManager.getInstance(TurntableActivity.this).preloadInterstitial(item.getUrl(), false);
                                    break;
                                case 6:
                                    AdManager.getInstance(TurntableActivity.this).preloadRewarded(item.getUrl(), true);
                                    break;
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                // On failure taskBean is not filled. If nothing was loaded before, launchTask sees
                // a null URL and retries the load.
                dataList = RemoteListRepository.getInstance().getChildList();
            }
        });
    }


    /** Refresh and display the number of turntable play counts */
    private void refreshPlayCount(boolean isInit) {
        // Reset the count when the last play was not today
        boolean isSameDay = DateUtils.isToday(Hawk.get("tableTime", 0L));
        // With no stored time the default 0L is not today, so the first run starts at 0.
        if (!isSameDay) {
            Hawk.put("tableCount", 0);
        }

        // Update count and timestamp
        if (!isInit) {
            // Only called with false from the countdown's onFinish when a reward is granted, so
            // "try again" results do not count toward maxPlays.
            Hawk.put("tableCount", Hawk.get("tableCount", 0) + 1);
            Hawk.put("tableTime", System.currentTimeMillis());
            tracker.logEvent(tracker.tableSuccess, Locale.getDefault().getCountry());
        }

        // Update UI (e.g., "3/15")
        String countText = Hawk.get("tableCount", 0) + "/" + maxPlays;
        binding.tableProgress.setText(countText);
    }


    /**
     * Handle click events: back navigation and spin control
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.table_back:
                finish();
                break;
            case R.id.table_play:
            case R.id.table_play0:
                // Check daily limit first
                if (Hawk.get("tableCount", 0) >= maxPlays) {
                    ToastUtil.show(getString(R.string.table_limit));
                    break;
                }

                // Stays true from here until the countdown finishes or an error or fallback path
                // clears it.
                if (!spinning) {
                    spinning = true;
                    if (spinAnimation != null) spinAnimation.reset();
                    startSpin();
                } else {
                    ToastUtil.show(getString(R.string.table_running));
                }
                break;
            default:
                break;
        }
    }


    /**
     * Start the spinning animation, then switch to deceleration stage
     */
    private void startSpin() {
        // Four linear passes (one run plus three repeats) of 400 ms each give 1.6 s of fast spin.
        // Ending at 359 rather than 360 avoids drawing the same frame twice per pass.
        spinAnimation = new RotateAnimation(
                0, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(400L);      // Fast rotation duration
        spinAnimation.setRepeatCount(3);      // Repeat 3 times before deceleration
        spinAnimation.setFillAfter(true);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                if (decelerateAnimation != null) {
                    decelerateAnimation.reset();
                }
                startDecelerate();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        binding.tableView.startAnimation(spinAnimation);
    }


    /**
     * Start the deceleration animation to stop in a random slot
     */
    private void startDecelerate() {
        // Eight 45-degree slices make up 360. The index range here is 0-6.
        float sliceDegrees = 45; // 45 degrees per section

        // Randomly pick one of the first 7 slots (index 0-6)
        int index = new Random().nextInt(7);

        // Angle range of that slot
        float customRewardEnd = 360f - index * sliceDegrees;
        // Example: index 2 gives end = 360 - 90 = 270 and start = 225, so the final angle is 1440
        // + [225, 270), between 1665 and 1710.
        float customRewardStart = customRewardEnd - sliceDegrees;
        // nextFloat is in [0, 1), so the stop angle stays inside the slice and never reaches
        // customRewardEnd.
        float extraOffset = new Random().nextFloat() * sliceDegrees + customRewardStart + 1440f; // Four more full spins

        // Create the rotation animation
        decelerateAnimation = new RotateAnimation(
                0, extraOffset,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // 3.5 s easing to a stop. fillAfter keeps the wheel at the final angle, and starting from
        // 0 follows on from the spin's end at 359 without a visible jump.
        decelerateAnimation.setDuration(3500L);  // Slow-down duration
        decelerateAnimation.setRepeatCount(0);
        decelerateAnimation.setFillAfter(true);
        decelerateAnimation.setInterpolator(new DecelerateInterpolator());

        decelerateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The slice index becomes the reward grade passed to getRewardAmount.
                launchTask(taskBean, index);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        // Start the deceleration animation
        binding.tableView.startAnimation(decelerateAnimation);
        LogUtils.dTag("Turntable", "\u5956\u52b1\uff1a" + (index + 1), "\u89d2\u5ea6" + customRewardStart + "-" + customRewardEnd);
    }


    /**
     * Run the task for the taskBean data type, then show the reward
     */
    private void launchTask(TaskBean taskBean, final int randomGrade) {
        // A null URL means no task has been loaded yet. The flag is cleared so the user can spin
        // again after the reload.
        if (taskBean.getUrl() == null) {
            spinning = false;
            loadTaskList();
            ToastUtil.show(getString(R.string.daily_reward_error));
            return;
        }
        if (!NetworkUtil.isConnected(this)) {
            spinning = false;
            ToastUtil.show(getString(R.string.money_net_error));
            return;
        }

        int dataType = taskBean.getDataType();
        final String openUrl = taskBean.getUrl();
        final String backUrl = taskBean.getSecondUrl();
        final long childId = taskBean.getChildId();

        // Only used by case 1. If the URL matches both hosts, the later check wins.
        String packageName = "";
        if (openUrl.contains("api.whatsapp.com")) {
            packageName = "com.whatsapp";
        }
        if (openUrl.contains("zalo.me")) {
            packageName = "com.zing.zalo";
        }
        openUrl.contains("line.me");

        // Replace DID
        String url = openUrl;
        // Substitutes the cached device id into the task URL.
        if (openUrl.contains(AppUtils.didPlaceholder)) {
            url = openUrl.replace(AppUtils.didPlaceholder, AppUtils.deviceIdCache);
        }

        // Cases are the enum's ordinals
        DataTypes.ExtendedType type = DataTypes.ExtendedType.getEnum(dataType);
        if (type != null) {
            // Cases are ordinals. 2 and 5 show the reward dialog when the ad is dismissed; 4 and 6
            // show it as soon as the ad shows. A false return from any show call goes to
            // runFallback. Case 1 and the default case open the URL and show the dialog after 1.5 s.
            switch (type.ordinal()) {

                case 1:
                    ClickTracker.openUrlWithPackage(this, url, packageName);
                    handler.postDelayed(() -> showRewardDialog(randomGrade), 1500);
                    break;
                case 2:
                    if (!AdManager.getInstance(this).showFullScreenVideo(url, createOpenListener(randomGrade, backUrl))) {
                        runFallback(childId, randomGrade, backUrl);
                    }
                    break;
                case 4:
                    if (!AdManager.getInstance(this).showRewardVideo(url, createRewardListener(randomGrade, backUrl))) {
                        runFallback(childId, randomGrade, backUrl);
                    }
                    break;
                case 5:
                    if (!AdManager.getInstance(this).showInterstitial(childId, url, createOpenListener(randomGrade, backUrl), false)) {
                        runFallback(childId, randomGrade, backUrl);
                    }
                    break;
                case 6:
                    if (!AdManager.getInstance(this).showRewarded(childId, url, createRewardListener(randomGrade, backUrl), true, false)) {
                        runFallback(childId, randomGrade, backUrl);
                    }
                    break;
                default:
                    ClickTracker.openUrl(url);
                    handler.postDelayed(() -> showRewardDialog(randomGrade), 1500);
                    break;
            }
        } else {
            showErrorToast();
        }

    }


    /**
     * Ad failure fallback. Load a default ad first, then open backup URL if needed
     */
    private void runFallback(long childId, final int randomGrade, final String backUrl) {
        // 1st fallback: load default ad
        if (!AdManager.getInstance(this).showRewarded(childId, "YOUR_AD_PLACEMENT_ID",
                createOpenListener(randomGrade, "https://ads.example/admin/domains/random?classid=90"), true, true)) {
            // 2nd fallback: if default ad also fails, open backup URL
            if (backUrl == null || backUrl.isEmpty()) {
                // No backup URL, final error state
                showErrorToast();
            } else {
                // Open backup URL
                ClickTracker.openUrl(backUrl);
                tracker.logEvent(tracker.secondRun, Locale.getDefault().getCountry());
                handler.postDelayed(() -> {
                    // Show reward dialog after delay
                    showRewardDialog(randomGrade);
                }, 1400);
            }

            // spinning stays set while the delayed reward dialog is pending; its countdown clears it.
            tracker.logEvent(tracker.noAdsShow, Locale.getDefault().getCountry());
        }
    }


    /**
     * Reset the spinning state and show the error toast
     */
    private void showErrorToast() {
        spinning = false;
        ToastUtil.show(getString(R.string.daily_reward_error));
    }


    /**
     * Show a reward dialog based on the generated random grade
     */
    private void showRewardDialog(final int randomGrade) {
        final String title = getString(R.string.reward_title);
        final String desc = getString(R.string.reward_content);
        final String confirmText = getString(R.string.daily_reward_get);

        // noReward shows table_again instead of an amount.
        int pointsToReward = getRewardAmount(randomGrade);

        BasePopupView dialog = DialogHelper.getInstance().showCustomDialog(
                this,
                title,
                pointsToReward != noReward
                        ? String.format(desc, AppUtils.getInstance().formatNumber(pointsToReward))
                        : getString(R.string.table_again),  // Show "try again" for no reward
                "",
                confirmText,
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                    }
                },
                new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                },
                R.layout.dialog_daily_reward
        );

        // Runs when the dialog's confirm action fires. Setting spinning again keeps taps blocked
        // through the countdown.
        dialog.dismissWith(new Runnable() {
            @Override
            public void run() {
                spinning = true;

                // When hasEnoughCoins is true for a real reward, the round ends here through
                // showErrorToast: no countdown, and the play count is not increased.
                if (pointsToReward != noReward && AppUtils.getInstance().hasEnoughCoins(pointsToReward)) {
                    showErrorToast();
                    return;
                }

                // Only refreshes the display and the day reset. The count rises in onFinish.
                refreshPlayCount(true);

                // Start the countdown
                startCountdown(pointsToReward);
            }
        });

        dialog.show();
    }


    /**
     * Countdown logic before returning to click state
     */
    private void startCountdown(final int pointsToReward) {
        // Integer division shows 5, 4, 3, 2, 1. The extra 300 ms keeps each tick above its whole
        // second, so timer jitter does not skip a digit.
        countDownTimer = new CountDownTimer(5300, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tablePlay.setText(String.valueOf(millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                spinning = false;
                binding.tablePlay.setText(getString(R.string.table_spin));

                // Show coins reward results
                if (pointsToReward != noReward) {
                    // Each registered listener receives the amount and title through onCoinsEarned.
                    List<ResultListener> callbacks = CallbackRegistry.getInstance().getCoinsCallbacks();
                    if (callbacks.size() > 0) {
                        for (ResultListener listener : callbacks) {
                            listener.onCoinsEarned(pointsToReward, getString(R.string.home_table_title));
                        }
                    }

                    refreshPlayCount(false);

                    // Show celebration effects for the reward
                    AppUtils.getInstance().showFlakeEffect(binding.tableFlakeContainer, TurntableActivity.this, 3_000L);
                    ToastUtil.show(getString(R.string.reward_title) + " "
                            + String.format(getString(R.string.reward_content),
                            AppUtils.getInstance().formatNumber(pointsToReward)));
                } else {
                    ToastUtil.show(getString(R.string.reward_title) + " " + getString(R.string.table_again)); // Show "try again" prompt for no reward
                }
            }
        }.start();
    }


    /**
     * Map the grade (0-7) to reward points
     */
    private int getRewardAmount(final int randomGrade) {
        // Points mapping
        int pointsToReward = 0;
        // 0 and 3 give 5, 1 and 6 give 3, 2 gives 15 (5 * 3), 4 gives 25, 5 gives 10, and 7 draws
        // a bonus. Any other grade returns 0.
        switch (randomGrade) {
            case 0:
            case 3:
                pointsToReward = smallReward;
                break;
            case 1:
            case 6:
                pointsToReward = baseReward;
                break;
            case 2:
                pointsToReward = lowReward * 3;
                break;
            case 4:
                pointsToReward = bigReward;
                break;
            case 5:
                pointsToReward = midReward;
                break;
            case 7:
                pointsToReward = pickBonus();
                break;
        }
        return pointsToReward;
    }


    /**
     * Randomly return one of two preset reward values or no reward (used when grade == 7)
     */
    private int pickBonus() {
        // One in four gives firstBonus, one in four gives secondBonus, and half return noReward.
        switch (new Random().nextInt(4)) {
            case 0:
                return firstBonus;
            case 1:
                return secondBonus;
            default:
                return noReward;
        }
    }


    private void requestRewardDialog(final int randomGrade) {
        showRewardDialog(randomGrade);
    }


    private void showRewardNow(final int randomGrade) {
        showRewardDialog(randomGrade);
    }


    /**
     * Create an ad listener that opens the second webpage on dismissal and then shows the reward dialog
     */
    private AdStateListener createOpenListener(final int randomGrade, final String backUrl) {
        return new AdStateListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdDismiss() {
                if (backUrl != null && !backUrl.isEmpty()) {
                    ClickTracker.openUrl(backUrl);
                    tracker.logEvent(tracker.secondRun, Locale.getDefault().getCountry());
                }
                showRewardDialog(randomGrade);
            }

        };
    }


    /**
     * Create an ad listener that shows the reward dialog and opens the second webpage on dismissal
     */
    private AdStateListener createRewardListener(final int randomGrade, final String url) {
        return new AdStateListener() {
            @Override
            public void onAdShow() {
                // The dialog opens while the ad is showing. The countdown starts from the dialog's
                // own callback.
                showRewardDialog(randomGrade);
            }

            @Override
            public void onAdLoaded() {}
            @Override
            public void onAdDismiss() {
                // Opened only after the ad closes.
                if (url != null && !url.isEmpty()) {
                    ClickTracker.openUrl(url);
                    tracker.logEvent(tracker.secondRun, Locale.getDefault().getCountry());
                }
            }
        };
    }


    /**
     * Stop animations and reset spinning state
     */
    private void stopAnimations() {
        // Only acts during a round. clearAnimation drops the fillAfter pose, so the wheel returns
        // to its start angle.
        if (spinning) {
            if (spinAnimation != null) {
                spinAnimation.cancel();
            }
            if (decelerateAnimation != null) {
                decelerateAnimation.cancel();
            }
            binding.tableView.clearAnimation();
            spinning = false;
        }
    }


    /**
     * Release resources when the Activity is destroyed
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAnimations(); // Stop animations
        handler.removeCallbacksAndMessages(null);
        ToastUtil.restoreGravity(Gravity.CENTER);
        // Cancelling stops onTick and onFinish from touching the binding after the activity is
        // destroyed.
        if (countDownTimer != null) {
            // Cancel the countdown, avoiding TextView updates after Activity destruction
            countDownTimer.cancel();
        }
    }

}
