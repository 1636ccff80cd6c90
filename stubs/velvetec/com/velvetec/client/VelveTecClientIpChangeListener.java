package com.velvetec.client;

/** Stand-in (stubs/velvetec): hears from the IP service that {@link VelveTecClient#startMyIpService} starts. */
public interface VelveTecClientIpChangeListener {
    /**
     * @param errorCode {@link VelveTecClient#IP_ERROR_NO_ADDRESS} or {@link VelveTecClient#IP_ERROR_NO_NETWORK}
     * @param lastKnownIp the last address the service saw, or ""
     * @param retryInMillis when the service looks again
     */
    void onMyIpFailure(int errorCode, String lastKnownIp, long retryInMillis);

    /** The device's IP address changed to {@code currentIp}. */
    void onMyIpSuccess(String currentIp);
}
