/*
 * Hosts the four-page main screen: a ViewPager of home, progress, friend and exchange fragments,
 * with bottom buttons that move the pager and page changes that move the selection marker. On
 * creation it registers with CallbackRegistry for task and spin callbacks, tries an interstitial
 * that falls back to a rewarded ad, and builds the exit dialog that the back key toggles. A spin
 * unit id received in onAdLoad is stored and later used by the box button and by onRestart.
 * onDestroy removes both registrations, so registration and removal must stay paired.
 */
package com.game.realmoneyplay.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ads.manager.AdManager;
import ads.manager.AppUtils;
import ads.manager.CallbackRegistry;
import ads.manager.DialogHelper;
import ads.manager.EventTracker;

import app.callback.AdListener;
import app.callback.TaskListener;

import com.bumptech.glide.Glide;

import com.game.realmoneyplay.app.R;
import com.game.realmoneyplay.app.adapter.MyPagerAdapter;
import com.game.realmoneyplay.app.bean.TaskBean;
import com.game.realmoneyplay.app.databinding.ActivityMainBinding;
import com.game.realmoneyplay.app.fragment.ExchangeFragment;
import com.game.realmoneyplay.app.fragment.FriendFragment;
import com.game.realmoneyplay.app.fragment.HomeFragment;
import com.game.realmoneyplay.app.fragment.ProgressFragment;
import com.lxj.xpopup.core.BasePopupView;
import com.spin.ok.gp.OkSpin;

