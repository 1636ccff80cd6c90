/*
 * Registers the remaining destinations: the geolocation troubleshooter and location screens,
 * in-app web pages, responsible gambling, onboarding, the easter egg, support, the environment
 * menu, maintenance and the exit route. Most callbacks are action objects that wrap navController
 * or the shared MainScreenViewContentActions. The exceptions are the dev menu, which takes the
 * caller's restart lambda directly, and the location screens, whose lambdas call navController
 * inline.
 */
package com.zaldatra.presentation.core.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.zaldatra.presentation.SupportScreen
import com.zaldatra.presentation.core.MainScreenViewContentActions
import com.zaldatra.presentation.core.domain.MainScreenUiState
import com.zaldatra.presentation.dev.DevScreen
import com.zaldatra.presentation.easterEgg.EasterEggScreen
import com.zaldatra.presentation.internalWebContent.InternalWebContentScreenView
import com.zaldatra.presentation.maintenance.MaintenanceScreen
import com.zaldatra.presentation.onboarding.OnBoardingScreen
import com.zaldatra.ui.components.bottomSheets.TroubleshooterScreen
import com.zaldatra.ui.components.locationScreens.EnableLocationScreen
import com.zaldatra.ui.components.locationScreens.GrantPermissionScreen

/**
 * The geolocation troubleshooter with the errors of the last failed check, and the two location
 * screens: turning location on leads on to granting the permission, which returns to the caller.
 */
internal fun NavGraphBuilder.addTroubleshooterScreen(
    navController: NavHostController,
    troubleShooterErrors: List<String>,
    mainScreenViewContentActions: MainScreenViewContentActions,
) {
    // The error list comes from the builder's parameter, not from the back stack entry. Retry
    // needs both navController and the shared actions.
    composable(NavigationRoutes.Troubleshooter.routeName) {
        TroubleshooterScreen(
            errorMessages = troubleShooterErrors,
            onRetry = TroubleshooterRetryAction(navController, mainScreenViewContentActions),
            onContactSupport = OpenSupportAction(navController),
            onClose = PopBackFromTroubleshooterAction(navController),
        )
    }
    composable(NavigationRoutes.EnableLocation.routeName) {
        EnableLocationScreen(goToNextScreen = {
            navController.navigate(NavigationRoutes.GrantLocation.routeName) {
                // inclusive = true also removes EnableLocation, so Back from GrantLocation skips
                // it. Example: the stack A, EnableLocation becomes A, GrantLocation.
                popUpTo(NavigationRoutes.EnableLocation.routeName) { inclusive = true }
            }
        })
    }
    composable(NavigationRoutes.GrantLocation.routeName) {
        // Popping GrantLocation then returns to the screen below it, A in the example above.
        GrantPermissionScreen(onPermissionGranted = { navController.popBackStack() })
    }
}

/** "openWeb?webUrl=…&title=…": a web page inside the app. */
internal fun NavGraphBuilder.addInternalWebScreen(navController: NavHostController) {
    // The route string is written out here rather than taken from NavigationRoutes. Both
    // parameters default to "", so a link with no title opens with an empty title, and a missing
    // webUrl gives an empty url.
    composable(
        "openWeb?webUrl={webUrl}&title={title}",
        listOf(navArgument("webUrl") { defaultValue = "" }, navArgument("title") { defaultValue = "" }),
    ) { entry ->
        InternalWebContentScreenView(
            title = entry.argument("title"),
            onClose = InternalWebBack(navController),
            url = entry.argument("webUrl"),
        )
    }
}

/** The responsible-gambling page of the state's jurisdiction. */
internal fun NavGraphBuilder.addResponsibleGamblingScreen(
    navController: NavHostController,
    state: MainScreenUiState,
) {
    composable(NavigationRoutes.ResponsibleGambling.routeName) {
        // The url is read from the state object passed to this builder, not from any route
        // argument.
        InternalWebContentScreenView(onClose = ResponsibleGamblingPopBack(navController), url = state.toolbarRgLink)
    }
}

internal fun NavGraphBuilder.addOnBoardingScreen(
    navController: NavHostController,
    onUserNavigatedToOnBoarding: () -> Unit,
) {
    composable(NavigationRoutes.OnBoarding.routeName) {
        // The CTA action needs a Context. LocalContext.current is read inside the composable
        // lambda because composition locals can only be read during composition.
        OnBoardingScreen(
            onCtaClicked = OnBoardingOpenUrlAction(LocalContext.current),
            onClose = OnBoardingCompleteAction(onUserNavigatedToOnBoarding, navController),
        )
    }
}

internal fun NavGraphBuilder.addEasterEggScreen(navController: NavHostController) {
    composable(NavigationRoutes.EasterEgg.routeName) {
        EasterEggScreen(onBack = EasterEggBack(navController))
    }
}

internal fun NavGraphBuilder.addSupportScreen(navController: NavHostController) {
    composable(NavigationRoutes.Support.routeName) {
        SupportScreen(onClose = PopBackFromSupportAction(navController))
    }
}

/** The environment menu; closing it restarts the app on the chosen environment. */
internal fun NavGraphBuilder.addDevToolsScreen(onChangeEnvironmentRestartAction: () -> Unit) {
    composable(NavigationRoutes.ChangeEnvironment.routeName) {
        // No navController is involved; the caller's lambda serves as the close callback.
        DevScreen(onClose = onChangeEnvironmentRestartAction)
    }
}

internal fun NavGraphBuilder.addMaintenanceScreen(navController: NavHostController) {
    composable(NavigationRoutes.Maintenance.routeName) {
        // Both maintenance callbacks are action objects built from navController.
        MaintenanceScreen(
            openEnvironmentMenu = MaintenanceScreenChangeEnvironmentAction(navController),
            exitApp = MaintenanceScreenExitAppAction(navController),
        )
    }
}

/** Reaching the ExitApp route closes the app. */
internal fun NavGraphBuilder.addCloseAppAction(mainScreenViewContentActions: MainScreenViewContentActions) {
    composable(NavigationRoutes.ExitApp.routeName) {
        // LaunchedEffect(Unit) runs onCloseApp once, when this entry first enters composition, and
        // not again on recomposition.
        LaunchedEffect(Unit) { mainScreenViewContentActions.onCloseApp() }
    }
}
