/*
 * Loads, caches and shows ads from the MAX and TT SDKs, plus an OkSpin icon, keyed by ad unit id
 * in public maps that callers read. MAX full-screen units share this object as their listener, so
 * its load, fail, display and hide callbacks tell an interstitial from a rewarded unit only by
 * whether the unit id is in maxInterstitials. A show call records itemId and isRewardedAd and
 * stores the caller's listener under that itemId, and the later callbacks look it up again. TT
 * units get a fresh listener on each show instead. Closing or hiding a full-screen ad reloads it,
 * so the unit is fetched again for its next show.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.AdListener;
import app.callback.AdStateListener;

import com.blankj.utilcode.util.LogUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.game.realmoneyplay.app.R;
import com.spin.ok.gp.OkSpin;
import com.spin.ok.gp.utils.Error;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * MAX load, display and hide callbacks reload the unit as the type it was loaded as; the reward
 * callback is gated by the single isRewardedAd flag, and reward and dismiss callbacks are looked
 * up by the single itemId, so the last show or preload call decides how they are handled.
 */
public class AdManager implements MaxAdListener, MaxRewardedAdListener, MaxAdRevenueListener {
    private String tag = "AdsUtils";
    private Activity activity;
    private Context context;
    private boolean isRewardedAd;
    /**
     * Key under which storeCallback files the listener, as its decimal string; a second show with
     * the same id replaces the earlier listener.
     */
    private long itemId;
    public HashMap<String, TTFeedAd> ttNativeAds = new HashMap<>();
    /**
     * An entry set to null after an ad closes reads the same as a missing one, so the next show or
     * load call fetches a new ad.
     */
    public HashMap<String, TTFullScreenVideoAd> ttFullScreenAds = new HashMap<>();
    public HashMap<String, TTRewardVideoAd> ttRewardAds = new HashMap<>();
    /**
     * Unit ids in this map are what the shared MAX callbacks use to treat a unit as an
     * interstitial; any other id is handled as rewarded.
     */
    public HashMap<String, MaxInterstitialAd> maxInterstitials = new HashMap<>();
    public HashMap<String, MaxRewardedAd> maxRewardedAds = new HashMap<>();
    /**
     * Counts consecutive load failures and is reset to 0 in onAdLoaded; each failure picks a retry
     * delay of 2 to the power min(6, count) seconds.
     */
    private int interstitialRetryCount;
    private int rewardedRetryCount;
    public HashMap<String, AdStateListener> callbacks = new HashMap<>();
    /**
     * Latest loaded native view per unit id, ready for attachNativeAdView to place.
     */
    public HashMap<String, MaxNativeAdView> maxNativeViews = new HashMap<>();
    /**
     * Only one native ad is kept across every loader; each new load destroys the previous one.
     */
    private MaxAd lastAd;
    private static AdManager instance;

    private AdManager() {
    }

    /**
     * Always builds a new interstitial object and replaces the map entry, even if one is already
     * loading or ready; the shared callbacks rely on the entry being there to classify the unit.
     */
    private void loadInterstitial(String adId) {
        MaxInterstitialAd ad = new MaxInterstitialAd(adId, activity);
        ad.setListener(this);
        ad.loadAd();
        maxInterstitials.put(adId, ad);
    }

    /**
     * The rewarded object comes from MaxRewardedAd.getInstance rather than a constructor, and it
     * is given this listener again and reloaded on each call.
     */
    private void loadRewarded(String adId) {
        MaxRewardedAd ad = MaxRewardedAd.getInstance(adId, activity);
        ad.setListener(this);
        ad.loadAd();
        maxRewardedAds.put(adId, ad);
    }

    /**
     * resId names the layout whose child ids the binder maps to the title, body, advertiser, icon,
     * media, options and call-to-action parts.
     */
    private MaxNativeAdView createNativeAdView(int resId) {
        MaxNativeAdViewBinder maxAdViewBinder = new MaxNativeAdViewBinder.Builder(resId)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        return new MaxNativeAdView(maxAdViewBinder, activity);
    }

