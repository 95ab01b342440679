/*
 * Binds TaskBean rows for a progress list and, depending on each task's data type, may first ask
 * the AdManager singleton to preload an ad for the task's URL. The status line switches between an
 * in-progress and a completed label based on the task's click count. The coin label is built from
 * a localized string, a formatted coin number and an inline drawable span. Icon and photo load
 * through Glide tied to the activity, and a missing URL clears the old image.
 */
package com.game.realmoneyplay.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import app.datatype.DataTypes;
import ads.manager.AdManager;
import ads.manager.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.realmoneyplay.app.R;
import com.game.realmoneyplay.app.bean.TaskBean;

import java.util.List;

public class ProgressAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    private Context context;
    private Activity activity;

    public ProgressAdapter(@LayoutRes int layoutResId, @Nullable List<TaskBean> data, Context context, Activity activity) {
        super(layoutResId, data);
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TaskBean task) {

        // getEnum can return null for an unrecognized data type, and the null check below then
        // skips ad loading while the row's text and images are still bound.
        DataTypes.ExtendedType enumValue = DataTypes.ExtendedType.getEnum(task.getDataType());

        if (enumValue != null) {
            // cases are ordinals of the data type enum
            switch (enumValue.ordinal()) {
                // Because the cases match ordinals, reordering the enum's constants would silently
                // change which loader runs. Ordinals without a case, such as 0, 1, 3 or 7, start
                // no ad load.
                case 5:
                    AdManager.getInstance(context).preloadInterstitial(task.getUrl(),false);
                    break;
                case 2:
                    AdManager.getInstance(context).loadFullScreenVideo(task.getUrl(),false);
                    break;
                case 4:
                    AdManager.getInstance(context).loadRewardVideo(task.getUrl(),false);
                    break;
                case 6:
                    // Only the rewarded preload passes true as its second argument, and the other
                    // three loaders pass false.
                    AdManager.getInstance(context).preloadRewarded(task.getUrl(),true);
                    break;
            }
        }

        helper.setText(R.id.item_progress_title, task.getTitle())
                .setText(R.id.item_progress_content, task.getContent());

        TextView textViewStatus = helper.findView(R.id.item_progress_status);
        // Four or fewer clicks count as in progress and five or more as completed. For example, a
        // count of 4 shows the in-progress label and a count of 5 shows the completed one.
        if (task.getClickCount() <= 4) {
            // setText replaces the old contents, so the appends below do not pile up when a row is
            // rebound.
            textViewStatus.setText(context.getString(R.string.progress_in));
            textViewStatus.append(" ");
            textViewStatus.append(AppUtils.getInstance().createDrawableSpan(R.drawable.ic_progress_in));
        } else {
            textViewStatus.setText(context.getString(R.string.progress_completed));
            textViewStatus.append(" ");
            textViewStatus.append(AppUtils.getInstance().createDrawableSpan(R.drawable.ic_progress_completed));
        }

        TextView textViewGetCoin = helper.findView(R.id.item_progress_get);
        // The label is reset first and then extended, so a coin count of 1500 yields the task
        // string, a space, the number as formatNumber renders it, another space and the coin icon
        // span.
        textViewGetCoin.setText(context.getString(R.string.task_get));
        textViewGetCoin.append(" " + AppUtils.getInstance().formatNumber(task.getCoins()));
        textViewGetCoin.append(" ");
        textViewGetCoin.append(AppUtils.getInstance().createDrawableSpan(R.drawable.ic_coin_white_small));

        ImageView imageViewIcon = helper.getView(R.id.item_progress_icon);
        // Each image is requested only when its URL is non-null; else a recycled row's picture is
        // cleared.
        if (task.getIconUrl() != null) {
            Glide.with(activity).load(task.getIconUrl()).placeholder(R.drawable.ic_launcher_small).into(imageViewIcon);
        } else {
            Glide.with(activity).clear(imageViewIcon);
        }

        ImageView imageViewPhoto = helper.getView(R.id.item_progress_image);
        if (task.getPhotoUrl() != null) {
            Glide.with(activity).load(task.getPhotoUrl()).placeholder(R.drawable.bg_item_loading).into(imageViewPhoto);
        } else {
            Glide.with(activity).clear(imageViewPhoto);
        }
    }
}
