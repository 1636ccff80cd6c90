package com.zaldatra.ui.components.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Lambdas here are built once when the object is initialised and the same instance is reused at
 * every call site.
 */
object ComposableSingletons {

    // Empty content for the tool bar
    val emptyToolBarContent: @Composable RowScope.() -> Unit = {}
}
