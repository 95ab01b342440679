/*
 * Keeps the stored coin balance and coin history in Hawk storage and shows the balance on an
 * exchange screen. Coin events arrive through ResultListener and TaskListener callbacks, which are
 * registered with CallbackRegistry while the view exists. Each earn or spend updates the stored
 * "accountCoin" value, animates the label from the old value to the new one, and appends a signed
 * entry to the "coinsRecord" list. Tapping the balance opens the history, and tapping a payment
 * button opens a MoneyDialog labelled with that method's name.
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
import ads.manager.StatusBarUtils;

import app.callback.ResultListener;
import app.callback.TaskListener;

import lib.toast.core.ToastUtil;
import com.orhanobut.hawk.Hawk;

import com.game.realmoneyplay.app.R;
import com.game.realmoneyplay.app.activity.RecordActivity;
import com.game.realmoneyplay.app.bean.RecordBean;
import com.game.realmoneyplay.app.bean.TaskBean;
import com.game.realmoneyplay.app.databinding.FragmentExchangeBinding;
import com.game.realmoneyplay.app.dialog.MoneyDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ExchangeFragment extends BaseFragment implements View.OnClickListener, ResultListener, TaskListener {

    /**
     * Groups thousands with no decimals, so 12345 becomes "12,345" where the default locale groups
     * with a comma.
     */
    private final DecimalFormat coinFormat = new DecimalFormat(",###");
    private FragmentExchangeBinding binding;
    private Activity activity;

    /**
     * Builds one history entry whose coin text is the sign, a space and the grouped amount; for
     * example, isAdd false with 1500 gives "- 1,500". The entry is stamped with the current time.
     * The whole list is read, extended and written back under "coinsRecord", so the newest entry
     * is last, and a missing key starts from an empty list.
     */
    private void addRecord(int rewardCoins, String taskName, boolean isAdd) {
        String sign = isAdd ? "+" : "-";
        RecordBean recordBean = new RecordBean();
        recordBean.setCoins(new StringBuilder().append(sign).append(" ")
                .append(coinFormat.format(rewardCoins))
                .toString());
        recordBean.setTitle(taskName);
        recordBean.setTime(System.currentTimeMillis());
        List<RecordBean> recordList = Hawk.get("coinsRecord", new ArrayList<>());
        recordList.add(recordBean);
        Hawk.put("coinsRecord", recordList);
    }

    /**
     * The balance is persisted before the animation starts, so the stored value is already final
     * while the label counts from oldCoins up to newCoins. A missing balance counts as 0.
     */
    private void addCoins(int rewardCoins) {
        int oldCoins = Hawk.get("accountCoin", 0);
        int newCoins = oldCoins + rewardCoins;
        Hawk.put("accountCoin", newCoins);
        AppUtils.getInstance().animateNumber(oldCoins, newCoins, 3000L, binding.exchangeCoin);
    }

    /**
     * Sets the label straight to the stored balance without animation, so the screen starts from
     * the persisted value.
     */
    private void refreshCoinText() {
        int accountCoins = Hawk.get("accountCoin", 0);
        String coinsText = AppUtils.getInstance().formatNumber(accountCoins);
        binding.exchangeCoin.setText(coinsText);
    }

    /**
     * Uses the same read, write and animate steps as addCoins, but subtracts. The result is stored
     * as computed, with no floor at zero.
     */
    private void deductCoins(int rewardCoins) {
        int oldCoins = Hawk.get("accountCoin", 0);
        int newCoins = oldCoins - rewardCoins;
        Hawk.put("accountCoin", newCoins);
        AppUtils.getInstance().animateNumber(oldCoins, newCoins, 3000L, binding.exchangeCoin);
    }

    /**
     * The chosen method name is passed to MoneyDialog, and the popup's content view gets the base
     * system UI flags before it is shown.
     */
    private void showPayDialog(String paymentMethod) {
        MoneyDialog moneyDialog = new MoneyDialog(activity, activity, paymentMethod);
        BasePopupView basePopupView = new XPopup.Builder(activity)
                .G(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(moneyDialog);
        basePopupView.getPopupContentView().setSystemUiVisibility(StatusBarUtils.getBaseUiFlags());
        basePopupView.show();
    }

    /**
     * Spent coins are taken away and logged as a "-" entry.
     */
    @Override
    public void onCoinsSpent(int coins, String title) {
        deductCoins(coins);
        addRecord(coins, title, false);
    }

    /**
     * Earned coins and task rewards both add coins and log a "+" entry; FriendFragment also grants
     * its share reward through onCoinsEarned.
     */
    @Override
    public void onCoinsEarned(int rewardCoins, String taskName) {
        addCoins(rewardCoins);
        addRecord(rewardCoins, taskName, true);
    }

    //metodo calback onTaskLoaded
    @Override
    public void onTaskLoaded(TaskBean tasksBean) {
    }

    //metodo calback onTaskRewarded
    @Override
    public void onTaskRewarded(int rewardCoins, String taskName) {
        // Identical to onCoinsEarned, so a task reward updates the balance and the history the
        // same way.
        addCoins(rewardCoins);
        addRecord(rewardCoins, taskName, true);
    }

    //inicializa atividades para uso futuro
    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity. The stored reference is used for dialogs,
        // toasts and starting RecordActivity.
        activity = (Activity) context;
    }

    //calback onclick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exchange_coin:
                // A missing key yields the empty default list, so a user with no history gets a
                // toast instead of an empty record screen.
                if (Hawk.get("coinsRecord", new ArrayList<RecordBean>()).isEmpty()) {
                    ToastUtil.show(activity.getString(R.string.record_empty));
                } else {
                    RecordActivity.start(activity);
                }
                break;
            case R.id.exchange_paypal:
                // Each payment button maps to a fixed method label. Ids not listed fall to the
                // default case and do nothing.
                showPayDialog("PayPal");
                break;
            case R.id.exchange_dana:
                showPayDialog("DANA");
                break;
            case R.id.exchange_stoneco:
                showPayDialog("StoneCo");
                break;
            case R.id.exchange_gcash:
                showPayDialog("Gcash");
                break;
            case R.id.exchange_octopus:
                showPayDialog("Octopus");
                break;
            case R.id.exchange_promptpay:
                showPayDialog("PromptPay");
                break;
            case R.id.exchange_sacombank:
                showPayDialog("Sacombank");
                break;
            case R.id.exchange_cielo:
                showPayDialog("Cielo");
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup root, Bundle args) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exchange, root, false);
        binding.setOnClickListener(this);
        // Registration here pairs with removal in onDestroyView, so callbacks reach this fragment
        // only while its binding's views are live.
        CallbackRegistry.getInstance().addCoinsCallback(this);
        CallbackRegistry.getInstance().addTaskCallback(this);
        refreshCoinText();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes this listener from both registry lists, so later coin events stop animating a
        // destroyed view.
        CallbackRegistry.getInstance().getCoinsCallbacks().remove(this);
        CallbackRegistry.getInstance().getTaskCallbacks().remove(this);
    }
}
