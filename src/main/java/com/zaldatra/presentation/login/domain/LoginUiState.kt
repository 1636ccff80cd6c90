/*
 * Immutable snapshot of what the login screen renders: typed credentials, toggles, error, loading
 * flag, pending outcome and jurisdiction header. Every field defaults to an empty, idle form.
 */
package com.zaldatra.presentation.login.domain

data class LoginUiState(
    val isLoginButtonEnabled: Boolean = false,
    val username: String = "",
    val password: String = "",
    val isRememberUserToggleEnabled: Boolean = false,
    val areBiometricsEnabled: Boolean = false,
    val visibleError: LoginErrorTypes = LoginErrorTypes.None,
    val showBiometricsExpiredMessage: Boolean = false,
    val isLoadingState: Boolean = false,
    val redirectState: LoginOutcome = LoginOutcome.Idle,
    val header: Header = Header(),
) {
    /**
     * These read-only aliases return the constructor fields unchanged, so both names always agree.
     */
    val biometricsExpired: Boolean get() = showBiometricsExpiredMessage
    val rememberUsername: Boolean get() = isRememberUserToggleEnabled
    val biometricsToggle: Boolean get() = areBiometricsEnabled
    val loginEnabled: Boolean get() = isLoginButtonEnabled
    val loading: Boolean get() = isLoadingState
    val outcome: LoginOutcome get() = redirectState
    val errorType: LoginErrorTypes get() = visibleError

    /**
     * Each error type carries a main code and optional extra codes. Other and None keep the
     * default code of -1 and an empty list.
     */
    enum class LoginErrorTypes(
        val errorCode: Int = -1,
        val additionalCodes: List<Int> = emptyList(),
    ) {
        InvalidCredentials(errorCode = 203),
        LockedAccount(errorCode = 204),
        /**
         * BlockedAccount and ManualLoginRequired are the only entries that list extra codes.
         */
        BlockedAccount(
            errorCode = 230,
            additionalCodes = listOf(234, 236),
        ),
        SelfExclusion(errorCode = 228),
        RequiresPasswordReset(errorCode = 232),
        TimeOut(errorCode = 235),
        TimeLimit(errorCode = 257),
        ManualLoginRequired(errorCode = 252, additionalCodes = listOf(250)),
        BiometricsTokenExpired(errorCode = 253),
        Other,
        /**
         * None is the default visibleError, and the mapper shows it whenever the sign-in state is
         * not an error.
         */
        None,
    }

    data class Header(
        val logo: String? = null,
        val text: String? = null,
    ) {
        /** The state's name, as the error dialogs read it. */
        val title: String? get() = text
    }
}
