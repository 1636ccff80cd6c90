/*
 * Pops the back stack once; let {} drops popBackStack's Boolean result so invoke returns Unit.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class ResetPassPopBack(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke(): Unit = navController.popBackStack().let { }
}
