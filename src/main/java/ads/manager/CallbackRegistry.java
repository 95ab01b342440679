/*
 * Process-wide holder of three listener lists, for coin results, tasks and spins, that other code
 * adds to and reads back. The getters return the lists themselves rather than copies, so callers
 * see and can change the live contents. Nothing here removes a listener, and a listener added
 * twice appears twice.
 */
package ads.manager;

import app.callback.AdListener;
import app.callback.ResultListener;
import app.callback.TaskListener;

import java.util.ArrayList;
import java.util.List;

public class CallbackRegistry {

    private static CallbackRegistry INSTANCE;
    private final List<ResultListener> coinsCallbacks = new ArrayList<>();
    private final List<TaskListener> taskCallbacks = new ArrayList<>();
    private final List<AdListener> spinCallbacks = new ArrayList<>();

    /**
     * Created on the first call, with a second null check inside the lock so that two racing
     * callers still make one instance.
     */
    public static CallbackRegistry getInstance() {
        if (INSTANCE == null) {
            synchronized (CallbackRegistry.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CallbackRegistry();
                }
            }
        }
        return INSTANCE;
    }

    public void addCoinsCallback(ResultListener callback) {
        coinsCallbacks.add(callback);
    }

    public void addSpinCallback(AdListener callback) {
        spinCallbacks.add(callback);
    }

    public void addTaskCallback(TaskListener callback) {
        taskCallbacks.add(callback);
    }

    public List<ResultListener> getCoinsCallbacks() {
        return coinsCallbacks;
    }

    public List<AdListener> getSpinCallbacks() {
        return spinCallbacks;
    }

    public List<TaskListener> getTaskCallbacks() {
        return taskCallbacks;
    }
}