    /**
     * Each call replaces context and activity with the argument, so later loads and shows use the
     * most recent caller's Activity. The argument must be an Activity; any other Context fails the
     * cast with a ClassCastException.
     */
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                    instance.context = context;
                    instance.activity = (Activity) context;
                }
            }
        } else {
            instance.context = context;
            instance.activity = (Activity) context;
        }
        return instance;
    }

    /**
     * Relies on itemId being set first; both MAX show methods assign it before calling here.
     */
    private void storeCallback(AdStateListener callback) {
        callbacks.put(String.valueOf(itemId), callback);
    }

    /**
     * Loads one native ad into a view built from resId. On success the view is stored under adId
     * and adStateListener.onAdLoaded runs; a failure is only logged, so the listener hears
     * nothing.
     */
    public void loadNativeAd(String adId, AdStateListener adStateListener, int resId) {
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(adId, activity);
        nativeAdLoader.setRevenueListener(this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                LogUtils.dTag(tag, "MAX native on loaded: " + ad.getAdUnitId());
                // Destroys the previously loaded native ad, from whichever call loaded it, before
                // the new one takes its place in lastAd.
                if (lastAd != null) nativeAdLoader.destroy(lastAd);
                maxNativeViews.put(adId, nativeAdView);
                lastAd = ad;
                if (adStateListener != null) adStateListener.onAdLoaded();
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                LogUtils.dTag(tag, "MAX native failed: " + adUnitId, error);
            }
        });
        nativeAdLoader.loadAd(createNativeAdView(resId));
    }

    /**
     * Uses the activity passed in, not the stored one. The banner listener only logs, and the new
     * view replaces whatever the container held before.
     */
    public void loadBanner(Activity activity, String adId, FrameLayout childAdContainer) {
        MaxAdView adView = new MaxAdView(adId, activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                LogUtils.dTag(tag, "MAX Banner onAdLoaded");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                LogUtils.dTag(tag, "MAX Banner Load Failed", error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                LogUtils.dTag(tag, "MAX Banner Display Failed", error.getMessage());
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }
        });

        // Full width, with the height taken from the banner_height dimension resource in pixels.
        int height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        adView.setLayoutParams(layoutParams);
        // Alpha 00 makes the background fully transparent.
        adView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        adView.loadAd();
        childAdContainer.removeAllViews();
        childAdContainer.addView(adView);
    }

    /**
     * Skips when the cached interstitial is ready. isRewardedAd changes only when a load is
     * started, so preloading a ready unit keeps the flag from the last call.
     */
    public void preloadInterstitial(String adId, boolean isReward) {
        MaxInterstitialAd ad = maxInterstitials.get(adId);
        if (ad != null && ad.isReady()) return;
        loadInterstitial(adId);
        isRewardedAd = isReward;
    }

    /**
     * Same rule as preloadInterstitial, applied to rewarded units.
     */
    public void preloadRewarded(String adId, boolean isReward) {
        MaxRewardedAd ad = maxRewardedAds.get(adId);
        if (ad != null && ad.isReady()) return;
        loadRewarded(adId);
        isRewardedAd = isReward;
    }

    /**
     * When OkSpin is not initialised, this call only initialises it and loads no icon; a call
     * after init sets the listener and loads the icon for adId. The listener is set through a
     * static call, so each call replaces the previous callback.
     */
    public void loadSpinIcon(String adId, AdListener callback) {
        if (!OkSpin.isInit()) {
            OkSpin.initSDK("YOUR_OKSPIN_APP_KEY");
        } else {
            OkSpin.setListener(new OkSpin.SpinListener() {
                @Override
                public void onInitSuccess() {
                }

                @Override
                public void onInitFailed(Error error) {
                }

                @Override
                public void onIconReady(String unitId) {
                    LogUtils.dTag(tag, "OkSpin onIconReady");
                    // Icon readiness reaches the caller as onAdShow, and closing the interactive
                    // view as onAdClose.
                    if (callback != null) callback.onAdShow();
                }

                @Override
                public void onIconLoadFailed(String unitId, Error error) {
                    LogUtils.dTag(tag, "OkSpin onIconLoadFailed", error.toString());
                }

                @Override
                public void onIconClick(String unitId) {
                }

                @Override
                public void onIconShowFailed(String unitId, Error error) {
                }

                @Override
                public void onInteractiveOpen(String unitId) {
                }

                @Override
                public void onInteractiveClose(String unitId) {
                    if (callback != null) callback.onAdClose();
                }

                @Override
                public void onInteractiveOpenFailed(String unitId, Error error) {
                }

                @Override
                public void onOfferWallOpen(String unitId) {
                }

                @Override
                public void onOfferWallClose(String unitId) {
                }

                @Override
                public void onOfferWallOpenFailed(String unitId, Error error) {
                }
            });
            OkSpin.loadIcon(adId);
        }
    }

    /**
     * Fetches a TT full-screen ad when forceLoad is set or nothing is cached, and otherwise does
     * nothing. Errors are only logged and leave the cache as it was.
     */
    public void loadFullScreenVideo(String adId, boolean forceLoad) {
        TTFullScreenVideoAd videoAd = ttFullScreenAds.get(adId);
        if (forceLoad || videoAd == null) {
            TTAdNative mAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            final AdSlot adSlot = new AdSlot.Builder().setCodeId(adId).build();
            mAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    LogUtils.dTag(tag, "TT Interstitial onError: " + adSlot.getCodeId(), message);
                }

                @Override
                public void onFullScreenVideoCached() {
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    LogUtils.dTag(tag, "TT Interstitial onAdLoad: " + adSlot.getCodeId());
                    // Replaces any ad already cached for this unit.
                    ttFullScreenAds.put(adId, ad);
                }
            });
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Resets the retry counter for the type of the loaded unit, so the next failure starts
        // again at a 2 second delay.
        if (maxInterstitials.containsKey(ad.getAdUnitId())) {
            LogUtils.dTag(tag, "MAX Interstitial onAdLoaded: " + ad.getAdUnitId());
            interstitialRetryCount = 0;
        } else {
            // Any unit not in maxInterstitials, including ids never loaded here, is counted as
            // rewarded.
            LogUtils.dTag(tag, "MAX Rewarded onAdLoaded: " + ad.getAdUnitId());
            rewardedRetryCount = 0;
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Retry with exponential backoff, capped at 64 seconds
        if (maxInterstitials.containsKey(adUnitId)) {
            LogUtils.dTag(tag, "MAX Interstitial Load Failed: " + adUnitId, error.getMessage());
            interstitialRetryCount++;
            // Worked delays: counts 1, 2 and 3 give 2, 4 and 8 seconds, count 6 gives 64, and
            // count 7 or more stays at 64 because of the min. The counter is shared by all
            // interstitial units.
            long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, interstitialRetryCount)));
            // The retry runs on a new Handler bound to the calling thread's Looper and reloads by
            // creating a fresh ad object.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadInterstitial(adUnitId);
                }
            }, retryDelay);
        } else {
            LogUtils.dTag(tag, "MAX Rewarded Load Failed: " + adUnitId, error.getMessage());
            rewardedRetryCount++;
            long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, rewardedRetryCount)));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewarded(adUnitId);
                }
            }, retryDelay);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Counts every MAX full-screen display in AppUtils; the banner uses its own listener,
        // whose display callback does nothing.
        AppUtils.getInstance().incrementAdShowCount();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display reloads the unit so that a later show can find it ready; the caller's
        // listener is not told.
        if (maxInterstitials.containsKey(ad.getAdUnitId())) {
            LogUtils.dTag(tag, "MAX Interstitial Display Failed: " + ad.getAdUnitId(), error.getMessage());
            loadInterstitial(ad.getAdUnitId());
        } else {
            LogUtils.dTag(tag, "MAX Rewarded Display Failed: " + ad.getAdUnitId(), error.getMessage());
            loadRewarded(ad.getAdUnitId());
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Looks the listener up by the current itemId, so a show call made in the meantime changes
        // which listener hears the dismissal.
        AdStateListener callback = callbacks.get(String.valueOf(itemId));
        if (callback != null) callback.onAdDismiss();
        if (maxInterstitials.containsKey(ad.getAdUnitId())) loadInterstitial(ad.getAdUnitId());
        else loadRewarded(ad.getAdUnitId());
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AppUtils.getInstance().incrementAdClickCount();
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        AdStateListener callback = callbacks.get(String.valueOf(itemId));
        // The listener hears onAdShow, its reward signal, only when the latest show or
        // load-starting preload set isRewardedAd.
        if (isRewardedAd && callback != null) callback.onAdShow();
    }

    @Override
    public void onAdRevenuePaid(final MaxAd ad) {
    }

    /**
     * Keeps only the first ad of the returned batch under adId and then calls onAdLoaded; an error
     * is only logged.
     */
    public void loadFeedAd(String adId, AdStateListener callback) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        final AdSlot adSlot = new AdSlot.Builder().setCodeId(adId).build();
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.dTag(tag, "TT Native onError: " + adSlot.getCodeId(), message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                LogUtils.dTag(tag, "TT Native onFeedAdLoad: " + adSlot.getCodeId());
                ttNativeAds.put(adId, ads.get(0));
                if (callback != null) callback.onAdLoaded();
            }
        });
    }

    /**
     * Works like loadFullScreenVideo for TT reward videos; a null ad in the load callback is
     * ignored and leaves the cache unchanged.
     */
    public void loadRewardVideo(String adId, boolean forceLoad) {
        TTRewardVideoAd videoAd = ttRewardAds.get(adId);
        if (forceLoad || videoAd == null) {
            TTAdNative mAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            final AdSlot adSlot = new AdSlot.Builder().setCodeId(adId).build();
            mAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                public void onError(int code, String message) {
                    LogUtils.dTag(tag, "TT Rewarded onError: " + adSlot.getCodeId(), message);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    if (ad == null)
                        return;
                    LogUtils.dTag(tag, "TT Reward onAdLoad: " + adSlot.getCodeId());
                    ttRewardAds.put(adId, ad);
                }

                @Override
                public void onRewardVideoCached() {
                }

            });
        }
    }

    /**
     * Fills a feed-ad layout from the TT ad and registers it for impressions and clicks. The view
     * must contain ad_title, ad_desc, ad_icon and creative_btn, which are used without null
     * checks.
     */
    public void bindFeedAd(TTFeedAd feedAd, View view) {
        TextView tvTitle = view.findViewById(R.id.ad_title);
        TextView tvDes = view.findViewById(R.id.ad_desc);
        ImageView ivIcon = view.findViewById(R.id.ad_icon);
        TextView tvCTA = view.findViewById(R.id.creative_btn);
        RelativeLayout rlLogo = view.findViewById(R.id.ad_logo);
        ImageView ivImage = view.findViewById(R.id.ad_image);
        FrameLayout flVideo = view.findViewById(R.id.ad_video);

        tvTitle.setText(feedAd.getTitle());
        tvDes.setText(feedAd.getDescription());
        TTImage iconObject = feedAd.getIcon();
        // The icon is loaded only when the ad supplies a valid one; otherwise the view keeps what
        // it had.
        if (iconObject != null && iconObject.isValid()) {
            Glide.with(activity).load(iconObject.getImageUrl()).placeholder(R.mipmap.ic_launcher).into(ivIcon);
        }
        String buttonText = feedAd.getButtonText();
        // Falls back to the label "VIEW" when the ad has no button text.
        if (buttonText != null) {
            tvCTA.setText(buttonText);
        } else {
            tvCTA.setText("VIEW");
        }

        View logoView = feedAd.getAdLogoView();
        // Everything below, including media and click registration, runs only when both the logo
        // container and the ad's logo view exist; without them the ad shows text only and is never
        // registered.
        if (rlLogo != null && logoView != null) {
            rlLogo.addView(logoView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            int imageMode = feedAd.getImageMode();
            // Video modes
            if (imageMode == 5 || imageMode == 50) {
                if (flVideo != null) {
                    View videoView = feedAd.getAdView();
                    if (videoView != null) {
                        // A video view that already has a parent is left where it is, since
                        // addView throws for a child that has one.
                        if (videoView.getParent() == null) {
                            ivImage.setVisibility(View.GONE);
                            flVideo.setVisibility(View.VISIBLE);
                            flVideo.removeAllViews();
                            flVideo.addView(videoView);
                        }
                    }
                }
            }

            // Image modes
            if (imageMode == 3 || imageMode == 33) {
                List<TTImage> imageList = feedAd.getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    TTImage image = imageList.get(0);
                    if (image != null && image.isValid()) {
                        // The image takes the place of the video container, the reverse of the
                        // video branch.
                        ivImage.setVisibility(View.VISIBLE);
                        flVideo.setVisibility(View.GONE);
                        Glide.with(activity).load(image.getImageUrl()).placeholder(R.drawable.bg_item_loading).into(ivImage);
                    }
                }
            }

            // Taps on these text and logo views count as ad clicks; the image and video go in
            // creativeViews instead.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(tvCTA);
            clickViews.add(ivIcon);
            clickViews.add(tvTitle);
            clickViews.add(tvDes);
            clickViews.add(rlLogo);

            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(ivImage);
            creativeViews.add(flVideo);

            // The whole root view serves as the ad container, so it must be a ViewGroup.
            feedAd.registerViewForInteraction((ViewGroup) view, creativeViews, clickViews, new TTNativeAd.AdInteractionListener() {

                @Override
                public void onAdShow(TTNativeAd ad) {
                    AppUtils.getInstance().incrementAdShowCount();
                }

                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    AppUtils.getInstance().incrementAdClickCount();
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {

                }
            });
        }
    }

    /**
     * The view is detached from any previous parent first, because addView throws when the child
     * already has one. Any exception is caught and passed to LogUtils.d.
     */
    public void attachNativeAdView(final FrameLayout flAdContainer, final MaxNativeAdView nativeAdView) {
        try {
            if (nativeAdView.getParent() != null) {
                ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
            }
            flAdContainer.removeAllViews();
            flAdContainer.addView(nativeAdView);
        } catch (Exception e) {
            LogUtils.d(e);
        }
    }

    /**
     * itemId and isRewardedAd are set before the readiness check, so they change even when nothing
     * is shown. Returns true after storing the listener and starting the show; otherwise starts a
     * new load and returns false without storing the listener.
     */
    public boolean showInterstitial(long idItem, String adId, AdStateListener callback, boolean isReward) {
        itemId = idItem;
        isRewardedAd = isReward;
        MaxInterstitialAd interstitialAd = maxInterstitials.get(adId);
        if (interstitialAd != null && interstitialAd.isReady()) {
            storeCallback(callback);
            interstitialAd.showAd();
            return true;
        } else {
            loadInterstitial(adId);
            return false;
        }
    }

    /**
     * Same flow as showInterstitial, applied to rewarded units.
     */
    public boolean showRewarded(long idItem, String adId, AdStateListener callback, boolean isReward, boolean isDefault) {
        itemId = idItem;
        isRewardedAd = isReward;
        MaxRewardedAd rewardedAd = maxRewardedAds.get(adId);
        if (rewardedAd != null && rewardedAd.isReady()) {
            storeCallback(callback);
            rewardedAd.showAd();
            return true;
        } else {
            loadRewarded(adId);
            return false;
        }
    }

    public void showSpinInteractive(String adId) {
        // Does nothing when the interactive unit is not ready, and starts no load.
        if (!OkSpin.isInteractiveReady(adId)) return;
        OkSpin.openInteractive(adId);
    }

    /**
     * Shows a cached TT full-screen ad with a new interaction listener and returns true; with none
     * cached, starts a non-forced load and returns false.
     */
    public boolean showFullScreenVideo(final String adId, final AdStateListener callback) {
        TTFullScreenVideoAd ad = ttFullScreenAds.get(adId);
        if (ad != null) {
            ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdShow() {
                    AppUtils.getInstance().incrementAdShowCount();
                }

                @Override
                public void onAdVideoBarClick() {
                    AppUtils.getInstance().incrementAdClickCount();
                }

                @Override
                public void onAdClose() {
                    // The entry is cleared before the forced reload, so a show made before the
                    // reload finishes finds null and starts its own load.
                    ttFullScreenAds.put(adId, null);
                    if (callback != null) callback.onAdDismiss();
                    loadFullScreenVideo(adId, true);
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onSkippedVideo() {
                }
            });
            ad.showFullScreenVideoAd(activity);
            return true;
        } else {
            loadFullScreenVideo(adId, false);
        }
        return false;
    }

    /**
     * Same flow as showFullScreenVideo for TT reward videos, with onRewardVerify added as the
     * reward hook.
     */
    public boolean showRewardVideo(final String adId, final AdStateListener callback) {
        TTRewardVideoAd ad = ttRewardAds.get(adId);
        if (ad != null) {
            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    AppUtils.getInstance().incrementAdShowCount();
                }

                @Override
                public void onAdVideoBarClick() {
                    AppUtils.getInstance().incrementAdClickCount();
                }

                @Override
                public void onAdClose() {
                    ttRewardAds.put(adId, null);
                    if (callback != null) callback.onAdDismiss();
                    loadRewardVideo(adId, true);
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoError() {
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                    // Reported to the listener as onAdShow, the same signal onUserRewarded uses
                    // for MAX units.
                    if (callback != null) callback.onAdShow();
                }

                @Override
                public void onSkippedVideo() {
                }
            });
            ad.showRewardVideoAd(activity);
            return true;
        } else {
            loadRewardVideo(adId, false);
        }
        return false;
    }
}
