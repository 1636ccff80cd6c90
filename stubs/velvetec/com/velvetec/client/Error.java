package com.velvetec.client;

/**
 * Stand-in (stubs/velvetec) for the geolocation SDK's error codes: the ones its stand-in
 * {@link VelveTecClient} reports.
 */
public enum Error {
    /** The licence is missing, or carries no readable expiry. */
    INVALID_LICENSE(604),
    /** The licence's validity has passed: the app must get a new one. */
    LICENSE_EXPIRED(608),
    /** No location: permission not granted, location services off, or no fix yet. */
    LOCATION_UNAVAILABLE(611);

    private final int code;

    Error(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
