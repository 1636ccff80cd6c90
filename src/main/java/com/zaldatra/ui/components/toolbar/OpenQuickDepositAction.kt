/*
 * Wraps a callback as a function object, so invoking it runs that callback once.
 */
package com.zaldatra.ui.components.toolbar

internal class OpenQuickDepositAction(private val onOpenQuickDeposit: () -> Unit) : () -> Unit {

    override fun invoke() {
        onOpenQuickDeposit.invoke()
    }
}
