package com.zaldatra.presentation.core

import kotlin.jvm.internal.Lambda

/**
 * Dismissing runs nothing; any dismissal is left to the caller.
 */
internal object FloatingAlertDismiss : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
