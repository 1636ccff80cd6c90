/*
 * The log-in sequence's JSON POSTs on the platform base URL: user id, OTP channels and resend,
 * token refresh and session creation, each returning the raw Response so the caller reads the
 * status. In the component, only LoginRepository receives this service: a new repository for each
 * login, OTP or easter-egg view model, all over the same service instance.
 */
package api

import com.zaldatra.network.model.CreateSessionRequest
import com.zaldatra.network.model.CreateSessionResponse
import com.zaldatra.network.model.GetOtpChannelsRequest
import com.zaldatra.network.model.GetOtpChannelsResponse
import com.zaldatra.network.model.LoginUserIdRequest
import com.zaldatra.network.model.LoginUserIdResponse
import com.zaldatra.network.model.RefreshTokenRequest
import com.zaldatra.network.model.RefreshTokenResponse
import com.zaldatra.network.model.ResendOptRequest
import com.zaldatra.network.model.ResendOtpResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {
    @POST("login/userid")
    suspend fun loginUserId(@Body body: LoginUserIdRequest): Response<LoginUserIdResponse>

    @POST("login/otp/channels")
    suspend fun getOtpChannels(@Body body: GetOtpChannelsRequest): Response<GetOtpChannelsResponse>

    @POST("login/otp/resend")
    suspend fun resendOtp(@Body body: ResendOptRequest): Response<ResendOtpResponse>

    @POST("login/token/refresh")
    suspend fun refreshToken(@Body body: RefreshTokenRequest): Response<RefreshTokenResponse>

    @POST("session/create")
    suspend fun createSession(@Body body: CreateSessionRequest): Response<CreateSessionResponse>
}
