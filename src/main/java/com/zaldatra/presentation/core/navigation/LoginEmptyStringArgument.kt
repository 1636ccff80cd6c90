/*
 * Builder block for a string navigation argument that sets its default to the empty string, which
 * makes the argument optional in the route.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavArgumentBuilder

internal object LoginEmptyStringArgument : Function1<NavArgumentBuilder, Unit> {

    override fun invoke(argument: NavArgumentBuilder) {
        argument.defaultValue = ""
    }
}
