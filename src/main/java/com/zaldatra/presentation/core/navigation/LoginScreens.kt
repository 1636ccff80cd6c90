/*
 * Registers the log-in, sign-up and password-reset destinations. Each entry builds an actions
 * object from navController and from the shared MainScreenViewContentActions, and the screens also
 * get the LocationHandler. The biometric, disclosure and location-permission members of the shared
 * actions are mostly passed through unchanged. The argument variants read query values from the
 * back stack entry. They attach side effects to the entry with DisposableEffect, so those effects
 * are set up when the entry enters composition and cleaned up when it leaves.
 */
package com.zaldatra.presentation.core.navigation

import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.presentation.core.MainScreenViewContentActions
import com.zaldatra.presentation.login.SignUpScreen
import com.zaldatra.presentation.login.SignUpScreenActions
import com.zaldatra.presentation.login.features.forgottenPassword.ResetPasswordScreen
import com.zaldatra.presentation.login.features.loginFlow.LoginFlowActions
import com.zaldatra.presentation.login.features.loginFlow.LoginFlowScreens

/** The log-in flow: the log-in form, then the one-time code. */
internal fun NavGraphBuilder.addLoginScreen(
    navController: NavHostController,
    locationHandler: LocationHandler,
    mainScreenViewContentActions: MainScreenViewContentActions,
) {
    // Here onProminentDisclosure is wrapped in an action object around
    // mainScreenViewContentActions. The argument variant below passes the member directly instead.
    composable(NavigationRoutes.Login.routeName) {
        LoginFlowScreens(
            locationHandler = locationHandler,
            loginFlowActions = LoginFlowActions(
                onClose = LoginPopBackStackOrUp(navController),
                onGoSignUp = LoginSignUpNavigation(navController),
                onKyc = LoginKycNavigation(navController),
                onContactUs = LoginSupportNavigation(navController),
                openForgottenPassword = LoginScreenResetPasswordNavigation(navController),
                startBiometric = mainScreenViewContentActions.startBiometric,
                onProminentDisclosure = LoginScreenProminentDisclosureAction(mainScreenViewContentActions),
                getLocationPermissionState = mainScreenViewContentActions.getLocationPermissionState,
            ),
        )
    }
}

/**
 * "login?navArgs=<route>" opens that route once the user has logged in and leaves the log-in flow;
 * "login?showResetPasswordToast=true" comes back from a password reset.
 */
internal fun NavGraphBuilder.addLoginScreenWithArguments(
    navController: NavHostController,
    locationHandler: LocationHandler,
    mainScreenViewContentActions: MainScreenViewContentActions,
) {
    // Both query parameters belong to one pattern. Their defaults come from
    // LoginEmptyStringArgument and LoginFalseArgument, so a route that gives only one of them
    // still matches, and the other takes its default.
    composable(
        "${NavigationRoutes.Login.routeName}?navArgs={navArgs}&showResetPasswordToast={showResetPasswordToast}",
        listOf(navArgument("navArgs", LoginEmptyStringArgument), navArgument("showResetPasswordToast", LoginFalseArgument)),
    ) { entry ->
        DisposableEffect(entry, LoginDisposableEffect(entry, mainScreenViewContentActions, navController))
        // showResetPasswordToast is true only when the bundle exists and holds true; a missing
        // bundle or value gives false. These callbacks are different action objects from the plain
        // log-in route's.
        LoginFlowScreens(
            locationHandler = locationHandler,
            loginFlowActions = LoginFlowActions(
                onClose = LoginNavigateUp(navController),
                onGoSignUp = LoginNavigateSignUp(navController),
                onKyc = LoginNavigateKyc(navController),
                onContactUs = LoginNavigateSupport(navController),
                openForgottenPassword = LoginNavigateResetPassword(navController),
                startBiometric = mainScreenViewContentActions.startBiometric,
                onProminentDisclosure = mainScreenViewContentActions.onProminentDisclosure,
                getLocationPermissionState = mainScreenViewContentActions.getLocationPermissionState,
            ),
            showResetPasswordToast = entry.arguments?.getBoolean("showResetPasswordToast") == true,
        )
    }
}

/**
 * "signUp?signUpPromoId=…", with the advertising id on the first launch. Leaving it resets the
 * first-launch destination.
 */
