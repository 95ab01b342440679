/*
 * Loads the conceal native library at most once per instance and turns a link failure into a
 * CryptoInitializationException carrying the original error; both methods lock the same instance,
 * so concurrent callers wait for the single attempt.
 */
package app.nativeload;

import com.facebook.crypto.exception.CryptoInitializationException;

import java.util.ArrayList;

public class NativeLoader implements Loadable {
    private static final ArrayList<String> LIBRARIES =
            new ArrayList<String>() {
                {
                    add("conceal");
                }
            };

    private boolean firstAttempt = true;
    private boolean loaded = false;
    private volatile UnsatisfiedLinkError loadError = null;

    // Loads the native libraries once and remembers the outcome.
    private synchronized boolean tryLoad() {
        if (!firstAttempt) {
            return loaded;
        }
        try {
            for (String lib : LIBRARIES) {
                System.loadLibrary(lib);
            }
            loaded = true;
        } catch (UnsatisfiedLinkError error) {
            loadError = error;
            loaded = false;
        }
        // Cleared after success and failure alike, so a failed load is never retried and each
        // later call rethrows the stored error.
        firstAttempt = false;
        return loaded;
    }

    @Override
    public synchronized void load() throws CryptoInitializationException {
        if (!tryLoad()) {
            throw new CryptoInitializationException(loadError);
        }
    }
}
