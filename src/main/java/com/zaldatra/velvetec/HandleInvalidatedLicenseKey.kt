package com.zaldatra.velvetec

/**
 * Restores the VelveTec license key from the stored key data and the user's jurisdiction.
 */
internal suspend fun VelveTecMonitor.handleInvalidatedLicenseKey() {
    // The stored key and its timestamp are read together so both describe the same key.
    val (geoKeyTimeStamp, geoKey) = dataStoreManager.geoKeyData()

    val jurisdictionId = userHandler.getJurisdiction()
    // Only the two callbacks handle the result; this function does not retry.
    velveTecRepository.restoreVelveTec(
        geoKey,
        geoKeyTimeStamp,
        jurisdictionId,
    ).eitherInContext(
        handleInvalidatedLicenseKeyFailure(),
        handleInvalidatedLicenseKeySuccess(),
    )
}
