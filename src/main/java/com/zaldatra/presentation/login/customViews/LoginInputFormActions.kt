/*
 * Bundles five callbacks (username, password, two toggles and the login click) into one value.
 */
package com.zaldatra.presentation.login.customViews

data class LoginInputFormActions(
    val onUsernameUpdate: (String) -> Unit,
    val onPasswordUpdate: (String) -> Unit,
    val onToggleRememberUsername: (Boolean) -> Unit,
    val onToggleBiometrics: (Boolean) -> Unit,
    val onLoginClicked: () -> Unit
)
