/*
 * Navigates to the graph's start destination by id, adding an entry without popping any existing
 * ones.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

class PopToGraphStartAction(private val navController: NavHostController) :
    () -> Unit {

    override fun invoke() {
        navController.navigate(navController.graph.startDestinationId)
    }
}
