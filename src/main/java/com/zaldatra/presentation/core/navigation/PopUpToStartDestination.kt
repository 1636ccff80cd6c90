package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/**
 * Options block for navigate() that pops the back stack up to the start destination that
 * findStartDestination() resolves from navController.graph.
 */
internal class PopUpToStartDestination(val navController: NavHostController) :
    Function1<NavOptionsBuilder, Unit> {

    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // findStartDestination() walks down through nested graphs to a leaf start destination, so
        // the pop target is never a graph node itself.
        navOptionsBuilder.popUpTo(navController.graph.findStartDestination().id)
    }
}
