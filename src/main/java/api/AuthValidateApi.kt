/*
 * Four JSON POSTs on the platform base URL, each returning the raw Response so the caller reads
 * the status; in the component, AuthValidateRepository wraps this service.
 */
package api

import com.zaldatra.network.model.AuthValidateRequest
import com.zaldatra.network.model.CheckJurisdictionRequest
import com.zaldatra.network.model.CreateSessionResponse
import com.zaldatra.network.model.JurisdictionCheckResponse
import com.zaldatra.network.model.RevokeGeoLeaseRequest
import com.zaldatra.network.model.RevokeGeoLeaseResponse
import com.zaldatra.network.model.ValidateSessionRequest
import com.zaldatra.network.model.ValidateSessionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthValidateApi {
    @POST("jurisdiction/check")
    suspend fun checkJurisdiction(@Body body: CheckJurisdictionRequest): Response<JurisdictionCheckResponse>

    /**
     * Answers with CreateSessionResponse, the model LoginApi.createSession also returns, so a
     * change to that class touches both calls.
     */
    @POST("auth/validate")
    suspend fun authValidate(@Body body: AuthValidateRequest): Response<CreateSessionResponse>

    @POST("geo/lease/revoke")
    suspend fun revokeGeoLease(@Body body: RevokeGeoLeaseRequest): Response<RevokeGeoLeaseResponse>

    @POST("session/validate")
    suspend fun validateSession(@Body body: ValidateSessionRequest): Response<ValidateSessionResponse>
}
