/*
 * Binds a list of CurrencyBean to rows through BaseQuickAdapter. The adapter inflates layoutResId
 * for each row and calls convert for each position it binds.
 */
package com.game.realmoneyplay.app.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.realmoneyplay.app.R;
import com.game.realmoneyplay.app.bean.CurrencyBean;

import java.util.List;

/**
 * Binds each CurrencyBean's name to its row.
 */
public class CurrencyAdapter extends BaseQuickAdapter<CurrencyBean, BaseViewHolder> {

    public CurrencyAdapter(@LayoutRes int layoutResId, @Nullable List<CurrencyBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CurrencyBean item) {
        // The row layout must contain item_currency_name. The name is set unchanged, so a null
        // name shows as empty text.
        helper.setText(R.id.item_currency_name, item.getName());
    }
}
