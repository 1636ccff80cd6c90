/*
 * Gives suspend access to three calls on a GeoComplyApi client, each returning an Either of
 * FailureType or a response model. Key fetch and restore run inside execute, while posting a geo
 * package runs inside executeGeoCall. Nullable inputs are passed through unchanged or replaced
 * with empty strings, depending on the call. The data store is exposed internally but not read
 * here.
 */
package com.zaldatra.velvetec.data

import api.GeoComplyApi
import com.zaldatra.domain.core.DataStoreManager
import com.zaldatra.network.core.Either
import com.zaldatra.network.core.FailureType
import com.zaldatra.network.core.execute
import com.zaldatra.network.core.executeGeoCall
import com.zaldatra.network.model.GeoKeyResponse
import com.zaldatra.network.model.GeoLicenseKeyRequest
import com.zaldatra.network.model.GeoPackageResponse
import com.zaldatra.network.model.PostGeoPackageRequest

class VelveTecRepository(
    private val velveTecApi: GeoComplyApi,
    internal val dataStore: DataStoreManager,
) {
    /**
     * The jurisdiction is forwarded as given, so a null reaches the API call as null.
     */
    suspend fun getVelveTecKey(jurisdiction: String?): Either<FailureType, GeoKeyResponse> =
        execute { velveTecApi.getVelveTecKey(jurisdiction) }

    suspend fun postGeoPackage(
        geoPackage: String?,
        sessionId: String?,
        jurisdiction: String?
    ): Either<FailureType, GeoPackageResponse> =
        executeGeoCall {
            // Each null argument is replaced by an empty string, so the request always has all
            // three fields.
            val request = PostGeoPackageRequest(
                geopackage = geoPackage.orEmpty(),
                sessionId = sessionId.orEmpty(),
                jurisdiction = jurisdiction.orEmpty()
            )
            velveTecApi.postGeoPackage(request)
        }

    suspend fun restoreVelveTec(
        licenseKey: String,
        validUntil: String,
        jurisdiction: String?
    ): Either<FailureType, GeoKeyResponse> =
        execute {
            // Jurisdiction is not part of the body. It goes to restoreVelveTec as a separate
            // argument.
            val request = GeoLicenseKeyRequest(
                licenseKey = licenseKey,
                validUntil = validUntil
            )
            velveTecApi.restoreVelveTec(jurisdiction, request)
        }
}
