/*
 * Base class for the app's Robolectric screen tests. Before each test it points the app at the
 * local list server through a system property and resets the app's static state with reflection,
 * so no test sees singletons or flags left by an earlier one. The helpers then drive the paused
 * main looper: waitUntil for answers that arrive from background work, idleFor for delayed work,
 * and startMain, next and tapDialog for screen-level steps built on those two.
 */
package com.game.realmoneyplay.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;
import java.util.function.BooleanSupplier;

import ads.manager.AppUtils;
import com.game.realmoneyplay.app.activity.MainActivity;
import listserver.ListServer;

/** Starts the list server once, points the app at it and clears the app's singletons per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void resetApp() throws Exception {
        // The app reads the server address from this property, so it has to be set before any
        // screen is built. Tests that want a different address overwrite it after this method has
        // run.
        System.setProperty("list.server.url", ListServer.start());
        // Each entry names a class and its static fields. Clearing the singleton instances makes
        // the next getInstance build fresh objects that read the property set above.
        clear("ads.manager.CallbackRegistry", "INSTANCE");
        clear("ads.manager.AdManager", "instance");
        clear("ads.manager.RemoteListRepository", "instance");
        clear("ads.manager.EventTracker", "instance");
        clear("app.db.TaskRepository", "instance");
        // The two HomeFragment fields are reset by the same rules as the instances: a boolean
        // becomes false, a collection is emptied and anything else becomes null.
        clear("com.game.realmoneyplay.app.fragment.HomeFragment", "loading", "adType");
        clear("com.game.realmoneyplay.app.fragment.ProgressFragment", "loading");
        clear("com.spin.ok.gp.OkSpin", "init", "listener");
        // startMain waits on this flag, so it has to start false, or the wait could end before the
        // list has loaded.
        AppUtils.parentsLoaded = false;
        AppUtils.parentIds.clear();
    }

    /**
     * Resets static fields by name. Class.forName throws if the class is absent and
     * getDeclaredField throws if the field is absent, so a renamed field fails every test at
     * setup.
     */
    private static void clear(String className, String... names) throws Exception {
        for (String name : names) {
            Field field = Class.forName(className).getDeclaredField(name);
            field.setAccessible(true);
            // A null receiver reads the static value; an instance field here would throw.
            Object value = field.get(null);
            // A collection is emptied in place rather than replaced, so code that already holds a
            // reference sees the same, now empty, object.
            if (value instanceof Collection) {
                ((Collection<?>) value).clear();
            } else {
                // Only boolean primitives get a default here. Setting null on any other primitive
                // type, such as an int field, makes Field.set throw.
                field.set(null, field.getType() == boolean.class ? (Object) false : null);
            }
        }
    }

    /** Runs the main looper until the condition holds (answers from the list server arrive on it). */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline is measured in wall-clock time, not looper time, because the answers come
        // from real threads doing network work.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs everything already queued on the main looper, including callbacks that
            // background threads posted since the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            try {
                // The short real sleep gives background threads time to post their results before
                // the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idleFor(long millis) {
        // Advances the paused looper's clock by the given amount and runs every task that falls
        // due within it. For example, postDelayed work of 3000 ms needs an idleFor of at least
        // 3000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The main screen, after the home list has come in. */
    protected static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The count includes the adapter's header, so 5 means the header plus four entries.
        // parentsLoaded shows that the remote ids have also arrived.
        waitUntil(() -> list.getAdapter().getItemCount() >= 5 && AppUtils.parentsLoaded);
        // Gives short delayed work posted after loading time to run before the test starts
        // tapping.
        idleFor(100);
        return main;
    }

    /** Builds the activity that the given one started last. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent it returns, so each call sees the next start
        // in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent());
        }
        // Passing the started intent keeps its extras, such as parentId, in the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a view of the dialog shown last. */
    protected static void tapDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog.findViewById(id);
        view.performClick();
        // The 10 ms idle lets work the click posted run before the caller checks the result.
        idleFor(10);
    }
}