internal fun NavGraphBuilder.addSignUpScreenWithArguments(
    navController: NavHostController,
    locationHandler: LocationHandler,
    mainScreenViewContentActions: MainScreenViewContentActions,
    onUserNavigatedFromRegistration: () -> Unit,
) {
    // signUpPromoId and advertisingId take their settings from the two SignUpWithArguments values.
    // argument() turns any value missing from the bundle into "".
    composable(
        "${NavigationRoutes.SignUp.routeName}?signUpPromoId={signUpPromoId}&advertisingId={advertisingId}",
        listOf(
            navArgument("signUpPromoId", SignUpWithArgumentsDefaultValue),
            navArgument("advertisingId", SignUpWithArgumentsSecondDefaultValue),
        ),
    ) { entry ->
        DisposableEffect(entry) { onDispose(onUserNavigatedFromRegistration) }
        // The DisposableEffect above is keyed on entry and registers
        // onUserNavigatedFromRegistration as its cleanup. That callback runs once, when this entry
        // leaves composition, whichever action made it leave.
        SignUpScreen(
            signUpPromoId = entry.argument("signUpPromoId"),
            locationHandler = locationHandler,
            signUpScreenActions = SignUpScreenActions(
                onProminentDisclosure = mainScreenViewContentActions.onProminentDisclosure,
                locationPermissionState = mainScreenViewContentActions.getLocationPermissionState,
                onClose = SignUpWithArgumentsPopToStart(navController),
                startLoginFlow = SignUpWithArgumentsNavigateToLogin(navController),
                navigateHome = SignUpWithArgumentsClearToStart(navController),
                onOpenDeposit = SignUpWithArgumentsNavigateToCashier(navController),
            ),
            advertisingId = entry.argument("advertisingId"),
        )
    }
}

/** The plain "signUp" route; closing it pops it and resets the first-launch destination. */
internal fun NavGraphBuilder.addSignUpScreenFirstLaunch(
    navController: NavHostController,
    locationHandler: LocationHandler,
    mainScreenViewContentActions: MainScreenViewContentActions,
    onUserNavigatedFromRegistration: () -> Unit,
) {
    // The plain route passes an empty promo id and no advertising id. Here
    // onUserNavigatedFromRegistration is handed to the close action instead of being registered as
    // a disposal effect, so leaving by other paths does not trigger it from this block.
    composable(NavigationRoutes.SignUp.routeName) {
        SignUpScreen(
            signUpPromoId = "",
            locationHandler = locationHandler,
            signUpScreenActions = SignUpScreenActions(
                onProminentDisclosure = mainScreenViewContentActions.onProminentDisclosure,
                locationPermissionState = mainScreenViewContentActions.getLocationPermissionState,
                onClose = SignUpFirstLaunchReset(navController, onUserNavigatedFromRegistration),
                startLoginFlow = SignUpFirstLaunchLoginNavigator(navController),
                navigateHome = SignUpFirstLaunchStartDestination(navController),
                onOpenDeposit = SignUpFirstLaunchNavigateToCashier(navController),
            ),
        )
    }
}

/**
 * ResetPasswordScreen gets no deep-link arguments on this route.
 */
internal fun NavGraphBuilder.addResetPasswordScreen(navController: NavHostController) {
    composable(NavigationRoutes.ResetPassword.routeName) {
        ResetPasswordScreen(
            startLoginFlow = ResetPasswordLoginNavigator(navController),
            onClose = ResetPasswordPopBack(navController),
        )
    }
}

/** "resetPassword?navArgs=…" from the reset link. */
internal fun NavGraphBuilder.addResetPassWithArguments(navController: NavHostController) {
    // The navArgs value from the link is passed as deeplinkUrlArgs. A missing value becomes ""
    // through argument().
    composable(
        "${NavigationRoutes.ResetPassword.routeName}?navArgs={navArgs}",
        listOf(navArgument("navArgs", ResetPassArgument)),
    ) { entry ->
        ResetPasswordScreen(
            startLoginFlow = ResetPassLoginNavigator(navController),
            onClose = ResetPassPopBack(navController),
            deeplinkUrlArgs = entry.argument("navArgs"),
        )
    }
}
