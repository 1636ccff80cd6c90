/*
 * A semantics block that sets no properties on its receiver when invoked.
 */
package com.zaldatra.presentation.core

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object MainScreenViewContentSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {}
}
