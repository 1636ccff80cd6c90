/*
 * Supplies a shared no-argument callback that does nothing when invoked.
 */
package com.zaldatra.presentation.core

internal object NetworkConnectionAlertAction : () -> Unit {
    override fun invoke() {
        // No Op
    }
}
