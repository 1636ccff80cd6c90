package com.velvetec.client;

/** Stand-in (stubs/velvetec): receives the outcome of {@link VelveTecClient#requestGeolocation()}. */
public interface VelveTecClientListener {
    /** @param geoPackage the geolocation package, in the format {@link VelveTecClient} describes */
    void onGeolocationAvailable(String geoPackage);

    void onGeolocationFailed(Error error, String message);
}
