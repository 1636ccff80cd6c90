/*
 * Requests auth validation every time the given lifecycle owner resumes, by keeping a lifecycle
 * observer attached while this composable stays in the composition.
 */
package com.zaldatra.presentation.core.mainscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun LifecycleOwnerDisposableEffect(
    lifecycleOwner: LifecycleOwner,
    requestAuthValidate: (
        needBiometricValidation: Boolean,
        forceBiometricPrompt: Boolean,
    ) -> Unit
) {
    // A new owner disposes this effect first, so the old observer is removed before one is added
    // to the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = requestAuthValidateOnResume(requestAuthValidate)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

private fun requestAuthValidateOnResume(
    requestAuthValidate: (
        needBiometricValidation: Boolean,
        forceBiometricPrompt: Boolean,
    ) -> Unit
): LifecycleObserver =
    LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Both flags are true on every resume, requiring biometric validation and forcing its
            // prompt.
            requestAuthValidate(
                true,
                true
            )
        }
    }
