/*
 * Shows the stored coin balance on an invite screen and pays a reward for sharing the app, at most
 * once per day. Tapping the invite button sets a pending flag, launches a share and logs an event.
 * When the fragment starts again, onStart consumes the flag, checks the last share time and the
 * hasEnoughCoins condition, records the reward in Hawk and pushes it to every registered
 * ResultListener. This fragment's own coin callbacks only animate the label from the currently
 * stored balance and never write it, so saving the balance is left to other listeners such as
 * ExchangeFragment.
 */
package com.game.realmoneyplay.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import ads.manager.AppUtils;
import ads.manager.CallbackRegistry;
import ads.manager.DateUtils;
import ads.manager.EventTracker;

import app.callback.ResultListener;
import app.callback.TaskListener;

import lib.toast.core.ToastUtil;
import com.orhanobut.hawk.Hawk;

import com.game.realmoneyplay.app.R;
import com.game.realmoneyplay.app.activity.RecordActivity;
import com.game.realmoneyplay.app.bean.TaskBean;
import com.game.realmoneyplay.app.databinding.FragmentFriendBinding;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FriendFragment extends BaseFragment implements View.OnClickListener, ResultListener, TaskListener {

    private FragmentFriendBinding binding;
    private Activity activity;
    /**
     * Holds 1 while a share launched from this screen is waiting for its reward check in onStart,
     * and 0 otherwise.
     */
    private int shareAction = 0;
    /**
     * Assigned in onCreateView, so it is only valid for clicks after the view exists.
     */
    private EventTracker tracker;

    /**
     * Appends two spaces and an icon span to the invite text. This runs once per freshly inflated
     * binding, so the icon is added once per view. The invite is hidden when
     * hasEnoughCoins(rewardBase) is true, which is the same condition under which onStart gives no
     * reward.
     */
    private void refreshViews() {
        binding.friendCoin.setText(AppUtils.getInstance().formatNumber(Hawk.get("accountCoin", 0)));
        binding.friendInvite.append("  ");
        binding.friendInvite.append(AppUtils.getInstance().createDrawableSpan(R.drawable.ic_invite));
        if (AppUtils.getInstance().hasEnoughCoins(AppUtils.rewardBase)) {
            binding.friendInvite.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Computes the target from the balance stored at call time but never writes it. If another
     * listener has already stored the new balance, the animation starts from that value.
     */
    private void updateCoins(int rewardCoins, boolean isAdd) {
        int oldCoins = Hawk.get("accountCoin", 0);
        int newCoins;
        if (isAdd) {
            newCoins = oldCoins + rewardCoins;
        } else {
            newCoins = oldCoins - rewardCoins;
        }
        AppUtils.getInstance().animateNumber(oldCoins, newCoins, 3000L, binding.friendCoin);
    }

    /**
     * Mirrors ExchangeFragment: spent coins lower the shown value, earned coins and task rewards
     * raise it.
     */
    @Override
    public void onCoinsSpent(int coins, String title) {
        updateCoins(coins, false);
    }

    @Override
    public void onCoinsEarned(int rewardCoins, String taskName) {
        updateCoins(rewardCoins, true);
    }

    //metodo calback onTaskRewarded
    @Override
    public void onTaskRewarded(int rewardCoins, String taskName) {
        // Task rewards take the same animate-up path as earned coins.
        updateCoins(rewardCoins, true);
    }


    //inicializa atividades para uso futuro
    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Requires an Activity host. The reference is used for strings, toasts, sharing and
        // starting RecordActivity.
        activity = (Activity) context;
    }

    //calback onclick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.friend_coin:
                // An absent history returns the empty default, so the toast appears instead of
                // opening an empty record screen.
                if (Hawk.get("coinsRecord", new ArrayList<>()).isEmpty()) {
                    ToastUtil.show(activity.getString(R.string.record_empty));
                } else {
                    RecordActivity.start(activity);
                }
                break;
            case R.id.friend_invite:
                // Set before the share screen opens, so the onStart that follows the return knows
                // a share was attempted.
                shareAction = 1;
                AppUtils.getInstance().shareText(activity,
                        activity.getString(R.string.friend_share_title),
                        activity.getString(R.string.friend_share_content)
                        + "\nhttps://play.google.com/store/apps/details?id=com.game.realmoneyplay.app");
                // Logs the invite together with the device's default country code.
                tracker.logEvent(EventTracker.inviteFriend, Locale.getDefault().getCountry());
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup root, Bundle args) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend, root, false);
        binding.setOnClickListener(this);
        CallbackRegistry.getInstance().addCoinsCallback(this);
        CallbackRegistry.getInstance().addTaskCallback(this);
        // Must be set before any click, because onClick uses the tracker.
        tracker = EventTracker.getInstance(activity);
        refreshViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters both callbacks, so coin events no longer animate this fragment's destroyed
        // view.
        CallbackRegistry.getInstance().getCoinsCallbacks().remove(this);
        CallbackRegistry.getInstance().getTaskCallbacks().remove(this);
    }

    //metodo calback onTaskLoaded
    @Override
    public void onTaskLoaded(TaskBean tasksBean) {
    }

    // Grants the daily share reward once the user returns from the share screen
    @Override
    public void onStart() {
        super.onStart();
        if (shareAction == 1) {
            // Cleared first, so each share tap is checked at most once, whichever branch follows.
            shareAction = 0;
            // "friendTime" defaults to 0L when no share has been rewarded yet; otherwise it holds
            // the time of the last paid share.
            if (DateUtils.isToday(Hawk.get("friendTime", 0L))) {
                ToastUtil.show(activity.getString(R.string.friend_share_daily));
            } else if (AppUtils.getInstance().hasEnoughCoins(AppUtils.rewardBase)) {
                return;
            } else {
                // "friendReward" keeps the running total of share rewards; for example, 0 becomes
                // rewardBase after the first paid share.
                int shareCoins = Hawk.get("friendReward", 0);
                shareCoins += AppUtils.rewardBase;
                Hawk.put("friendReward", shareCoins);
                // The time is stamped before listeners are notified, so a second share on the same
                // day hits the daily-limit toast.
                Hawk.put("friendTime", System.currentTimeMillis());
                List<ResultListener> coinCallbacks = CallbackRegistry.getInstance().getCoinsCallbacks();
                // Each registered listener, including this fragment, receives rewardBase with the
                // share title. With no listeners, the reward total and time are still saved, but
                // no balance changes.
                if (!coinCallbacks.isEmpty()) {
                    for (ResultListener resultListener : coinCallbacks) {
                        // onCoinsEarned is the coin-adding path for these listeners;
                        // ExchangeFragment saves the balance and logs a "+" entry.
                        resultListener.onCoinsEarned(AppUtils.rewardBase, activity.getString(R.string.friend_share));
                    }
                }
                // The success toast appears after listeners are notified, whether or not any were
                // registered.
                ToastUtil.show(activity.getString(R.string.friend_share_success));
            }
        }
    }
}