import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends MyBaseActivity implements View.OnClickListener, TaskListener, AdListener {
    private ActivityMainBinding binding;
    /**
     * Built once in onCreate and reused on every back press, so its shown state carries between
     * presses.
     */
    private BasePopupView exitDialog;
    /**
     * Stays empty until onAdLoad gets a non-null unit; the box click and onRestart pass it to the
     * spin SDK as it is, even before that.
     */
    private String adUnitId="";
    private EventTracker tracker;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    private void createExitDialog() {
        // finish is passed as the first dialog action and null as the second, so the dialog closes
        // the activity only through that first action.
        exitDialog = DialogHelper.getInstance().showCustomDialog(this,
                getString(R.string.exit_title), getString(R.string.exit_content),
                getString(R.string.exit_cancel), getString(R.string.exit_ok),
                this::finish, null, R.layout.dialog_exit);
    }

    private void setupViewPager() {
        // The order of this list sets the page indices 0 to 3 that updateTabVisibility and onClick
        // rely on; reordering means changing both switches.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ProgressFragment());
        fragments.add(new FriendFragment());
        fragments.add(new ExchangeFragment());
        binding.mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                updateTabVisibility(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With four pages, a limit of 3 on each side keeps every created fragment alive, so
        // switching tabs does not recreate them.
        binding.mainViewPager.setOffscreenPageLimit(3);
        binding.mainViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragments));
    }

    // Shows only the selection marker of the tab at the given position
    private void updateTabVisibility(int position) {
        // Each case shows one marker and hides the other three with GONE so they take no space; a
        // position outside 0 to 3 leaves all markers unchanged.
        switch (position) {
            case 0:
                binding.mainHomeSelected.setVisibility(View.VISIBLE);
                binding.mainTaskSelected.setVisibility(View.GONE);
                binding.mainFriendSelected.setVisibility(View.GONE);
                binding.mainExchangeSelected.setVisibility(View.GONE);
                break;
            case 1:
                binding.mainTaskSelected.setVisibility(View.VISIBLE);
                binding.mainHomeSelected.setVisibility(View.GONE);
                binding.mainFriendSelected.setVisibility(View.GONE);
                binding.mainExchangeSelected.setVisibility(View.GONE);
                break;
            case 2:
                binding.mainFriendSelected.setVisibility(View.VISIBLE);
                binding.mainHomeSelected.setVisibility(View.GONE);
                binding.mainTaskSelected.setVisibility(View.GONE);
                binding.mainExchangeSelected.setVisibility(View.GONE);
                break;
            case 3:
                binding.mainExchangeSelected.setVisibility(View.VISIBLE);
                binding.mainHomeSelected.setVisibility(View.GONE);
                binding.mainTaskSelected.setVisibility(View.GONE);
                binding.mainFriendSelected.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any of the following steps touch its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        applyStatusBar(this, binding.statusLayout, false);
        binding.setOnClickListener(this);
        // Both registrations are removed in onDestroy so the registry stops calling into a
        // destroyed activity.
        CallbackRegistry.getInstance().addTaskCallback(this);
        CallbackRegistry.getInstance().addSpinCallback(this);
        // The tracker must be set before loadFallbackAd, because requestRewardAd logs through it
        // when no ad is shown.
        tracker = EventTracker.getInstance(this);
        loadFallbackAd();
        setupViewPager();
        createExitDialog();
    }

    private void requestRewardAd(long itemId) {
        // A false result is treated as no ad shown and logs noAdsShow with the locale's country
        // code, for example "US".
        if (!AdManager.getInstance(this).showRewarded(itemId, "3145647d9f22f448", null, true, false)) {
            tracker.logEvent(EventTracker.noAdsShow, Locale.getDefault().getCountry());
        }
    }

    // Tries the interstitial first and falls back to the rewarded ad
    private void loadFallbackAd() {
        // If the interstitial reports false, requestRewardAd(-1) tries a rewarded ad; only when
        // both fail is noAdsShow logged.
        if (!AdManager.getInstance(this).showInterstitial(-2L, "91fc8488bf95e9d8", null, false)) {
            requestRewardAd(-1L);
        }
    }


    @Override
    public void onTaskLoaded(TaskBean taskBean) {
        // A loaded task moves the pager to the task page at index 1.
        selectTab(1);
    }

    @Override
    public void onTaskRewarded(int coin, String title) {

    }


    /**
     * The markers follow through onPageSelected, so calling this for the page already shown
     * changes nothing visible.
     */
    public void selectTab(int index) {
        binding.mainViewPager.setCurrentItem(index, true);
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdClose() {

    }


    @Override
    public void onAdLoad(String spinUnit) {
        // A null unit is ignored and adUnitId keeps its earlier value.
        if (spinUnit != null) {
            adUnitId = spinUnit;
            AdManager.getInstance(this).loadSpinIcon(spinUnit, new AdListener() {
                @Override
                public void onAdLoad(String spinUnit) {

                }

                @Override
                public void onAdShow() {
                    // The box and its close button appear only once the icon reports shown;
                    // clicking the close button hides both again.
                    binding.mainBox.setVisibility(View.VISIBLE);
                    binding.mainBoxClose.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClose() {
                }
            });
        }
    }

    // Back toggles the exit confirmation dialog
    @Override
    public void onBackPressed() {
        // The default back action never runs, so the activity closes only through the dialog's
        // finish action.
        if (exitDialog.isShow()) {
            exitDialog.dismiss();
        } else {
            exitDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_home:
                selectTab(0);
                break;
            case R.id.main_task:
                selectTab(1);
                break;
            case R.id.main_friend:
                selectTab(2);
                break;
            case R.id.main_exchange:
                selectTab(3);
                break;
            case R.id.main_box:
                // Opens the spin interactive for the unit stored by onAdLoad.
                AdManager.getInstance(this).showSpinInteractive(adUnitId);
                break;
            case R.id.main_box_close:
                binding.mainBox.setVisibility(View.GONE);
                binding.mainBoxClose.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Image loads are paused while the activity is not in the foreground and resumed in
        // onResume.
        Glide.with(this).pauseRequests();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CallbackRegistry.getInstance().getTaskCallbacks().remove(this);
        CallbackRegistry.getInstance().getSpinCallbacks().remove(this);
        // If parentsLoaded is still false here, noDataShow is logged with the country; the flag is
        // then reset so the next instance starts from false.
        if(!AppUtils.parentsLoaded) tracker.logEvent(EventTracker.noDataShow, Locale.getDefault().getCountry());

        AppUtils.parentsLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Glide.with(this).resumeRequests();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs after super.onRestart has reset the system UI flags; the box reappears whenever the
        // SDK reports the unit ready, even if the user closed it before.
        if (OkSpin.isInteractiveReady(adUnitId)) {
            binding.mainBox.setVisibility(View.VISIBLE);
            binding.mainBoxClose.setVisibility(View.VISIBLE);
        }
    }
}
