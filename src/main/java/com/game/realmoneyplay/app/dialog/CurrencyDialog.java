/*
 * Shows a list of currency codes attached to an anchor view and reports the tapped code through
 * CurrencySelectListener. The list depends only on the payment-method name given at construction.
 * onCreate calls loadCurrencies, which fills the list from that name and then calls
 * initRecyclerView to hand the list to an adapter. A tap passes the item's name to the listener
 * and closes the popup.
 */
package com.game.realmoneyplay.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.realmoneyplay.app.R;
import com.game.realmoneyplay.app.adapter.CurrencyAdapter;
import com.game.realmoneyplay.app.bean.CurrencyBean;
import com.lxj.xpopup.core.AttachPopupView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class CurrencyDialog extends AttachPopupView {

    private String payMethod;  // 支付方式名称
    private CurrencySelectListener callback;  // 货币选择回调接口

    private Context context;
    /**
     * Built fresh by loadCurrencies on each onCreate and handed to the adapter, so the rows shown
     * are exactly these entries in insertion order.
     */
    private List<CurrencyBean> currencies;

    public CurrencyDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Sets the context used by the layout manager and adapter, the name that loadCurrencies
     * switches on, and the listener; the one-argument constructor sets none of these.
     */
    public CurrencyDialog(@NonNull Context context, String payMethod, CurrencySelectListener callback) {
        super(context);
        this.context = context;
        this.payMethod = payMethod;
        this.callback = callback;
    }

    /** 加载布局资源 */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_currency;
    }

    /** 初始化时加载货币列表 */
    @Override
    public void onCreate(){
        super.onCreate();
        loadCurrencies();  // 加载货币列表
    }

    /** 初始化 RecyclerView */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        // The adapter receives the list already filled by loadCurrencies, which is why
        // initRecyclerView is called only at the end of that method.
        CurrencyAdapter currencyAdapter = new CurrencyAdapter(R.layout.item_currency, currencies, context);
        // 货币列表
        RecyclerView currencyRecyclerView = findViewById(R.id.currency_recycler_view);
        currencyRecyclerView.setLayoutManager(manager);
        currencyRecyclerView.setAdapter(currencyAdapter);

        // 设置货币列表点击事件
        currencyAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                if (callback != null) {
                    // position indexes the adapter's data, so the reported string is that bean's
                    // name; for PayPal, position 1 reports "HKD".
                    callback.onCurrencySelected(currencyAdapter.getData().get(position).getName());
                }
                // Dismisses whether or not a listener was given, so a tap always closes the list.
                dialog.dismiss();
            }
        });
    }

    /** 根据支付方式加载货币列表 */
    private void loadCurrencies() {
        currencies = new ArrayList<>();

        // A name matching no case adds nothing and the list stays empty; Cielo and StoneCo fall
        // through to the same BRL entry, and HKD is offered for both PayPal and Octopus.
        switch (payMethod) {
            case "PayPal":
                currencies.add(new CurrencyBean("USD"));
                currencies.add(new CurrencyBean("HKD"));
                currencies.add(new CurrencyBean("TWD"));
                currencies.add(new CurrencyBean("MYR"));
                break;
            case "Sacombank":
                currencies.add(new CurrencyBean("VND"));
                break;
            case "Cielo":
            case "StoneCo":
                currencies.add(new CurrencyBean("BRL"));
                break;
            case "PromptPay":
                currencies.add(new CurrencyBean("THB"));
                break;
            case "Octopus":
                currencies.add(new CurrencyBean("HKD"));
                break;
            case "DANA":
                currencies.add(new CurrencyBean("IDR"));
                break;
            case "Gcash":
                currencies.add(new CurrencyBean("PHP"));
                break;
        }
        // Must follow the switch, because the adapter is created with the list as it stands at
        // this point.
        initRecyclerView();
    }

    /** 货币选择回调接口 */
    public interface CurrencySelectListener {
        void onCurrencySelected(String currencyCode);
    }
}
