/*
 * Retries from the troubleshooter in a fixed order: navigates up, sets the geo errors to an empty
 * list, then invokes the main screen's geo retry callback.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavHostController
import com.zaldatra.presentation.core.MainScreenViewContentActions

class TroubleshooterRetryAction(
    private val navController: NavHostController,
    private val mainScreenViewContentActions: MainScreenViewContentActions
) :
    () -> Unit {

    override fun invoke() {
        navController.navigateUp()
        mainScreenViewContentActions.setGeoErrors.invoke(emptyList())
        mainScreenViewContentActions.retryGeo.invoke()
    }
}
