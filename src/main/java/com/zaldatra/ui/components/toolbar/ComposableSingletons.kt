package com.zaldatra.ui.components.toolbar

import androidx.compose.foundation.layout.f0_2
import androidx.compose.runtime.f_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Lambdas here are built once when the object is initialised and the same instance is reused at
 * every call site.
 */
object ComposableSingletons {

    // Empty content for the tool bar; it only skips its group when nothing changed
    @JvmField
    val emptyToolBarContent: ComposableLambdaImpl = androidx.compose.runtime.internal.a_2.c(
        { _: f0_2, composer: f_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.i()) {
                composer.E()
            }
        },
        950808872,
        false
    )
}
