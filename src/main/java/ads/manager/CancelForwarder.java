/*
 * Wraps an optional cancel listener and passes each onCancel call on to it, doing nothing when the
 * wrapped listener is null.
 */
package ads.manager;

import com.lxj.xpopup.interfaces.OnCancelListener;

public final class CancelForwarder implements OnCancelListener {
    public final OnCancelListener listener;

    public CancelForwarder(OnCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
