package com.zaldatra.presentation.core

import androidx.navigation.PopUpToBuilder

// Pops the back stack up to and including the target destination.
internal object PopUpToInclusive: (PopUpToBuilder)-> Unit {
    override fun invoke(navOptionsBuilder: PopUpToBuilder) {
        // Without this, the target destination itself would stay on the back stack.
        navOptionsBuilder.inclusive = true
    }
}
