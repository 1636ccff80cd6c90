/*
 * Passes a resend request on to LoginRepository and adds the brand's app code from BrandInfo, so
 * callers supply only the token and the channel.
 */
package otp

import app.config.BrandInfo
import com.zaldatra.network.core.Either
import com.zaldatra.network.core.FailureType
import com.zaldatra.network.model.ResendOtpResponse
import com.zaldatra.presentation.login.data.LoginRepository

/**
 * Asks for a new one-time code under the log-in token, on the given channel or, with none, on the
 * one used last. The response carries the new log-in token the code belongs to.
 */
class ResendOtpCodeUseCase(
    private val loginRepository: LoginRepository,
    private val brandInfo: BrandInfo,
) {
    /**
     * Suspends for the repository call and returns its Either unchanged, with no mapping or retry
     * here.
     */
    suspend fun resendOtp(loginToken: String, channel: String?): Either<FailureType, ResendOtpResponse> =
        loginRepository.resendOtp(brandInfo.appUniqueCode, loginToken, channel)
}
