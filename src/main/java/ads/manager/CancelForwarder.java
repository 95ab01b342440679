package ads.manager;

import b.m.b.f.a_2;

/**
 * Forwards onCancel to the wrapped listener; with a null listener the call does nothing.
 */
public final class CancelForwarder implements a_2 {
    public final a_2 listener;

    public CancelForwarder(a_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
