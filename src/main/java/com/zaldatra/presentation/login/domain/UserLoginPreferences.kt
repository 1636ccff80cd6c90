/*
 * Holds a username plus the remember and biometrics choices. isRememberMe and isBiometricsEnabled
 * simply return those two flags.
 */
package com.zaldatra.presentation.login.domain

data class UserLoginPreferences(
    val username: String,
    val shouldRememberUsername: Boolean,
    val shouldUseBiometrics: Boolean,
) {
    val isRememberMe: Boolean get() = shouldRememberUsername
    val isBiometricsEnabled: Boolean get() = shouldUseBiometrics
}
