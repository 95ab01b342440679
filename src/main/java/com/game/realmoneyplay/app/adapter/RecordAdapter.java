/*
 * Binds RecordBean rows to a title, a formatted time and a coin value. The date pattern comes from
 * a string resource and uses the default locale. It is built once in the constructor and reused
 * for every row.
 */
package com.game.realmoneyplay.app.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.realmoneyplay.app.R;
import com.game.realmoneyplay.app.bean.RecordBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class RecordAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {

    private Context context;
    private final SimpleDateFormat dateFormat;

    public RecordAdapter(@LayoutRes int layoutResId, @Nullable List<RecordBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // Building the formatter here instead of in convert avoids creating one for every bind,
        // and it means the pattern and locale are fixed when the adapter is created.
        dateFormat = new SimpleDateFormat(context.getString(R.string.record_time_format), Locale.getDefault());
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecordBean item) {
        helper.setText(R.id.item_record_title, item.getTitle())
                .setText(R.id.item_record_time, dateFormat.format(item.getTime()))
                .setText(R.id.item_record_coin, item.getCoins());
    }
}
