/*
 * Tests the main screen's four tabs, the spin box and the exit dialog. The tab is read from the
 * ViewPager's current item, and MARKERS gives the selected marker that only the current tab shows.
 * Task and coin events are fired straight through CallbackRegistry's listener lists. The last test
 * checks that a recreated activity does not leave extra listeners behind.
 */
package com.game.realmoneyplay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import ads.manager.CallbackRegistry;
import com.orhanobut.hawk.Hawk;

import com.game.realmoneyplay.app.activity.MainActivity;
import com.game.realmoneyplay.app.bean.TaskBean;
import com.spin.ok.gp.OkSpin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Job 2: the main screen's tabs, the jump on a loaded task, the spin box and the exit dialog. */
public class MainScreenTest extends AppTestBase {

    /**
     * In tab order 0 to 3, so MARKERS[k] is the marker for page k.
     */
    private static final int[] MARKERS = {R.id.main_home_selected, R.id.main_task_selected,
            R.id.main_friend_selected, R.id.main_exchange_selected};
    private MainActivity main;

    /** Tabs by button and by swipe, a loaded task jumps to progress, the spin box, back and OK. */
    @Test
    public void tabsTaskJumpSpinBoxAndExit() {
        main = startMain();
        assertTab(0);
        int[] tabs = {R.id.main_task, R.id.main_friend, R.id.main_exchange, R.id.main_home};
        // Tapping task, friend, exchange, then home gives pages 1, 2, 3, then 0, which is (k + 1)
        // % 4.
        for (int k = 0; k < tabs.length; k++) {
            click(tabs[k]);
            assertTab((k + 1) % 4);
        }
        // Starting from home, two swipes move to page 1, then page 2.
        swipe();
        assertTab(1);
        swipe();
        assertTab(2);
        // Every registered task listener gets this bean; the screen then jumps from page 2 to the
        // task page, 1.
        TaskBean task = new TaskBean();
        task.setTitle("Task 101");
        CallbackRegistry.getInstance().getTaskCallbacks().forEach(listener -> listener.onTaskLoaded(task));
        assertTab(1);

        View box = main.findViewById(R.id.main_box);
        waitUntil(() -> box.getVisibility() == View.VISIBLE);
        List<Object> opened = new ArrayList<>();
        // A proxy stands in for the spin listener and records only the first argument of
        // onInteractiveOpen.
        OkSpin.setListener((OkSpin.SpinListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OkSpin.SpinListener.class}, (proxy, method, args) -> {
                    // Any other call returns null, so listener methods returning a primitive would
                    // fail.
                    if (method.getName().equals("onInteractiveOpen")) opened.add(args[0]);
                    return null;
                }));
        click(R.id.main_box);
        // Exactly one open was recorded, with this placement string.
        assertEquals(List.of("spin-placement-unit"), opened);
        click(R.id.main_box_close);
        // Close hides both the box and its close button.
        assertEquals(View.GONE, box.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_box_close).getVisibility());

        // Back shows the exit dialog, and its confirm finishes the activity.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tapDialog(R.id.tv_confirm);
        assertTrue(main.isFinishing());
    }

    /** Back again closes the exit dialog, and its cancel keeps the screen open. */
    @Test
    public void exitDialogBackAndCancelKeepScreen() {
        main = startMain();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A second back press while the dialog is showing closes it.
        main.onBackPressed();
        assertFalse(dialog.isShowing());
        // A third back press shows the same dialog again, so it is reused rather than built anew.
        main.onBackPressed();
        assertTrue(dialog.isShowing());
        tapDialog(R.id.tv_cancel);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    /** A recreated main screen leaves no stale listeners: a coin event is saved once. */
    @Test
    public void recreatedScreenSavesCoinsOnce() {
        Hawk.put("accountCoin", 100);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The listener count after setup; after recreate it must be the same, not doubled.
        int listeners = CallbackRegistry.getInstance().getTaskCallbacks().size();
        controller.recreate();
        assertEquals(listeners, CallbackRegistry.getInstance().getTaskCallbacks().size());
        // 100 + 10 = 110. A stale listener from the old activity would also save the coins and
        // give 120.
        CallbackRegistry.getInstance().getCoinsCallbacks().forEach(listener -> listener.onCoinsEarned(10, "Wheel"));
        assertEquals(110, (int) Hawk.get("accountCoin", 0));
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idleFor(500);
    }

    private void swipe() {
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        // A fake drag moves the pager without touch events.
        pager.beginFakeDrag();
        for (int k = 0; k < 10; k++) {
            idleFor(10);
            // Ten steps of 7% of the width give a 70% drag to the left, enough to settle on the
            // next page.
            pager.fakeDragBy(-pager.getWidth() * 0.07f);
        }
        pager.endFakeDrag();
        idleFor(500);
    }

    private void assertTab(int index) {
        assertEquals(index, ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem());
        for (int k = 0; k < MARKERS.length; k++) {
            // Only the marker for the current tab is visible; the other three are GONE, not
            // INVISIBLE.
            assertEquals(k == index ? View.VISIBLE : View.GONE, main.findViewById(MARKERS[k]).getVisibility());
        }
    }
}
