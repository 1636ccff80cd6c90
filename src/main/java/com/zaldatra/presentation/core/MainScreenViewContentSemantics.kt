package com.zaldatra.presentation.core

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import kotlin.jvm.internal.Lambda

private object MainScreenViewContentSemantics : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    /**
     * Sets no properties; used with clearAndSetSemantics, the subtree then exposes nothing to
     * accessibility services.
     */
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {}
}
