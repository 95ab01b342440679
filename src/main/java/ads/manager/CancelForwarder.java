package ads.manager;

import base.dialog.core.listener.DialogCancelListener;

/**
 * Forwards onCancel to the wrapped listener; with a null listener the call does nothing.
 */
public final class CancelForwarder implements DialogCancelListener {
    public final DialogCancelListener listener;

    public CancelForwarder(DialogCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
