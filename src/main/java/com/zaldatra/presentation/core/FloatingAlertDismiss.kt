package com.zaldatra.presentation.core

import kotlin.jvm.internal.Lambda

/**
 * Dismissing runs nothing; any dismissal is left to the caller.
 */
private object FloatingAlertDismiss : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
