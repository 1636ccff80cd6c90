/*
 * Restores a login by creating a server session from the stored refresh token and the advertising
 * id. On success it fills the session and user handlers and runs the follow-up session use cases
 * in a fixed order. It then picks the login state from the response's KYC and KBA flags. On a
 * network failure it returns at once and stores nothing.
 */
package com.zaldatra.presentation.login.usecases

import app.config.BrandInfo
import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.domain.model.UserParameters
import com.zaldatra.domain.usecases.CheckForSessionInteractionsUseCase
import com.zaldatra.domain.usecases.CheckForSessionMessagesUseCase
import com.zaldatra.domain.usecases.GetAndStoreSessionTimeUseCase
import com.zaldatra.domain.usecases.GetRealityCheckIntervalUseCase
import com.zaldatra.network.core.Either
import com.zaldatra.network.core.FailureType
import com.zaldatra.network.model.CreateSessionResponse
import com.zaldatra.presentation.login.data.LocalPersistenceDataSourceImpl
import com.zaldatra.presentation.login.data.LoginRepository
import com.zaldatra.presentation.login.data.LoginState
import com.zaldatra.presentation.useCases.AdvertisingIdFetcher
import com.zaldatra.presentation.useCases.UpdateJurisdictionUseCase
import com.zaldatra.presentation.webview.usecase.RewardsUseCase
import com.zaldatra.domain.core.formatToUSDollar

class BiometricLoginUseCase(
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
	 * Every step runs one after another in the caller's coroutine. An exception thrown by a later
	 * call after createSession succeeds is not caught here and reaches the caller.
	 */
	suspend operator fun invoke(): LoginState {
		// The cast throws if localDataSource is not LocalPersistenceDataSourceImpl. With no stored
		// token the empty string is sent.
		val refreshToken: String =
			(loginRepository.localDataSource as LocalPersistenceDataSourceImpl).storage.getStoredRefreshToken()
		// A null advertising id is passed on unchanged to createSession.
		val advertisingId: String? = advertisingIdUseCase.getAdvertisingId()
		val createSessionResponse: Either<FailureType, CreateSessionResponse> = loginRepository
			.createSession(brandInfo.brandId, refreshToken, advertisingId)
		return when (createSessionResponse) {
			is Either.Failure -> LoginState.Failure(createSessionResponse.a)
			is Either.Success -> {
				val csr: CreateSessionResponse = createSessionResponse.b
				// The session id is stored before any of the follow-up calls below run.
				sessionHandler.createSession(csr.sessionid)
				getAndStoreSessionTimeUseCase.invoke()
				// cash and bonus are null when the response has no balances object, while balance
				// is formatted through formatToUSDollar.
				val userParameters = UserParameters(
					balance = csr.balance.formatToUSDollar(),
					userId = csr.userid,
					isKycApproved = csr.kycApproved,
					isKbaRequired = csr.kbaRequired,
					jurisdiction = csr.jurisdiction,
					lastLogin = csr.lastLogin,
					cash = csr.balances?.cash,
					bonus = csr.balances?.bonus,
				)
				userHandler.createUser(userParameters)
				userHandler.updateShouldNavigateToOnBoarding(csr.hasOnBoarding)
				updateJurisdictionUseCase.fetchAppState()
				checkForSessionInteractionsUseCase.invoke(csr)
				checkForSessionMessagesUseCase.invoke(csr)
				rewardsUseCase.retrieveAndSaveRewardsToken()
				getRealityCheckIntervalUseCase.invoke()
				// KYC is checked first, so a user without KYC approval gets Idle even when KBA is
				// required. Only an approved user who needs KBA gets LoggedIn, and any other user
				// gets SessionCreated with the refresh token that was sent.
				when {
					!csr.kycApproved -> LoginState.Idle
					csr.kbaRequired -> LoginState.LoggedIn
					else -> LoginState.SessionCreated(refreshToken = refreshToken)
				}
			}
		}
	}
}
