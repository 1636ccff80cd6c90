/*
 * Calls openDeposit on the held NavHostController each time it is invoked.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class SportsBottomNavOpenDeposit(
	private val navController: NavHostController
) : () -> Unit {
	override fun invoke() = navController.openDeposit()
}
