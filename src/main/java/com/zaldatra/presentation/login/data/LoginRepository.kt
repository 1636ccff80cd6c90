/*
 * Sends each login step to LoginApi and returns the outcome as an Either of FailureType or the
 * response. Every method builds one request body from its arguments and runs the call through
 * execute. It then asks EitherHelper.hasFeatureError whether the result carries a feature-level
 * error. If so, the result is replaced with a FeatureFailure holding the response's code;
 * otherwise it is returned as is. The methods share no state besides loginApi, so the order of the
 * steps is up to the caller.
 */
package com.zaldatra.presentation.login.data

import com.zaldatra.network.core.Either
import com.zaldatra.network.core.FailureType
import com.zaldatra.network.core.execute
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
import input2.EitherHelper
import api.LoginApi

/**
 * Takes the concrete LocalPersistenceDataSourceImpl but keeps it only through the interface, and
 * uses loginApi for every network call.
 */
class LoginRepository constructor(
    localPersistenceDataSource: LocalPersistenceDataSourceImpl,
    private val loginApi: LoginApi,
) {
    /**
     * Typed as the memberless interface, so nothing of the implementation, such as storage, is
     * reachable through this property without a cast.
     */
    val localDataSource: LocalPersistenceDataSource = localPersistenceDataSource

    interface LocalPersistenceDataSource {

    }

    /**
     * Wraps the credentials in a LoginUserIdRequest with deviceId sent as fingerprint; a null
     * deviceId is forwarded unchanged.
     */
    suspend fun getUserId(
        brand: Int,
        username: String,
        password: String,
        deviceId: String?,
    ): Either<FailureType, LoginUserIdResponse> {
        val response = execute {
            loginApi.loginUserId(
                body = LoginUserIdRequest(
                    brand = brand,
                    username = username,
                    password = password,
                    fingerprint = deviceId,
                ),
            )
        }
        val hasError = EitherHelper.hasFeatureError(response)
        // A false check returns the execute result untouched, so whatever side it holds reaches
        // the caller unchanged.
        return if (!hasError) {
            response
        } else {
            // Reading success assumes hasFeatureError is true only for a Success; a Failure here
            // would throw ClassCastException. The response's code becomes the FeatureFailure.
            Either.Failure(FailureType.FeatureFailure(response.success.code))
        }
    }

    suspend fun getOtpChannel(
        brandId: Int,
        token: String,
    ): Either<FailureType, GetOtpChannelsResponse> {
        val response = execute {
            loginApi.getOtpChannels(
                body = GetOtpChannelsRequest(
                    brand = brandId,
                    token = token,
                ),
            )
        }
        // Same check-and-rewrap as getUserId: a feature error turns the response into a
        // FeatureFailure carrying its code.
        val hasError = EitherHelper.hasFeatureError(response)
        return if (!hasError) {
            response
        } else {
            Either.Failure(FailureType.FeatureFailure(response.success.code))
        }
    }


    suspend fun resendOtp(
        brandId: Int,
        token: String,
        channelValue: String?,
    ): Either<FailureType, ResendOtpResponse> {
        val response = execute {
            // channelValue is sent as the request's forceChannel; null leaves the channel as it was.
            loginApi.resendOtp(
                body = ResendOptRequest(
                    brand = brandId,
                    token = token,
                    forceChannel = channelValue,
                ),
            )
        }
        val hasError = EitherHelper.hasFeatureError(response)
        return if (!hasError) {
            response
        } else {
            Either.Failure(FailureType.FeatureFailure(response.success.code))
        }
    }

    /**
     * Renames on the way out: appUniqueCode becomes brand, loginToken token, advertisingId
     * fingerprint and otpToken otp, with nulls passed through.
     */
    suspend fun getRefreshToken(
        appUniqueCode: Int,
        loginToken: String,
        advertisingId: String?,
        otpToken: String?,
    ): Either<FailureType, RefreshTokenResponse> {
        val response = execute {
            loginApi.refreshToken(
                body = RefreshTokenRequest(
                    brand = appUniqueCode,
                    token = loginToken,
                    fingerprint = advertisingId,
                    otp = otpToken,
                ),
            )
        }
        val hasError = EitherHelper.hasFeatureError(response)
        return if (!hasError) {
            response
        } else {
            Either.Failure(FailureType.FeatureFailure(response.success.code))
        }
    }

    /**
     * Sends refreshToken in the request's token field with deviceId as fingerprint, then applies
     * the same feature-error rewrap.
     */
    suspend fun createSession(
        brandId: Int,
        refreshToken: String,
        deviceId: String?,
    ): Either<FailureType, CreateSessionResponse> {
        val response = execute {
            loginApi.createSession(
                body = CreateSessionRequest(
                    brand = brandId,
                    token = refreshToken,
                    fingerprint = deviceId,
                ),
            )
        }
        val hasError = EitherHelper.hasFeatureError(response)
        return if (!hasError) {
            response
        } else {
            Either.Failure(FailureType.FeatureFailure(response.success.code))
        }
    }
}
