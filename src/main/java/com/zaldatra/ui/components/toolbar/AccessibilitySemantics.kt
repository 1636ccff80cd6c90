package com.zaldatra.ui.components.toolbar

import androidx.compose.ui.semantics.q_2
import androidx.compose.ui.semantics.s_2

// Describes the deposit view for accessibility services
internal class AccessibilitySemantics(private val accessibilityText: String) : (s_2) -> Unit {

    /**
     * The text is applied first, then 0, then q_2.f, all on one receiver.
     */
    override fun invoke(semantics: s_2) {
        q_2.g(semantics, accessibilityText)
        q_2.h(semantics, 0)
        q_2.f(semantics)
    }
}
