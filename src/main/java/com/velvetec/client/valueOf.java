/*
 * A caller must expect UnsupportedOperationException on every call, whatever the arguments, and
 * the private constructor means no instance exists.
 */
package com.velvetec.client;

/**
 * Placeholder for the geolocation SDK's hidden-string decoder, which BaseFinalStageWorker calls to
 * find a class by name. The decoder is not part of this build and is deliberately not written: each
 * call fails.
 */
public final class valueOf {
    private valueOf() {
    }

    public static Object CancelReason(char c, int i, int j) {
        throw new UnsupportedOperationException("The SDK's string decoder is not part of this build");
    }
}
