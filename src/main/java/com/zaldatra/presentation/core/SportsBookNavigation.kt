package com.zaldatra.presentation.core

import android.net.Uri
import androidx.navigation.NavHostController

import com.zaldatra.presentation.core.navigation.NavigationRoutes

// 体育
private class SportsBookNavigation(
    private val navController: NavHostController,
) : (String) -> Unit {
    /**
     * Opened like a bottom-bar destination, with sportUrl added as a query argument, for example
     * "<SportsBook route>?sportUrl=<sportUrl>", the value URL-encoded.
     */
    override fun invoke(sportUrl: String) {
        navigateBottomViewDestination(
            "${NavigationRoutes.SportsBook.routeName}?sportUrl=${Uri.encode(sportUrl)}",
            navController,
        )
    }
}
