package com.zaldatra.presentation.login.usecases

import javax.inject.Inject

/**
 * Only carries the injected LoginUserUseCase; it holds no other logic.
 */
class LoginUserUseCaseHolder @Inject constructor(
    val loginUserUseCase: LoginUserUseCase
)
