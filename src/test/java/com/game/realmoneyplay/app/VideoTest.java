/*
 * Tests VideoActivity, opened as the second home entry after the headers. openVideo waits until
 * the screen's reward video ad is loaded, and watch taps the button and returns the latest toast.
 * Coins are credited only after the reward dialog's confirm button and a countdown. The daily
 * count is kept in Hawk as testCount, with its day in testTime. The refusals test also starts
 * screens for parents 9 and 99 to reach a one-task list and an empty one.
 */
package com.game.realmoneyplay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.manager.AdManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.realmoneyplay.app.activity.MainActivity;
import com.game.realmoneyplay.app.activity.VideoActivity;
import com.game.realmoneyplay.app.bean.RecordBean;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job 6: the video screen's watch, reward dialog, countdown, credit, daily count and native ad. */
public class VideoTest extends AppTestBase {

    /**
     * Set by openVideo; refusals uses it to start further video screens.
     */
    private MainActivity main;

    private VideoActivity openVideo() {
        main = startMain();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Header views shift adapter positions, so the second entry sits at the header count + 1.
        int second = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() + 1;
        list.scrollToPosition(second);
        idleFor(100);
        list.findViewHolderForAdapterPosition(second).itemView.performClick();
        VideoActivity video = next(main, VideoActivity.class);
        // The reward ad loads asynchronously, so the test polls for it before any watch.
        waitUntil(() -> AdManager.getInstance(video).ttRewardAds.get("reward-video-unit-305") != null);
        idleFor(100);
        return video;
    }

    /**
     * Returns the latest toast text, which may come from an earlier tap if this one showed no
     * toast.
     */
    private static String watch(VideoActivity video) {
        video.findViewById(R.id.video_watch).performClick();
        idleFor(100);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A watch runs the last non-feed task; after the dialog's button and 5 s its coins are credited. */
    @Test
    public void watchCreditsTaskCoins() {
        Hawk.put("accountCoin", 500);
        VideoActivity video = openVideo();
        View nativeAd = video.findViewById(R.id.view_native_tt);
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        assertEquals("Ad native-unit-304", ((TextView) nativeAd.findViewById(R.id.ad_title)).getText());
        TextView progress = video.findViewById(R.id.video_progress);
        // None of the 30 daily watches used yet.
        assertEquals("0/30", progress.getText().toString());
        watch(video);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The dialog names the task's 30 coins.
        assertEquals(video.getString(R.string.reward_content, "30"), content.getText().toString());
        // A second tap while the dialog is open is refused with table_running.
        assertEquals(video.getString(R.string.table_running), watch(video));
        tapDialog(R.id.tv_confirm);
        // 5.6 s covers the five-second countdown after confirm.
        idleFor(5600);
        // 500 + 30 = 530, and the count moves to 1/30.
        assertEquals(530, (int) Hawk.get("accountCoin", 0));
        assertEquals("1/30", progress.getText().toString());
        List<RecordBean> records = Hawk.get("coinsRecord", new ArrayList<>());
        assertEquals("+ 30", records.get(records.size() - 1).getCoins());
        assertEquals(video.getString(R.string.home_video_title), records.get(records.size() - 1).getTitle());
    }

    /** 30 watches today refuse the next; a count stamped yesterday no longer blocks the tap. */
    @Test
    public void dailyLimit() {
        VideoActivity video = openVideo();
        // Thirty watches stamped now reach the daily limit, so the tap is refused and no dialog
        // opens.
        Hawk.put("testCount", 30);
        Hawk.put("testTime", System.currentTimeMillis());
        assertEquals(video.getString(R.string.table_limit), watch(video));
        assertEquals(null, ShadowDialog.getLatestDialog());
        // 86,400,000 ms is one day; a stamp from yesterday resets testCount to 0, and the tap
        // opens a dialog.
        Hawk.put("testTime", System.currentTimeMillis() - 86_400_000L);
        watch(video);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, (int) Hawk.get("testCount", 0));
    }

    /** Past the coin threshold nothing is credited; no network and no tasks are refused with toasts. */
    @Test
    public void refusals() {
        // 9999 + 30 crosses the coin threshold, so the confirm ends in daily_reward_error and
        // neither the balance nor testCount changes.
        Hawk.put("accountCoin", 9999);
        VideoActivity video = openVideo();
        watch(video);
        tapDialog(R.id.tv_confirm);
        idleFor(5600);
        assertEquals(video.getString(R.string.daily_reward_error), ShadowToast.getTextOfLatestToast());
        assertEquals(9999, (int) Hawk.get("accountCoin", 0));
        assertEquals(0, (int) Hawk.get("testCount", 0));
        ConnectivityManager network = video.getSystemService(ConnectivityManager.class);
        NetworkInfo on = network.getActiveNetworkInfo();
        // With a null active network the watch is refused with money_net_error; the saved network
        // is restored afterwards.
        shadowOf(network).setActiveNetworkInfo(null);
        assertEquals(video.getString(R.string.money_net_error), watch(video));
        shadowOf(network).setActiveNetworkInfo(on);
        // Parent 9's list holds a single task, and the second watch on that screen is refused with
        // daily_reward_error, as is a watch on parent 99's empty list.
        VideoActivity.start(main, 9);
        VideoActivity feeds = next(main, VideoActivity.class);
        // Polls the shared repository until parent 9's one-task list has replaced the earlier one.
        waitUntil(() -> ads.manager.RemoteListRepository.getInstance().getChildList().size() == 1);
        watch(feeds);
        assertEquals(video.getString(R.string.daily_reward_error), watch(feeds));
        VideoActivity.start(main, 99);
        VideoActivity empty = next(main, VideoActivity.class);
        waitUntil(() -> ads.manager.RemoteListRepository.getInstance().getChildList().isEmpty());
        assertEquals(video.getString(R.string.daily_reward_error), watch(empty));
    }
}
