/*
 * Leaves support by popping whatever entry is currently on top of the back stack.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

class PopBackFromSupportAction(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
