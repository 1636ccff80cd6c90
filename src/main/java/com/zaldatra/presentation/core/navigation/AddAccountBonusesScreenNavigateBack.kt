/*
 * Invoked as a plain callback, pops the current entry off the held controller's back stack.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class AddAccountBonusesScreenNavigateBack(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
