/*
 * Turns a stored coin balance into a cash-out request over four tiers, each pairing a coin cost
 * from AppUtils with an amount text for the chosen currency. onCreate binds the views, writes the
 * coin costs and the default amounts for the payment method, and selects tier 0. Tier taps move
 * selectedIndex, and the currency row opens a CurrencyDialog whose choice rewrites the amount
 * texts. Submit checks the account text, network and the Hawk balance, then notifies every
 * registered coins callback and logs an event. The toast style is swapped in onCreate and restored
 * in dismiss.
 */
package com.game.realmoneyplay.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import lib.toast.core.ToastUtil;
import b.k.a.n.a_2;
import com.orhanobut.hawk.Hawk;
import app.callback.ResultListener;
import ads.manager.AppUtils;
import ads.manager.CallbackRegistry;
import ads.manager.EventTracker;
import ads.manager.NetworkUtil;
import ads.manager.StatusBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.game.realmoneyplay.app.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class MoneyDialog extends CenterPopupView {

    /**
     * Coin cost of each tier, written once in initCoinTexts and not changed by a currency switch.
     */
    @BindView(R.id.money_amount_coin_0)
    public TextView amountCoin0;
    @BindView(R.id.money_amount_coin_1)
    public TextView amountCoin1;
    @BindView(R.id.money_amount_coin_2)
    public TextView amountCoin2;
    @BindView(R.id.money_amount_coin_3)
    public TextView amountCoin3;

    /**
     * Cash amount of each tier in the current currency; submit reports the text of the selected
     * one, so what is shown is what is sent.
     */
    @BindView(R.id.money_amount_text_0)
    public TextView amountText0;
    @BindView(R.id.money_amount_text_1)
    public TextView amountText1;
    @BindView(R.id.money_amount_text_2)
    public TextView amountText2;
    @BindView(R.id.money_amount_text_3)
    public TextView amountText3;

    /**
     * Tier containers; selectAmount gives exactly one of them the selected background.
     */
    @BindView(R.id.money_amount_0)
    public ConstraintLayout amount0;
    @BindView(R.id.money_amount_1)
    public ConstraintLayout amount1;
    @BindView(R.id.money_amount_2)
    public ConstraintLayout amount2;
    @BindView(R.id.money_amount_3)
    public ConstraintLayout amount3;

    /**
     * Anchor for the currency popup and the source of its clicks.
     */
    @BindView(R.id.money_currency)
    public RelativeLayout moneyCurrency;
    @BindView(R.id.money_currency_text)
    public TextView currencyText;
    @BindView(R.id.money_arrow)
    public ImageView moneyArrow;
    /**
     * Read on submit; only emptiness is tested.
     */
    @BindView(R.id.money_account)
    public TextView moneyAccount;

    /**
     * -1 means no tier; onCreate sets 0 and only selectAmount changes it, always to a value from 0
     * to 3.
     */
    private int selectedIndex = -1;  // 当前选择的兑换档位索引
    private String payMethod;  // 支付方式名称

    private Context context;
    private Activity activity;

    /**
     * Obtained in onCreate from the activity; used only by recordExchange.
     */
    private EventTracker exchangeRecorder;  // 兑换事件记录器

    /**
     * activity serves the event tracker and the input method service, context the strings, toasts
     * and nested popup.
     */
    public MoneyDialog(@NotNull Context context, Activity activity, String payMethod) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.payMethod = payMethod;
    }

    /** 加载布局资源 */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_money;
    }

    /** 初始化时绑定视图 */
    @Override
    public void onCreate() {
        super.onCreate();
        // Binding has to come before initCoinTexts and selectAmount, which write to the bound view
        // fields.
        ButterKnife.bind(this);
        exchangeRecorder = EventTracker.getInstance(activity);

        initCoinTexts();  // 初始化各档位金额文本
        // Starting on tier 0 means submit always finds a selection.
        selectAmount(0);  // 默认选择金额

        // These ToastUtil settings are global rather than per dialog, so they also affect toasts
        // shown elsewhere while this dialog is open.
        ToastUtil.setStyle(new b.k.a.n.d());
        ToastUtil.setGravity(Gravity.BOTTOM, 0, 200);
    }

    /** 初始化各档位金额文本 */
    private void initCoinTexts() {
        // formatNumber turns each int cost into display text; submit compares the same int, not
        // the text, against the balance.
        amountCoin0.setText(AppUtils.getInstance().formatNumber(AppUtils.withdrawThreshold));
        amountCoin1.setText(AppUtils.getInstance().formatNumber(AppUtils.tierTwoCoins));
        amountCoin2.setText(AppUtils.getInstance().formatNumber(AppUtils.tierThreeCoins));
        amountCoin3.setText(AppUtils.getInstance().formatNumber(AppUtils.tierFourCoins));

        // PayPal starts on USD, though CurrencyDialog also offers HKD, TWD and MYR for it; a name
        // matching no case leaves the label and amount texts as the layout defines them.
        switch (payMethod) {
            case "PayPal":
                updateAmountTexts("USD");
                break;
            case "Cielo":
            case "StoneCo":
                updateAmountTexts("BRL");
                break;
            case "PromptPay":
                updateAmountTexts("THB");
                break;
            case "Sacombank":
                updateAmountTexts("VND");
                break;
            case "Octopus":
                updateAmountTexts("HKD");
                break;
            case "DANA":
                updateAmountTexts("IDR");
                break;
            case "Gcash":
                updateAmountTexts("PHP");
                break;
        }
    }

    /** 按钮点击事件处理 */
    @OnClick({R.id.money_submit, R.id.money_amount_0, R.id.money_amount_1,
              R.id.money_amount_2, R.id.money_amount_3, R.id.money_currency})
    public void onViewClicked(View view) {
        // A tier tap only moves the selection; nothing is sent until the submit button is pressed.
        switch (view.getId()) {
            // 兑换金额档位选择点击
            case R.id.money_amount_0:
                selectAmount(0);
                break;
            case R.id.money_amount_1:
                selectAmount(1);
                break;
            case R.id.money_amount_2:
                selectAmount(2);
                break;
            case R.id.money_amount_3:
                selectAmount(3);
                break;

            // 提交兑换
            case R.id.money_submit:
                // Any non-empty text counts as an account, and the empty check comes before the
                // tier check.
                String account = moneyAccount.getText().toString();
                if (account.isEmpty()) {
                    ToastUtil.show(context.getString(R.string.money_empty));
                } else if (selectedIndex == 0) {
                    submitExchange(AppUtils.withdrawThreshold, account,
                            amountText0.getText().toString());
                } else if (selectedIndex == 1) {
                    submitExchange(AppUtils.tierTwoCoins, account,
                            amountText1.getText().toString());
                } else if (selectedIndex == 2) {
                    submitExchange(AppUtils.tierThreeCoins, account,
                            amountText2.getText().toString());
                } else if (selectedIndex == 3) {
                    submitExchange(AppUtils.tierFourCoins, account,
                            amountText3.getText().toString());
                } else {
                    ToastUtil.show(context.getString(R.string.money_select));
                }
                break;

            // 货币选择
            case R.id.money_currency:
                // The chosen code rewrites only the label and amount texts; coin costs and
                // selectedIndex stay as they were.
                CurrencyDialog currencyDialog = new CurrencyDialog(context, payMethod, currencyCode -> {
                    updateAmountTexts(currencyCode);
                });
                // The list is attached to the currency row, and the callback flips the arrow icon
                // to the close image while the popup is shown and back on dismiss.
                BasePopupView dialog = new XPopup.Builder(context)
                        .G(true)
                        .S(false)
                        .b0(false)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .atView(moneyCurrency)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow(BasePopupView popupView) {
                                moneyArrow.setImageResource(R.drawable.ic_money_close);
                            }

                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                moneyArrow.setImageResource(R.drawable.ic_money_open);
                            }
                        })
                        .asCustom(currencyDialog);
                // Applies the shared system UI flags from StatusBarUtils to the popup content
                // before it is shown.
                dialog.getPopupContentView().setSystemUiVisibility(StatusBarUtils.getBaseUiFlags());
                dialog.show();

                break;
        }
    }

    /** 点击外部区域判断是否需要隐藏软键盘 */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined, and the event is passed to the base class in every case,
        // so a tap that hides the keyboard still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = dialog.getCurrentFocus();
            // view is null when nothing has focus; isTouchOutsideEditText then returns false, so
            // getWindowToken is never called on null.
            if (isTouchOutsideEditText(view, ev)) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** 判断点击位置是否在 EditText 之外 */
    public boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        if (view != null && view instanceof EditText) {
            // Builds the focused EditText's rectangle from its window position and size; at (40,
            // 300) with size 200 by 60, a touch at (100, 330) is inside and yields false.
            int[] location = {0, 0};
            view.getLocationInWindow(location);

            int left = location[0];
            int top = location[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();

            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // hides the keyboard.
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * 更新各档位金额显示
     * @param currencyCode 货币代码
     */
    private void updateAmountTexts(String currencyCode) {
        // The label and arrow icon change for any code, known or not.
        currencyText.setText(currencyCode);
        moneyArrow.setImageResource(R.drawable.ic_money_open);

        // A code with no case leaves the previous amount texts in place, so they may then belong
        // to another currency than the label shows.
        switch (currencyCode) {
            case "USD":
                amountText0.setText(AppUtils.cashoutUsd5);
                amountText1.setText(AppUtils.cashoutUsd10);
                amountText2.setText(AppUtils.cashoutUsd20);
                amountText3.setText(AppUtils.cashoutUsd50);
                break;
            case "HKD":
                amountText0.setText(AppUtils.cashoutHkd35);
                amountText1.setText(AppUtils.cashoutHkd70);
                amountText2.setText(AppUtils.cashoutHkd140);
                amountText3.setText(AppUtils.cashoutHkd350);
                break;
            case "TWD":
                amountText0.setText(AppUtils.cashoutTwd15);
                amountText1.setText(AppUtils.cashoutTwd30);
                amountText2.setText(AppUtils.cashoutTwd60);
                amountText3.setText(AppUtils.cashoutTwd150);
                break;
            case "MYR":
                amountText0.setText(AppUtils.cashoutMyr20);
                amountText1.setText(AppUtils.cashoutMyr40);
                amountText2.setText(AppUtils.cashoutMyr80);
                amountText3.setText(AppUtils.cashoutMyr200);
                break;
            case "BRL":
                amountText0.setText(AppUtils.cashoutBrl28);
                amountText1.setText(AppUtils.cashoutBrl56);
                amountText2.setText(AppUtils.cashoutBrl112);
                amountText3.setText(AppUtils.cashoutBrl280);
                break;
            case "THB":
                amountText0.setText(AppUtils.cashoutThb165);
                amountText1.setText(AppUtils.cashoutThb330);
                amountText2.setText(AppUtils.cashoutThb660);
                amountText3.setText(AppUtils.cashoutThb1650);
                break;
            case "VND":
                amountText0.setText(AppUtils.cashoutVnd120000);
                amountText1.setText(AppUtils.cashoutVnd240000);
                amountText2.setText(AppUtils.cashoutVnd480000);
                amountText3.setText(AppUtils.cashoutVnd1200000);
                break;
            case "IDR":
                amountText0.setText(AppUtils.cashoutIdr75000);
                amountText1.setText(AppUtils.cashoutIdr150000);
                amountText2.setText(AppUtils.cashoutIdr300000);
                amountText3.setText(AppUtils.cashoutIdr750000);
                break;
            case "PHP":
                amountText0.setText(AppUtils.cashoutPhp250);
                amountText1.setText(AppUtils.cashoutPhp500);
                amountText2.setText(AppUtils.cashoutPhp1000);
                amountText3.setText(AppUtils.cashoutPhp2500);
                break;
        }
    }

    /**
     * 选择兑换金额档位
     * @param index 档位索引
     */
    private void selectAmount(int index) {
        // An index outside 0 to 3 changes neither selectedIndex nor any background.
        switch (index) {
            case 0:
                selectedIndex = 0;
                amount0.setBackgroundResource(R.drawable.bg_amount_select);
                amount1.setBackgroundResource(R.drawable.bg_amount_unselect);
                amount2.setBackgroundResource(R.drawable.bg_amount_unselect);
                amount3.setBackgroundResource(R.drawable.bg_amount_unselect);
                break;
            case 1:
                selectedIndex = 1;
                amount0.setBackgroundResource(R.drawable.bg_amount_unselect);
                amount1.setBackgroundResource(R.drawable.bg_amount_select);
                amount2.setBackgroundResource(R.drawable.bg_amount_unselect);
                amount3.setBackgroundResource(R.drawable.bg_amount_unselect);
                break;
            case 2:
                selectedIndex = 2;
                amount0.setBackgroundResource(R.drawable.bg_amount_unselect);
                amount1.setBackgroundResource(R.drawable.bg_amount_unselect);
                amount2.setBackgroundResource(R.drawable.bg_amount_select);
                amount3.setBackgroundResource(R.drawable.bg_amount_unselect);
                break;
            case 3:
                selectedIndex = 3;
                amount0.setBackgroundResource(R.drawable.bg_amount_unselect);
                amount1.setBackgroundResource(R.drawable.bg_amount_unselect);
                amount2.setBackgroundResource(R.drawable.bg_amount_unselect);
                amount3.setBackgroundResource(R.drawable.bg_amount_select);
                break;
        }
    }

    /**
     * 提交兑换
     * @param coinAmount 金币数量
     * @param account 账户号码
     * @param amountText 金额文本
     */
    private void submitExchange(int coinAmount, String account, String amountText) {
        // The balance is read from Hawk key "accountCoin", or 0 when it is absent; this method
        // does not change the stored value and only passes coinAmount on to the callbacks.
        int coinNow = Hawk.get("accountCoin", 0);
        // Connectivity is tested before the balance, so an offline user sees the network message
        // even when coins are short.
        if (!NetworkUtil.isConnected(context)) {
            ToastUtil.show(context.getString(R.string.money_net_error));
        } else if (coinNow < coinAmount) {
            ToastUtil.show(context.getString(R.string.money_enough));
        } else {
            List<ResultListener> coinsCallbacks = CallbackRegistry.getInstance().getCoinsCallbacks();
            // With no registered callbacks, the event is still recorded and the success toast
            // still shows.
            if (!coinsCallbacks.isEmpty()) {
                for (ResultListener callback : coinsCallbacks) {
                    // The second argument joins the account and the amount text with a space:
                    // account "acct1" and amount text "T" give "acct1 T".
                    callback.onCoinsSpent(coinAmount, account + " " + amountText);
                }
            }
            recordExchange(account, amountText);  // 记录兑换事件
            ToastUtil.show(context.getString(R.string.money_exchange_success));
        }
    }

    /**
     * 记录兑换事件
     * @param account 账户号码
     * @param amountText 金额文本
     */
    private void recordExchange(String account, String amountText) {
        // An exception while building or sending the event is only logged; by then the callbacks
        // have already run, so a logging failure does not undo the request.
        try {
            // Days since first open, to one decimal place: elapsed milliseconds divided by
            // 86,400,000 ms per day, so 129,600,000 ms formats as "1.5".
            String actDay = new DecimalFormat("##0.0").format((System.currentTimeMillis() - AppUtils.getInstance().getFirstOpenTime()) / 8.64E07);
            // Fields are joined by underscores in a fixed order: account, device country, amount
            // text, ad show count, ad click count, days.
            String adParam = account + "_" + Locale.getDefault().getCountry() + "_" + amountText + "_" + AppUtils.getInstance().getAdShowCount() + "_" + AppUtils.getInstance().getAdClickCount() + "_" + actDay;
            exchangeRecorder.logEvent(EventTracker.payCoins, adParam);
        } catch (Exception e) {
            LogUtils.d(e);
        }
    }

    /** 窗口关闭时的清理工作 */
    @Override
    public void dismiss() {
        super.dismiss();
        // This is the counterpart of the setStyle call made in onCreate(), and it runs after the base close
        // handling.
        ToastUtil.setStyle(new a_2());
    }
}
