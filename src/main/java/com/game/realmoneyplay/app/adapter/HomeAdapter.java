package com.game.realmoneyplay.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.d.a.b_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.realmoneyplay.app.R;
import com.game.realmoneyplay.app.bean.HomeBean;

import java.util.List;

/**
 * Binds each HomeBean to a row: title and content text, then the icon and background images loaded
 * from the bean's own URLs.
 */
public class HomeAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    private Context context;

    public HomeAdapter(@LayoutRes int layoutResId, @Nullable List<HomeBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Text fields are set on every bind, so a recycled row never keeps the previous item's title
     * or content.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeBean item) {
        helper.setText(R.id.item_home_title, item.getTitle())
                .setText(R.id.item_home_content, item.getContent());
        ImageView imageViewIcon = (ImageView) helper.getView(R.id.item_home_icon);
        b_2.E(context).u().l(item.getDefaultIconUrl()).w0(R.mipmap.ic_launcher).k1(imageViewIcon);
        ImageView imageViewBg = (ImageView) helper.getView(R.id.item_bg);
        b_2.E(context).u().l(item.getBg()).w0(R.drawable.bg_main_wheel).k1(imageViewBg);
    }
}
