package com.zaldatra.presentation.login.usecases

import javax.inject.Inject

/**
 * Only carries the injected LoginUserUseCase; it holds no other logic.
 */
class LoginUserUseCaseHolder @Inject constructor(
    val loginUserUseCase: LoginUserUseCase
) {
    /** The code goes with the log-in token for a refresh token, and on to the session. */
    suspend fun validateOtp(tfaToken: String, otpCode: String) = loginUserUseCase.getRefreshToken(tfaToken, otpCode)
}
