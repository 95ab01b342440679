package app.nativeload;

import com.facebook.crypto.exception.CryptoInitializationException;

/**
 * Anything that must be loaded before use; failure throws CryptoInitializationException.
 */
public interface Loadable {
    void load() throws CryptoInitializationException;
}
