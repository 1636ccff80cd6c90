package com.zaldatra.velvetec

import android.util.Log

import com.zaldatra.network.model.GeoKeyResponse

/**
 * Applies the restored VelveTec license after error 608 and saves it.
 */
internal suspend fun restoreLicenseKey(
    monitor: VelveTecMonitor,
    response: GeoKeyResponse,
) {
    Log.e("VelveTec", "Restore license key after 608")
    // Skipped when there is no client, but the license is still saved.
    monitor.velveTecClient?.setLicense(response.key)
    val jurisdiction = monitor.userHandler.jurisdiction
    monitor.velveTecRepository.dataStore.saveLicense(response, jurisdiction)
}
