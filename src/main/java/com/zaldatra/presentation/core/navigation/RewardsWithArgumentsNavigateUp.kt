/*
 * Calls navigateUp and maps its Boolean result to Unit with let {}, so invoke fits () -> Unit.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class RewardsWithArgumentsNavigateUp(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() = navController.navigateUp().let {  }
}
