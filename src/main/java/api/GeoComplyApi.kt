/*
 * Calls on the geolocation base URL for the license key, a posted package and a license restore.
 * Retrofit leaves a null @Query out of the URL, so a null jurisdiction sends no jurisdiction
 * parameter at all.
 */
package api

import com.zaldatra.network.model.GeoKeyResponse
import com.zaldatra.network.model.GeoLicenseKeyRequest
import com.zaldatra.network.model.GeoPackageResponse
import com.zaldatra.network.model.PostGeoPackageRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GeoComplyApi {
    @GET("license")
    suspend fun getVelveTecKey(@Query("jurisdiction") jurisdiction: String?): Response<GeoKeyResponse>

    @POST("package")
    suspend fun postGeoPackage(@Body body: PostGeoPackageRequest): Response<GeoPackageResponse>

    @POST("license/restore")
    suspend fun restoreVelveTec(
        @Query("jurisdiction") jurisdiction: String?,
        @Body body: GeoLicenseKeyRequest
    ): Response<GeoKeyResponse>
}
