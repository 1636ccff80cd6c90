/*
 * Takes a LoginRepository by injection and returns that same instance from the repository getter.
 */
package com.zaldatra.presentation.login.usecases

import com.zaldatra.presentation.login.data.LoginRepository
import javax.inject.Inject

class LoginRepositoryProvider @Inject constructor(
    val loginRepository: LoginRepository
) {
    val repository: LoginRepository get() = loginRepository
}
