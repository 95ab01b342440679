package ads.manager;

import b.m.b.f.c_2;

/**
 * Forwards a() to the wrapped listener; with a null listener the call does nothing.
 */
public final class StartForwarder implements c_2 {
    public final c_2 listener;

    public StartForwarder(c_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void a() {
        if (listener != null) {
            listener.a();
        }
    }
}
