/*
 * Groups six no-argument callbacks into one value, so they can be handed around together as a
 * single parameter.
 */
package com.zaldatra.presentation.login.customViews.dialogs

data class LoginErrorDialogsActions(
    val onDismiss: () -> Unit,
    val onContactUsClicked: () -> Unit,
    val onCloseLogin: () -> Unit,
    val onForgottenPassword: () -> Unit,
    val onUnlockAccount: () -> Unit,
    val onBiometricsTokenExpired: () -> Unit,
)
