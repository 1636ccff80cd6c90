/*
 * Moves one level up the navigation hierarchy with navigateUp, ignoring its Boolean result.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class RewardsPopUp(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
