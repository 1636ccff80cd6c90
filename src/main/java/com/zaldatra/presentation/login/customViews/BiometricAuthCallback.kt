/*
 * Turns BiometricPrompt's three outcomes into two plain callbacks and drops the error code,
 * message and result.
 */
package com.zaldatra.presentation.login.customViews

import androidx.biometric.BiometricPrompt

class BiometricAuthCallback(
    private val onSuccess: () -> Unit,
    private val onError: () -> Unit
) : androidx.biometric.BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        onError()
    }

    /**
     * A rejected attempt also calls onError, so onError can run more than once while one prompt is
     * shown.
     */
    override fun onAuthenticationFailed() {
        onError()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        onSuccess()
    }
}
