/*
 * Binds TaskBean rows for a list that supports load-more. Each row layout holds a task card and
 * three ad containers, and the task's data type decides which of them is shown. Every bind first
 * hides the card and the ad containers. A switch on the enum ordinal then does one of three
 * things: it preloads a full-screen, reward or interstitial ad and shows the card; it attaches a
 * cached feed ad or MAX native view found by the task's URL; or it loads a banner. Title, coin
 * label and Glide images are filled afterwards for any row that gets that far.
 */
package com.game.realmoneyplay.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import app.datatype.DataTypes;
import ads.manager.AdManager;
import ads.manager.AppUtils;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.realmoneyplay.app.R;
import com.game.realmoneyplay.app.bean.TaskBean;

import java.util.HashMap;
import java.util.List;

/**
 * Implementing LoadMoreModule turns on the library's load-more support for this adapter.
 */
public class TaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> implements LoadMoreModule {

    private Context context;
    private Activity activity;

    public TaskAdapter(@LayoutRes int layoutResId, @Nullable List<TaskBean> data, Context context, Activity activity) {
        super(layoutResId, data);
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TaskBean task) {
        FrameLayout layoutCsjAd = helper.getView(R.id.item_task_ad);
        View viewAd = helper.getView(R.id.view_native_ad);
        RelativeLayout layoutBanner = helper.getView(R.id.item_task_banner);
        FrameLayout viewBanner = helper.getView(R.id.view_task_banner);
        CardView layoutTask = helper.getView(R.id.item_task);
        FrameLayout layoutMaxAd = helper.getView(com.game.realmoneyplay.app.R.id.item_home_max_native);


        // Rows are recycled, so each container is hidden before the switch. Without this, a row
        // that last showed a banner or native ad would keep showing it for a new task.
        layoutCsjAd.setVisibility(View.GONE);
        layoutBanner.setVisibility(View.GONE);
        layoutTask.setVisibility(View.GONE);
        layoutMaxAd.setVisibility(View.GONE);


        // When the data type is unknown, getEnum returns null, the switch is skipped and all four
        // containers stay hidden, though the text and images below are still set.
        DataTypes.ExtendedType enumValue = DataTypes.ExtendedType.getEnum(task.getDataType());
        if (enumValue != null) {
            // cases are ordinals of the data type enum
            switch (enumValue.ordinal()) {
                // These cases match enum ordinals. Ordinals 2, 4, 5 and 6 preload an ad for the
                // task's URL and show the ordinary task card.
                case 2:
                    AdManager.getInstance(context).loadFullScreenVideo(task.getUrl(),false);
                    layoutTask.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    AdManager.getInstance(context).loadRewardVideo(task.getUrl(),false);
                    layoutTask.setVisibility(View.VISIBLE);
                    break;
                case 3:

                    // Feed ads are read from the AdManager's map by task URL. If the map is empty,
                    // nothing is bound and the feed container stays hidden.
                    HashMap<String, TTFeedAd> feedAds = AdManager.getInstance(context).ttNativeAds;
                    if (feedAds.size() > 0) {
                        TTFeedAd feedAd = feedAds.get(task.getUrl());

                        // Returning here ends convert early, so the title, coin label and images
                        // further down are not set during this bind.
                        if (feedAd == null) return;
                        AdManager.getInstance(context).bindFeedAd(feedAd,viewAd);
                        layoutCsjAd.setVisibility(View.VISIBLE);
                    }

                    break;
                case 7:
                    // The banner loads into the inner frame, and the surrounding RelativeLayout is
                    // what becomes visible.
                    AdManager.getInstance(context).loadBanner(activity,task.getUrl(),viewBanner);
                    layoutBanner.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    AdManager.getInstance(context).preloadRewarded(task.getUrl(),true);
                    layoutTask.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    AdManager.getInstance(context).preloadInterstitial(task.getUrl(),false);
                    layoutTask.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    // Works like the feed-ad case but uses the map of MAX native views. The view
                    // is attached into its own container, and that container is shown only when a
                    // view exists for the URL.
                    HashMap<String, MaxNativeAdView> maxViews = AdManager.getInstance(context).maxNativeViews;
                    if (maxViews.size() > 0) {
                        MaxNativeAdView nativeAdView = maxViews.get(task.getUrl());
                        if (nativeAdView == null) return;
                        AdManager.getInstance(activity).attachNativeAdView(layoutMaxAd,nativeAdView);

                        layoutMaxAd.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    // Ordinals without a case, such as 0, 1 or any above 8, fall back to showing
                    // the plain task card.
                    layoutTask.setVisibility(View.VISIBLE);
                    layoutCsjAd.setVisibility(View.GONE);
                    layoutBanner.setVisibility(View.GONE);
                    break;
            }

        }


        // This runs for ad rows too, setting text inside the task card even when that card is
        // hidden.
        helper.setText(R.id.item_task_title, task.getTitle())
                .setText(R.id.item_task_content, task.getContent());

        TextView textViewGetCoin = helper.findView(R.id.item_task_get);
        // As in the progress list, setText resets the label before the coin number and icon span
        // are appended, so a rebind does not duplicate them.
        textViewGetCoin.setText(activity.getString(R.string.task_get));
        textViewGetCoin.append(" " + AppUtils.getInstance().formatNumber(task.getCoins()));
        textViewGetCoin.append(" ");
        textViewGetCoin.append(AppUtils.getInstance().createDrawableSpan(R.drawable.ic_coin_white_small));

        // 加载图片
        ImageView imageViewIcon = helper.getView(R.id.item_task_icon);
        // Images are requested only for non-null URLs; else a recycled row's picture is cleared.
        if(task.getIconUrl() != null){
            Glide.with(activity).load(task.getIconUrl()).placeholder(R.drawable.ic_launcher_small).into(imageViewIcon);
        } else {
            Glide.with(activity).clear(imageViewIcon);
        }
        ImageView imageViewPhoto = helper.getView(R.id.item_task_image);
        if(task.getPhotoUrl() != null){
            Glide.with(activity).load(task.getPhotoUrl()).placeholder(R.drawable.bg_item_loading).into(imageViewPhoto);
        } else {
            Glide.with(activity).clear(imageViewPhoto);
        }
    }
}
