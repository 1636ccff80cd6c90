/*
 * Builder block for a Boolean navigation argument that sets its default to false, making it
 * optional.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavArgumentBuilder

internal object LoginFalseArgument : Function1<NavArgumentBuilder, Unit> {

    override fun invoke(argument: NavArgumentBuilder) {
        argument.defaultValue = false
    }
}
