/*
 * Gives XPopup a confirm callback whose target may be null. The target sits in a public final
 * field, fixed at construction.
 */
package ads.manager;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Forwards onConfirm() to the wrapped listener; with a null listener the call does nothing.
 */
public final class ConfirmForwarder implements OnConfirmListener {
    public final OnConfirmListener listener;

    public ConfirmForwarder(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConfirm() {
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
