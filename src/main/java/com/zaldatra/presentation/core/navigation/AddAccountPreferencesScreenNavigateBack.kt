/*
 * Pops the top back stack entry each time this no-argument callback is invoked.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class AddAccountPreferencesScreenNavigateBack(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
