/*
 * Starts or stops geolocation when the user changes. A null user, or one without both KYC and KBA
 * approval, stops it. An approved user starts it with the stored geo key, or a new key is
 * requested instead.
 */
package com.zaldatra.velvetec

import android.util.Log
import com.zaldatra.domain.model.User

/**
 * Called when User is changed
 *
 * @param user updated [User]
 */
internal suspend fun VelveTecMonitor.onUserChanged(user: User?) {
    val approved = user?.let { it.isKycApproved && it.isKbaApproved } ?: false
    if (!approved) {
        Log.d("VelveTec", "LOG OUT  STOP GEO LOCATION!")
        stopGeo()
        return
    }
    Log.d("VelveTec", "LOGIN START GEOLOCATION!")

    val (geoKeyTimeStamp, geoKey) = dataStoreManager.geoKeyData()
    val geoKeyJurisDiction = dataStoreManager.getGeoKeyJurisdiction()

    // Both checks must pass; for example, a valid timestamp from another jurisdiction still leads
    // to a new key request.
    if (dateCalculationHelper.isKeyTimestampValid(geoKeyTimeStamp) &&
        geoKeyJurisDiction == userHandler.getJurisdiction()
    ) {
        Log.e("VelveTec", "Velvetec key is valid INIT GEO**********")
        initGeoLocation(
            license = geoKey,
            userId = userHandler.getUserId() ?: "",
            currentSessionId = sessionHandler.getSessionId() ?: ""
        )
    } else {
        Log.e("VelveTec", "Geo key is NOT VALID GET NEW ")
        getNewGeoLocationKey()
    }
}
