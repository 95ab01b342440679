/*
 * Runs the home screen: an animated coin balance, a list of four fixed entry cards, and two list
 * headers holding a native ad and a daily reward card. Creating the view registers the fragment
 * for coin and task callbacks, builds the list and starts the first request through initHomeData.
 * A successful request sets the static ad unit fields and adType, picks dailyBean and preloads its
 * ad, and stores item ids per type in AppUtils.parentIds for the item clicks to use. A daily card
 * tap runs openAdByKind, whose ad callback opens showRewardDialog; confirming that dialog calls
 * grantDailyReward, which reaches updateCoins through onCoinsEarned.
 */
package com.game.realmoneyplay.app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.datatype.DataTypes;
import app.callback.AdListener;
import app.callback.AdStateListener;
import app.callback.NetworkCallback;
import app.callback.ResultListener;
import app.callback.TaskListener;
import ads.manager.AdManager;
import ads.manager.AppUtils;
import ads.manager.CallbackRegistry;
import ads.manager.ClickTracker;
import ads.manager.DateUtils;
import ads.manager.DialogHelper;
import ads.manager.EventTracker;
import ads.manager.NetworkUtil;
import ads.manager.RemoteListRepository;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.orhanobut.hawk.Hawk;
import lib.toast.core.ToastUtil;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.realmoneyplay.app.R;
import com.game.realmoneyplay.app.activity.RecordActivity;
import com.game.realmoneyplay.app.activity.TaskActivity;
import com.game.realmoneyplay.app.activity.TurntableActivity;
import com.game.realmoneyplay.app.activity.VideoActivity;
import com.game.realmoneyplay.app.adapter.HomeAdapter;
import com.game.realmoneyplay.app.bean.HomeBean;
import com.game.realmoneyplay.app.bean.RemoteParentBean;
import com.game.realmoneyplay.app.bean.TaskBean;
import com.game.realmoneyplay.app.databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * Coin changes arrive through the ResultListener methods, and each one runs updateCoins; the
 * TaskListener method does nothing here.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener,
        ResultListener, TaskListener {

    /**
     * Inflated in onCreateView; every view this class touches, headers excepted, is reached
     * through it.
     */
    private FragmentHomeBinding binding;
    private EventTracker tracker;
    private HomeAdapter adapter;

    /**
     * Item for the daily reward card, taken from the remote list; each SecondaryType item found
     * overwrites it, so the last one wins. It stays null until a load finds such an item, and a
     * card tap then only shows an error toast.
     */
    private HomeBean dailyBean;
    /**
     * Coin label inside the daily reward header, filled with dailyBean's formatted coins when a
     * load succeeds.
     */
    private TextView dailyCoinView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToParent is false because the fragment hands the root back to the framework
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        binding.setOnClickListener(this);

        // Paired with the removals in onDestroyView, so callbacks stop once the view and its
        // binding are torn down.
        CallbackRegistry.getInstance().addCoinsCallback(this);
        CallbackRegistry.getInstance().addTaskCallback(this);

        tracker = EventTracker.getInstance(activity);

        setupViews();

        // The spinner is shown before the first request; both loadHomeData callbacks turn it off.
        binding.refreshLayout.setRefreshing(true);
        // Goes through initHomeData, not loadHomeData, so the shared loading flag is set and
        // pull-to-refresh cannot start a second request.
        initHomeData();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CallbackRegistry.getInstance().getCoinsCallbacks().remove(this);
        CallbackRegistry.getInstance().getTaskCallbacks().remove(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Requests the list again whenever no remote items are held, which is the case before the
        // first response or after a response with an empty list.
        if (remoteItems == null || remoteItems.size() == 0) {
            loadHomeData();
        }
        // adType is "1" only after a DataType208 item was seen. Returning to the fragment
        // reattaches the cached native view for maxAdId, or requests a new one when the cache
        // holds others but not this id; an empty cache leaves the header as it is.
        if (adType != null && adType.equals("1")) {
            HashMap<String, MaxNativeAdView> maxViews = AdManager.getInstance(activity).maxNativeViews;
            if (maxViews.size() > 0) {
                MaxNativeAdView maxView = maxViews.get(maxAdId);
                if (maxView == null) {
                    loadNativeAd(1);
                    return;
                }
                // nativeAdView is the header view inflated in addNativeHeader.
                FrameLayout nativeContainer = nativeAdView.findViewById(R.id.view_native_max);
                AdManager.getInstance(activity).attachNativeAdView(nativeContainer, maxView);
                nativeContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCoinsSpent(int coins, String taskTitle) {
        // onCoinsSpent lowers the shown balance by the amount, while onCoinsEarned and
        // onTaskRewarded raise it.
        updateCoins(coins, false);
    }

    @Override
    public void onCoinsEarned(int coins, String reason) {
        // grantDailyReward calls this on every registered coin listener, so a daily reward reaches
        // this fragment's balance through here.
        updateCoins(coins, true);
    }

    @Override
    public void onTaskRewarded(int coins, String message) {
        updateCoins(coins, true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so activity is set before the tracker, the adapter
        // and the headers use it.
        activity = (Activity) context;
    }

    @Override
    public void onClick(View v) {
        // Only the coin view reacts; other views that route clicks through the binding are
        // ignored.
        if (v.getId() == R.id.home_coin) {
            // The empty-list default means a missing key is treated like an empty record, which
            // shows the toast and skips the event.
            List<?> recordList = Hawk.get("coinsRecord", new ArrayList<>());
            if (recordList.isEmpty()) {
                ToastUtil.show(getString(R.string.record_empty));
            } else {
                RecordActivity.start(activity);
                tracker.logEvent(EventTracker.coinsRecord, "0");
            }
        }
    }

    /**
     * Static, so the flag is shared by every instance of this fragment; it is also what the list's
     * touch listener returns.
     */
    private static boolean loading;
    /**
     * Replaced by the url of a DataType108 item; because it is static, the last value outlives the
     * fragment instance.
     */
    private static String ttAdId = "PANGLE_FEED_SLOT_ID";
    /**
     * Replaced by the url of a DataType208 item, and read again in onStart to find the cached
     * native view.
     */
    private static String maxAdId = "MAX_NATIVE_AD_UNIT_ID";
    private Activity activity;
    private List<HomeBean> homeItems;
    private List<RemoteParentBean.Data.list> remoteItems;
    private View nativeAdView;
    /**
     * "0" after a DataType108 item and "1" after a DataType208 item; when both are present, the
     * later one in the list decides.
     */
    private static String adType;

    /**
     * dailyTime is written after the broadcast, and showRewardDialog checks it with
     * DateUtils.isToday, so a second confirm on the same day only shows a toast.
     */
    private void grantDailyReward(int rewardAmount, int dataType) {
        List<ResultListener> coinCallbacks = CallbackRegistry.getInstance().getCoinsCallbacks();
        if (coinCallbacks != null) {
            // The reward goes out through onCoinsEarned, which in this class adds the amount to
            // the shown balance.
            for (ResultListener callback : coinCallbacks) {
                callback.onCoinsEarned(rewardAmount, getString(R.string.daily_reward));
            }
        }
        // The flake effect runs for 3000 ms over flakeContainer while the balance animates.
        AppUtils.getInstance().showFlakeEffect(binding.flakeContainer, activity, 3000L);
        Hawk.put("dailyTime", System.currentTimeMillis());
    }

    /**
     * The four cards come in this order: wheel, video, game, wall; onHomeItemClick passes the
     * clicked position on to TaskActivity.
     */
    private List<HomeBean> buildHomeItems() {
        List<HomeBean> items = new ArrayList<>();
        items.add(new HomeBean(
                DataTypes.LegacyType.DataType95.getDataType(),
                activity.getString(R.string.home_table_title),
                activity.getString(R.string.home_table_content),
                R.drawable.ic_main_wheel, R.drawable.bg_main_wheel));
        items.add(new HomeBean(
                DataTypes.LegacyType.DataType94.getDataType(),
                activity.getString(R.string.home_video_title),
                activity.getString(R.string.home_video_content),
                R.drawable.ic_main_video, R.drawable.bg_main_video));
        items.add(new HomeBean(
                DataTypes.LegacyType.DataType92.getDataType(),
                activity.getString(R.string.home_game_title),
                activity.getString(R.string.home_game_content),
                R.drawable.ic_main_game, R.drawable.bg_main_game));
        items.add(new HomeBean(
                DataTypes.LegacyType.DataType91.getDataType(),
                activity.getString(R.string.home_wall_title),
                activity.getString(R.string.home_wall_content),
                R.drawable.ic_main_reward, R.drawable.bg_main_reward));
        return items;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        // Counts up from 0 to the stored balance over 3000 ms; with 250 stored, the label runs 0
        // to 250.
        int savedCoins = Hawk.get("accountCoin", 0);
        AppUtils.getInstance().animateNumber(0, savedCoins, 3000L, binding.coinText);

        homeItems = new ArrayList<>();
        // Swallow touches on the list while a request is in flight
        binding.recyclerView.setOnTouchListener((v, event) -> loading);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The adapter gets homeItems itself; loadHomeData later clears and refills this same list
        // before calling setList.
        adapter = new HomeAdapter(R.layout.item_home, homeItems, activity);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        binding.recyclerView.setAdapter(adapter);

        // The native header is added before the daily header, so the ad sits above the daily card.
        setupRefresh();
        addNativeHeader(false);
        addDailyRewardHeader();
        setupItemClick();
    }

    private void addDailyRewardHeader() {
        View dailyRewardView = getLayoutInflater().inflate(
                R.layout.item_daily_reward, binding.recyclerView, false);
        dailyCoinView = dailyRewardView.findViewById(R.id.item_daily_coin);
        dailyRewardView.setOnClickListener(v -> onDailyRewardClick(v));

        // On the first view creation dailyBean is still null, so the card is always added. On a
        // recreated view the card is left out when hasEnoughCoins returns true for the daily
        // amount.
        if (dailyBean != null && AppUtils.getInstance().hasEnoughCoins(dailyBean.getCoins())) {
            return;
        }
        adapter.addHeaderView(dailyRewardView);
    }

    private void addNativeHeader(boolean isLoad) {
        // Inflates a fresh header every call. It is attached only when isLoad is false, and the
        // single call here passes false.
        nativeAdView = getLayoutInflater().inflate(R.layout.view_home_native, binding.recyclerView, false);
        if (!isLoad) {
            adapter.addHeaderView(nativeAdView);
        }
    }

    private void setupRefresh() {
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#1A072E"));
        // A pull goes through initHomeData, so pulling while a request is running starts none.
        binding.refreshLayout.setOnRefreshListener(this::initHomeData);
    }

    private void setupItemClick() {
        adapter.setOnItemClickListener(this::onHomeItemClick);
    }

    private void onHomeItemClick(BaseQuickAdapter adapter, View view, int position) {
        int dataType = this.adapter.getData().get(position).getDataType();
        // DataType102 items return before any screen opens or any event is logged.
        if (dataType == DataTypes.ExtendedType.DataType102.getDataType()) {
            return;
        }

        // A type with no LegacyType match opens no screen, but its click is still logged below.
        DataTypes.LegacyType legacyEnum = DataTypes.LegacyType.getEnum(dataType);
        if (legacyEnum != null) {
            Long parentId;
            switch (legacyEnum) {
                case DataType94:
                    // parentIds holds the remote item id stored for this type in loadHomeData;
                    // 0 is passed when none was stored.
                    parentId = AppUtils.parentIds.get(legacyEnum.getDataType());
                    if (parentId == null) {
                        parentId = 0L;
                    }
                    VideoActivity.start(activity, parentId);
                    break;
                case DataType95:
                    parentId = AppUtils.parentIds.get(legacyEnum.getDataType());
                    if (parentId == null) {
                        parentId = 0L;
                    }
                    TurntableActivity.launch(activity, parentId);
                    break;
                case DataType91:
                case DataType92:
                    parentId = AppUtils.parentIds.get(legacyEnum.getDataType());
                    if (parentId == null) {
                        parentId = 0L;
                    }
                    // The wall and game cards share TaskActivity and differ only in parentId and
                    // position.
                    TaskActivity.start(activity, parentId, position);
                    break;
            }
        }

        // Logged after the target screen has been started.
        tracker.logEvent(EventTracker.homeGroup, String.valueOf(this.adapter.getData().get(position).getDataType()));
    }

    private void onDailyRewardClick(View view) {
        if (dailyBean != null) {
            int dataType = dailyBean.getDataType();
            tracker.logEvent(EventTracker.dailyGet, String.valueOf(dataType));
            // SecondaryType.getEnum can give null for a type outside that set, and openAdByKind
            // then does nothing.
            openAdByKind(DataTypes.SecondaryType.getEnum(dataType), dataType);
        } else {
            ToastUtil.show(activity.getString(R.string.daily_reward_error));
        }
    }

    private void claimDailyReward(final int dataType) {
        // Needs dailyBean to be non-null, since its coins set the dialog's reward.
        showRewardDialog(dailyBean.getCoins(), dataType);
    }

    private void loadHomeData() {
        RemoteListRepository.getInstance().loadParentList(String.valueOf(1), new NetworkCallback() {
            @Override
            public void onSuccess() {
                // Both callbacks clear loading and the spinner first, so a later refresh can start
                // a new request.
                loading = false;
                binding.refreshLayout.setRefreshing(false);

                // Each result is kept in the field, so onStart can tell whether anything came
                // back.
                remoteItems = RemoteListRepository.getInstance().getParentList();
                homeItems.clear();
                // Each success resets the list to the four fixed cards, so repeated refreshes
                // don't duplicate them; remote items never become cards.
                homeItems.addAll(buildHomeItems());
                adapter.setList(homeItems);

                for (RemoteParentBean.Data.list item : remoteItems) {
                    int dataType = item.getDataType();
                    DataTypes.PrimaryType primaryEnum = DataTypes.PrimaryType.getEnum(dataType);
                    if (primaryEnum != null) {
                        // Ad items set the unit id and adType and request the native header ad.
                        // DataType401 hands its url to every registered spin listener and adds
                        // nothing to the screen.
                        switch (primaryEnum) {
                            case DataType208:
                                maxAdId = item.getUrl();
                                adType = "1";
                                loadNativeAd(1);
                                break;
                            case DataType108:
                                ttAdId = item.getUrl();
                                adType = "0";
                                loadNativeAd(0);
                                break;
                            case DataType401:
                                List<AdListener> spinCallbacks = CallbackRegistry.getInstance().getSpinCallbacks();
                                if (spinCallbacks.size() > 0) {
                                    for (AdListener callbackSpin : spinCallbacks) {
                                        callbackSpin.onAdLoad(item.getUrl());
                                    }
                                }
                                break;
                        }
                    } else {
                        HomeBean homeBean = new HomeBean();
                        homeBean.setItemId(item.getId());
                        homeBean.setTitle(item.getTextTitle());
                        homeBean.setContent(item.getContent());
                        homeBean.setCoins(item.getCoin());
                        homeBean.setUrl(item.getUrl());
                        homeBean.setIconUrl(item.getIconUrl());
                        homeBean.setPhotoUrl(item.getPhotoUrl());
                        homeBean.setHotType(item.getHotType());
                        homeBean.setDataType(dataType);

                        // The ad for the daily card is preloaded here, so it can be ready when
                        // openAdByKind shows it for the same url.
                        DataTypes.SecondaryType secondaryEnum = DataTypes.SecondaryType.getEnum(dataType);
                        if (secondaryEnum != null) {
                            dailyBean = homeBean;
                            switch (secondaryEnum) {
                                case DataType207:
                                    AdManager.getInstance(activity).preloadRewarded(item.getUrl(), true);
                                    break;
                                case DataType206:
                                    AdManager.getInstance(activity).preloadInterstitial(item.getUrl(), false);
                                    break;
                                case DataType107:
                                    AdManager.getInstance(activity).loadRewardVideo(item.getUrl(), false);
                                    break;
                                case DataType106:
                                    AdManager.getInstance(activity).loadFullScreenVideo(item.getUrl(), false);
                                    break;
                            }
                            dailyCoinView.setText(AppUtils.getInstance().formatNumber(homeBean.getCoins()));
                        } else {
                            DataTypes.LegacyType legacyTypeEnum = DataTypes.LegacyType.getEnum(dataType);
                            if (legacyTypeEnum != null) {
                                // The item id is kept per type and handed to the activity
                                // opened by onHomeItemClick.
                                AppUtils.parentIds.put(legacyTypeEnum.getDataType(), item.getId());
                            }
                        }
                    }
                }
                // Refreshes the whole list, headers included, so the new daily coin text and the
                // cards show together.
                adapter.notifyDataSetChanged();
                AppUtils.getInstance().playLayoutAnimation(binding.recyclerView);
            }

            @Override
            public void onFailure(Call call, Exception exception, int errorType) {
                loading = false;
                binding.refreshLayout.setRefreshing(false);

                // On failure the four fixed cards still show, but dailyBean, the ad ids and
                // parentIds keep any earlier values.
                homeItems.clear();
                homeItems.addAll(buildHomeItems());
                adapter.setList(homeItems);
                adapter.notifyDataSetChanged();
                AppUtils.getInstance().playLayoutAnimation(binding.recyclerView);

                remoteItems = RemoteListRepository.getInstance().getParentList();
            }
        });
    }

    /**
     * 0 requests a feed ad under ttAdId and 1 a native ad under maxAdId; any other value does
     * nothing. The parameter shadows the static adType field.
     */
    private void loadNativeAd(int adType) {
        switch (adType) {
            case 0:
                AdManager.getInstance(activity).loadFeedAd(ttAdId, new AdStateListener() {
                    @Override
                    public void onAdLoaded() {
                        // The cache is shared and keyed by unit id, so the container is shown only
                        // when an ad for the current ttAdId is there.
                        HashMap<String, TTFeedAd> ttAdCache = AdManager.getInstance(activity).ttNativeAds;
                        if (ttAdCache.size() > 0) {
                            TTFeedAd ttFeedAd = ttAdCache.get(ttAdId);
                            if (ttFeedAd == null) {
                                return;
                            }
                            View ttAdContainer = nativeAdView.findViewById(R.id.view_native_tt);
                            AdManager.getInstance(activity).bindFeedAd(ttFeedAd, ttAdContainer);
                            ttAdContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdDismiss() {
                    }
                });
                break;
            case 1:
                AdManager.getInstance(activity).loadNativeAd(maxAdId, new AdStateListener() {
                    @Override
                    public void onAdLoaded() {
                        // Same check as the feed case, but against the native view cache and
                        // maxAdId, placed into the view_native_max frame.
                        HashMap<String, MaxNativeAdView> maxAdCache = AdManager.getInstance(activity).maxNativeViews;
                        if (maxAdCache.size() > 0) {
                            MaxNativeAdView maxAdView = maxAdCache.get(maxAdId);
                            if (maxAdView == null) {
                                return;
                            }
                            FrameLayout maxAdContainer = nativeAdView.findViewById(R.id.view_native_max);
                            AdManager.getInstance(activity).attachNativeAdView(maxAdContainer, maxAdView);
                            maxAdContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdDismiss() {
                    }
                }, R.layout.view_home_native_max);
                break;
        }
    }

    private void openAdByKind(DataTypes.SecondaryType adEnum, int dataType) {
        // Reads url, coins and item id from dailyBean before the switch, so dailyBean must be
        // non-null; its one caller checks that.
        String adId = dailyBean.getUrl();
        int coinReward = dailyBean.getCoins();
        long adItemId = dailyBean.getItemId();

        if (adEnum != null) {
            switch (adEnum) {
                case DataType106:
                    // For the four ad types a false result from the show call hands over to
                    // showFallbackAd; on success the dialog opens only when the ad is dismissed.
                    if (!AdManager.getInstance(activity).showFullScreenVideo(
                            adId, createRewardCallback(coinReward, dataType))) {
                        showFallbackAd(adItemId, coinReward, dataType);
                    }
                    break;
                case DataType107:
                    if (!AdManager.getInstance(activity).showRewardVideo(
                            adId, createRewardCallback(coinReward, dataType))) {
                        showFallbackAd(adItemId, coinReward, dataType);
                    }
                    break;
                case DataType206:
                    if (!AdManager.getInstance(activity).showInterstitial(
                            adItemId, adId, createRewardCallback(coinReward, dataType), false)) {
                        showFallbackAd(adItemId, coinReward, dataType);
                    }
                    break;
                case DataType207:
                    if (!AdManager.getInstance(activity).showRewarded(
                            adItemId, adId, createRewardCallback(coinReward, dataType), true, false)) {
                        showFallbackAd(adItemId, coinReward, dataType);
                    }
                    break;
                // Click type: the item url is opened and the dialog opens after 1000 ms, but only
                // while the network is up.
                case DataType302:
                    if (NetworkUtil.isConnected(activity)) {
                        ClickTracker.openUrl(dailyBean.getUrl());
                        // The Handler posts to the thread that handled the click, and the dialog
                        // reads dailyBean again when it runs.
                        new Handler().postDelayed(() -> showRewardDialog(dailyBean.getCoins(), dataType), 1000L);
                    } else {
                        ToastUtil.show(activity.getString(R.string.daily_reward_error));
                    }
                    break;
            }
        }
    }

    /**
     * Only onAdDismiss acts, opening the dialog with the coin amount and type captured when the
     * listener was made.
     */
    private AdStateListener createRewardCallback(final int coinReward, final int dataType) {
        return new AdStateListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdDismiss() {
                showRewardDialog(coinReward, dataType);
            }
        };
    }

    // loading stays true until the running request finishes
    private void initHomeData() {
        // A call during a running request starts nothing; the flag is set either way.
        if (!loading) {
            loadHomeData();
        }
        loading = true;
    }

    private void showRewardDialog(int rewardCoins, int dailyRewardType) {
        DialogHelper.getInstance().showCustomDialog(
                activity,
                "",
                getString(R.string.daily_reward_success),
                "",
                getString(R.string.daily_reward_get),
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // When hasEnoughCoins returns true for this amount, only the error toast
                        // shows and nothing is logged or granted.
                        if (AppUtils.getInstance().hasEnoughCoins(rewardCoins)) {
                            ToastUtil.show(activity.getString(R.string.daily_reward_error));
                            return;
                        }
                        tracker.logEvent(EventTracker.dailySuccess, String.valueOf(dailyRewardType));
                        // A missing dailyTime reads as 0L, far in the past, so the first confirm
                        // ever grants the reward.
                        boolean isToday = DateUtils.isToday(Hawk.get("dailyTime", 0L));
                        if (!isToday) {
                            grantDailyReward(rewardCoins, dailyRewardType);
                        } else {
                            ToastUtil.show(activity.getString(R.string.daily_reward_today));
                        }
                    }
                },
                new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                },
                R.layout.dialog_daily_reward
        ).show();
    }

    private void showFallbackAd(long itemId, int coinReward, int dataType) {
        // A second try through showRewarded with a fixed unit id and both trailing flags true; the
        // same reward callback opens the dialog on dismiss.
        boolean adShowed = AdManager.getInstance(activity).showRewarded(
                itemId, "MAX_REWARDED_AD_UNIT_ID", createRewardCallback(coinReward, dataType), true, true);
        if (!adShowed) {
            ToastUtil.show(activity.getString(R.string.daily_reward_error));
            // The event carries the default locale's country code, for example "US".
            tracker.logEvent(EventTracker.noAdsShow, Locale.getDefault().getCountry());
        }
    }

    private void updateCoins(int coinAmount, boolean isAdd) {
        // Only animates the label; nothing is written back to accountCoin here.
        int currentCoins = Hawk.get("accountCoin", 0);
        // With 500 stored, earning 50 animates 500 to 550, and spending 30 animates 500 to 470;
        // each call starts again from the stored value.
        int newCoins = isAdd ? coinAmount + currentCoins : currentCoins - coinAmount;
        AppUtils.getInstance().animateNumber(currentCoins, newCoins, 3000L, binding.coinText);
    }

    @Override
    public void onTaskLoaded(TaskBean taskBean) {
    }
}
