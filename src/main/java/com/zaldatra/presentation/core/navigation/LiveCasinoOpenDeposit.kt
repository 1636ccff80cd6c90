/*
 * Adapts the controller's openDeposit extension into a no-argument callback that can be handed to
 * live casino screens.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController

internal class LiveCasinoOpenDeposit(val navController: NavHostController) : Function0<Unit> {

    override fun invoke() {
        navController.openDeposit()
    }
}
