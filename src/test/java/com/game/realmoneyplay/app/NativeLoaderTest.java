/*
 * Checks that NativeLoader fails when the native library cannot be linked, and that it keeps that
 * failure instead of trying the link again.
 */
package com.game.realmoneyplay.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.nativeload.NativeLoader;

import com.facebook.crypto.exception.CryptoInitializationException;

import org.junit.Test;

/** The native loader: a missing "conceal" library fails once and the outcome is kept. */
public class NativeLoaderTest extends AppTestBase {

    @Test
    public void missingLibraryFailsWithCauseAndIsNotRetried() {
        NativeLoader loader = new NativeLoader();
        // The first load must throw CryptoInitializationException, and its cause must be the
        // UnsatisfiedLinkError from the failed link.
        Throwable cause = assertThrows(CryptoInitializationException.class, loader::load).getCause();
        assertTrue(cause instanceof UnsatisfiedLinkError);
        // assertSame requires the second call to carry the same cause object, so the outcome of
        // the first attempt is kept; a new link attempt would produce a new error.
        assertSame(cause, assertThrows(CryptoInitializationException.class, loader::load).getCause());
    }
}
