package ads.manager;

import base.dialog.core.listener.DialogConfirmListener;

/**
 * Forwards onConfirm() to the wrapped listener; with a null listener the call does nothing.
 */
public final class StartForwarder implements DialogConfirmListener {
    public final DialogConfirmListener listener;

    public StartForwarder(DialogConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConfirm() {
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
