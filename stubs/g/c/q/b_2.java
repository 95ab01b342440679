// Stand-in for an RxJava-style runner (g.c.q.b_2): runs a task off the main thread, then reports on it.
package g.c.q;

import android.os.Handler;
import android.os.Looper;

import g.c.f_2;

import java.util.function.Consumer;

public class b_2 {

    /** Wraps a task; nothing runs until the chain's j(...). */
    public Chain k(f_2<?> task) {
        return new Chain(task);
    }

    public static final class Chain {
        private final f_2<?> task;
        private Consumer<Void> onDone;

        Chain(f_2<?> task) {
            this.task = task;
        }

        /** Called with null on the main thread once the task has finished. */
        public Chain n(Consumer<Void> onDone) {
            this.onDone = onDone;
            return this;
        }

        /** Starts the task on a background thread; a throw goes to onError on the main thread. */
        public void j(Consumer<Throwable> onError) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    task.run();
                    main.post(() -> onDone.accept(null));
                } catch (Throwable t) {
                    main.post(() -> onError.accept(t));
                }
            }).start();
        }
    }
}
