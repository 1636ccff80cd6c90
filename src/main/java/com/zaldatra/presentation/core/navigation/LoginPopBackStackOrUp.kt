package com.zaldatra.presentation.core.navigation

import android.util.Log
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator

internal class LoginPopBackStackOrUp(val navController: NavHostController) : Function0<Unit> {

    override fun invoke() {
        val routeName = NavigationRoutes.Login.routeName
        val backQueue: ArrayDeque<NavBackStackEntry> = navController.g
        // Pops the back stack up to and including the login route; falls back to q() when nothing was popped
        val popped: Boolean
        // With an empty back stack the search is skipped and the result counts as not popped.
        if (!backQueue.isEmpty()) {
            val navigators = ArrayList<Navigator<*>>()
            // The search walks from the top of the stack downward, so the nearest Login entry is
            // found first.
            val iterator = backQueue.listIterator(backQueue.size)
            var foundEntry: NavBackStackEntry? = null
            while (iterator.hasPrevious()) {
                val entry = iterator.previous()
                val matches = entry.c.r(entry.a(), routeName)
                // A navigator is collected for every visited entry, including the matching one,
                // before the match is checked.
                navigators.add(navController.w.b(entry.c.b))
                if (matches) {
                    foundEntry = entry
                    // Stops at the topmost match, so any lower Login entries stay on the stack.
                    break
                }
            }
            val destination: NavDestination? = foundEntry?.c
            popped = if (destination != null) {
                navController.c(navigators, destination, true, false)
            } else {
                // When no entry matches, a log line is written and the result counts as not
                // popped.
                Log.i(
                    "NavController",
                    "Ignoring popBackStack to route $routeName as it was not found on the current back stack"
                )
                false
            }
        } else {
            popped = false
        }
        // q() runs unless both the pop succeeded and b() returns true.
        if (!(popped && navController.b())) {
            navController.q()
        }
    }
}
