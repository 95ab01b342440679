/*
 * Splash screen that runs a 2.9 s progress animation, starts a config request, preloads an
 * interstitial and a rewarded ad, reads the advertising id on a worker thread, records the first
 * launch time and opens MainActivity after 3.1 s. The delay is fixed, so neither the ad id nor the
 * preloads are waited for. The 200 ms gap between the two times lets the bar reach 100 before the
 * switch.
 */
package com.game.realmoneyplay.app.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import ads.manager.AdManager;
import ads.manager.AppUtils;
import ads.manager.RemoteListRepository;

import app.callback.NetworkCallback;

import com.blankj.utilcode.util.LogUtils;
import com.orhanobut.hawk.Hawk;

import com.game.realmoneyplay.app.R;
import com.game.realmoneyplay.app.databinding.ActivitySplashBinding;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import okhttp3.Call;

public class SplashActivity extends MyBaseActivity {

    private ActivitySplashBinding binding;
    private final Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        applyStatusBar(this, binding.statusLayout, false);
        startProgressAnimation();
        fetchConfig();
        fetchAdvertisingId();
        recordFirstOpen();
        navigateToMain();
    }

    private void fetchAdvertisingId() {
        // These unit ids match the ones MainActivity later shows, so loading can start during the
        // splash.
        AdManager.getInstance(this).preloadInterstitial("91fc8488bf95e9d8", false);
        AdManager.getInstance(this).preloadRewarded("3145647d9f22f448", true);

        // The advertising id lookup blocks and must not run on the main thread; on any of the
        // three exceptions the trace is printed and deviceIdCache keeps its previous value.
        new Thread() {
            @Override
            public void run() {
                try {
                    AppUtils.deviceIdCache = AdvertisingIdClient.getAdvertisingIdInfo(SplashActivity.this).getId();
                    LogUtils.d("GAID", AppUtils.deviceIdCache + "");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void startProgressAnimation() {
        // Animates an int from 0 to 100 over 2900 ms; with the default easing, the bar is at about
        // 50 at 1450 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100).setDuration(2900);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                binding.splashProgress.setProgress((Integer) valueAnimator.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    private void fetchConfig() {
        // Success and failure are both ignored, and the splash never waits for this result.
        RemoteListRepository.getInstance().loadParentList("0", new NetworkCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(Call call, Exception e, int id) {

            }
        });
    }

    // Stores the time of the first launch once
    private void recordFirstOpen() {
        long firstOpen = Hawk.get("firstOpen", 0L);
        // The default 0 means nothing was stored yet, so only the first launch writes the current
        // time and later launches keep it.
        if (firstOpen == 0) {
            Hawk.put("firstOpen", System.currentTimeMillis());
        }
    }

    public void navigateToMain() {
        // A Handler without arguments uses the calling thread's looper, here the main thread.
        // Leaving the splash first removes the pending move in onDestroy.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.start(SplashActivity.this);
                // Finishing the splash means back from MainActivity does not return here.
                finish();
            }
        }, 3100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable and message of this handler, not only the
        // navigation one.
        handler.removeCallbacksAndMessages(null);
    }


}
