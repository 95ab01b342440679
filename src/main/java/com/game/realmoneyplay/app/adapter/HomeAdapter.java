/*
 * Binds each HomeBean to a list row by setting its title and content text and loading an icon and
 * a background image through Glide. Each image shows a local placeholder until its load completes,
 * and both requests are tied to the Context passed to the constructor.
 */
package com.game.realmoneyplay.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.realmoneyplay.app.R;
import com.game.realmoneyplay.app.bean.HomeBean;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    private Context context;

    public HomeAdapter(@LayoutRes int layoutResId, @Nullable List<HomeBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * BaseQuickAdapter calls this for every row it binds, so a recycled view gets both texts and
     * both images set again for its new item.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeBean item) {
        helper.setText(R.id.item_home_title, item.getTitle())
                .setText(R.id.item_home_content, item.getContent());
        ImageView imageViewIcon = helper.getView(R.id.item_home_icon);
        Glide.with(context).load(item.getIconRes()).placeholder(R.mipmap.ic_launcher).into(imageViewIcon);
        ImageView imageViewBg = helper.getView(R.id.item_bg);
        Glide.with(context).load(item.getBg()).placeholder(R.drawable.bg_main_wheel).into(imageViewBg);
    }
}
