/*
 * A shared, stateless callback whose invocation does nothing.
 */
package com.zaldatra.presentation.core

internal object FloatingAlertDismiss : () -> Unit {
    override fun invoke() {}
}
