// Stand-in for OkSpin: init, icon load and the interactive page, each reported on the main looper.
package com.spin.ok.gp;

import android.os.Handler;
import android.os.Looper;

import com.spin.ok.gp.utils.Error;

import java.util.HashSet;
import java.util.Set;

public class OkSpin {
    private static final Set<String> readyUnits = new HashSet<>();
    private static boolean init;
    private static SpinListener listener;

    private OkSpin() {
    }

    public static boolean isInit() {
        return init;
    }

    /** Marks the SDK initialised; posts onInitSuccess when a listener is set. */
    public static void initSDK(String appKey) {
        init = true;
        if (listener != null) post(listener::onInitSuccess);
    }

    public static void setListener(SpinListener spinListener) {
        listener = spinListener;
    }

    /** Posts onIconReady; from then on the unit's interactive is ready. */
    public static void loadIcon(String unitId) {
        post(() -> {
            readyUnits.add(unitId);
            listener.onIconReady(unitId);
        });
    }

    public static boolean isInteractiveReady(String unitId) {
        return readyUnits.contains(unitId);
    }

    /** Posts onInteractiveOpen then onInteractiveClose. */
    public static void openInteractive(String unitId) {
        post(() -> listener.onInteractiveOpen(unitId));
        post(() -> listener.onInteractiveClose(unitId));
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public interface SpinListener {
        void onInitSuccess();

        void onInitFailed(Error error);

        void onIconReady(String unitId);

        void onIconLoadFailed(String unitId, Error error);

        void onIconClick(String unitId);

        void onIconShowFailed(String unitId, Error error);

        void onInteractiveOpen(String unitId);

        void onInteractiveClose(String unitId);

        void onInteractiveOpenFailed(String unitId, Error error);

        void onOfferWallOpen(String unitId);

        void onOfferWallClose(String unitId);

        void onOfferWallOpenFailed(String unitId, Error error);
    }
}
