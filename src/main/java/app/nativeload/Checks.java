/*
 * Guards that throw when a condition is false, IOException or IllegalStateException, with the
 * given message.
 */
package app.nativeload;

import java.io.IOException;

public class Checks {
    public static void ensureIo(boolean condition, String message) throws IOException {
        if (!condition) {
            throw new IOException(message);
        }
    }

    public static void ensureState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
