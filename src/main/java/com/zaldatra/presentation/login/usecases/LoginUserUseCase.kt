/*
 * Runs the login flow from credentials to a stored session and reports the result as a LoginState.
 * login trades email and password for a login token, then either fetches OTP channels or goes
 * straight to getRefreshToken, which hands the refresh token to createSession. createSession
 * stores the session id and user, then runs the follow-up use cases in a fixed order. Every
 * repository call returns an Either: a Failure passes its FailureType through, and any other
 * unmatched result becomes ServerFailure.
 */
package com.zaldatra.presentation.login.usecases

import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.domain.core.toOtpChannel
import com.zaldatra.domain.model.UserParameters
import com.zaldatra.domain.usecases.CheckForSessionInteractionsUseCase
import com.zaldatra.domain.usecases.CheckForSessionMessagesUseCase
import com.zaldatra.domain.usecases.GetAndStoreSessionTimeUseCase
import com.zaldatra.domain.usecases.GetRealityCheckIntervalUseCase
import com.zaldatra.network.core.Either
import com.zaldatra.network.core.FailureType
import com.zaldatra.presentation.login.data.LoginRepository
import com.zaldatra.presentation.login.data.LoginState
import com.zaldatra.presentation.useCases.AdvertisingIdFetcher
import com.zaldatra.presentation.useCases.UpdateJurisdictionUseCase
import com.zaldatra.presentation.webview.usecase.RewardsUseCase
import app.config.BrandInfo
import com.zaldatra.domain.core.formatToUSDollar

class LoginUserUseCase(
    private val loginRepository: LoginRepository,
    private val userHandler: UserHandler,
    private val sessionHandler: SessionHandler,
    private val brandInfo: BrandInfo,
    private val rewardsUseCase: RewardsUseCase,
    private val getAndStoreSessionTimeUseCase: GetAndStoreSessionTimeUseCase,
    private val checkForSessionInteractionsUseCase: CheckForSessionInteractionsUseCase,
    private val checkForSessionMessagesUseCase: CheckForSessionMessagesUseCase,
    private val advertisingIdUseCase: AdvertisingIdFetcher,
    private val updateJurisdictionUseCase: UpdateJurisdictionUseCase,
    private val getRealityCheckIntervalUseCase: GetRealityCheckIntervalUseCase,
) {

    /**
     * Reached from getRefreshToken with the refresh token it received. On success, SessionCreated
     * hands that same token back as refreshToken.
     */
    suspend fun createSession(loginToken: String): LoginState {
        // The advertising id is read before the request because it is sent along with the token.
        val advertisingId = advertisingIdUseCase.getAdvertisingId()

        return when (val sessionResponse = loginRepository.createSession(brandInfo.appUniqueCode, loginToken, advertisingId)) {
            is Either.Failure -> {
                return LoginState.Failure(sessionResponse.a)
            }
            is Either.Success -> {
                val response = sessionResponse.b

                // The session id is stored first, ahead of the user object and every follow-up
                // call below.
                sessionHandler.createSession(response.sessionid)
                getAndStoreSessionTimeUseCase()

                // Create the user object
                UserParameters(
                    balance = response.balance.formatToUSDollar(),
                    userId = response.userid,
                    isKycApproved = response.kycApproved,
                    isKbaRequired = response.kbaRequired,
                    jurisdiction = response.jurisdiction,
                    lastLogin = response.lastLogin,
                    cash = response.balances?.cash,
                    bonus = response.balances?.bonus,
                ).let { userHandler.createUser(it) }

                userHandler.updateShouldNavigateToOnBoarding(response.hasOnBoarding)

                updateJurisdictionUseCase.fetchAppState()

                checkForSessionInteractionsUseCase(response)
                checkForSessionMessagesUseCase(response)

                rewardsUseCase.retrieveAndSaveRewardsToken()

                getRealityCheckIntervalUseCase()

                // This state is decided only after all the storing above, so the session and user
                // stay stored even when Idle comes back. The order of checks matters:
                // kycApproved=false with kbaRequired=true gives Idle; kycApproved=true with
                // kbaRequired=true gives LoggedIn; kycApproved=true with kbaRequired=false gives
                // SessionCreated.
                return when {
                    !response.kycApproved -> {
                        LoginState.Idle
                    }

                    response.kbaRequired -> LoginState.LoggedIn

                    else -> LoginState.SessionCreated(refreshToken = loginToken)
                }
            }
            else -> LoginState.Failure(FailureType.ServerFailure)
        }
    }

    /**
     * No session is created here. The result is RequiresOtp, which carries the original login
     * token and the channel data converted by toOtpChannel.
     */
    suspend fun getOtpChannels(loginToken: String): LoginState {
        return when (val response = loginRepository.getOtpChannel(brandInfo.appUniqueCode, loginToken)) {
            is Either.Failure -> {
                LoginState.Failure(response.a)
            }
            is Either.Success -> {
                LoginState.RequiresOtp(
                    loginToken = loginToken,
                    otpChannel = response.b.toOtpChannel(),
                )
            }
            else -> LoginState.Failure(FailureType.ServerFailure)
        }
    }

    /**
     * otpChannelToken is optional and defaults to null; login passes null explicitly when no OTP
     * is required. On success the result comes straight from createSession.
     */
    suspend fun getRefreshToken(loginToken: String, otpChannelToken: String? = null): LoginState {
        val advertisingId = advertisingIdUseCase.getAdvertisingId()

        return when (
            val refreshTokenResponse = loginRepository.getRefreshToken(
                appUniqueCode = brandInfo.appUniqueCode,
                loginToken = loginToken,
                advertisingId = advertisingId,
                otpToken = otpChannelToken,
            )
        ) {
            is Either.Failure -> {
                LoginState.Failure(refreshTokenResponse.a)
            }
            is Either.Success -> {
                createSession(refreshTokenResponse.b.refreshToken)
            }
            else -> LoginState.Failure(FailureType.ServerFailure)
        }
    }

    suspend fun login(email: String, password: String): LoginState {
        val advertisingId = advertisingIdUseCase.getAdvertisingId()
        // Step one of the flow: the credentials and advertising id are exchanged for a login token
        // and a requireOtp flag.
        when (val loginResponse = loginRepository.getUserId(brandInfo.appUniqueCode, email, password, advertisingId)) {
            is Either.Failure -> return LoginState.Failure(loginResponse.a)
            is Either.Success -> {
                val response = loginResponse.b
                // When requireOtp is true, the flow stops at RequiresOtp. When it is false, the
                // flow runs through the refresh token to session creation in this same call.
                return when (response.requireOtp) {
                    true -> getOtpChannels(response.loginToken)
                    false -> getRefreshToken(response.loginToken, null)
                }
            }
            else -> return LoginState.Failure(FailureType.ServerFailure)
        }
    }
}
