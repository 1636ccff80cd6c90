/*
 * Registers the main screen's destinations on a navigation graph builder, wiring each one to the
 * controller, shared actions, location handler, context, UI state and view model handed to the
 * constructor. Calling invoke with a NavGraphBuilder adds the destinations one after another. It
 * keeps no state of its own beyond those constructor values. Bottom-tab screens get callbacks that
 * switch to another tab: each callback builds a route string with a query argument and hands it to
 * navigateBottomViewDestination. Sign-up and onboarding callbacks call into the view model rather
 * than navigating.
 */
package com.zaldatra.presentation.core

import android.content.Context
import android.net.Uri
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.presentation.core.domain.MainScreenUiState
import com.zaldatra.presentation.core.navigation.NavigationRoutes
import com.zaldatra.presentation.core.navigation.addAccountBonusesScreen
import com.zaldatra.presentation.core.navigation.addAccountPreferencesScreen
import com.zaldatra.presentation.core.navigation.addAccountProfileScreen
import com.zaldatra.presentation.core.navigation.addAccountTransactionsScreen
import com.zaldatra.presentation.core.navigation.addCasinoBottomNavScreen
import com.zaldatra.presentation.core.navigation.addCasinoBottomNavScreenWithArguments
import com.zaldatra.presentation.core.navigation.addCashierScreen
import com.zaldatra.presentation.core.navigation.addCashierScreenWithArguments
import com.zaldatra.presentation.core.navigation.addCashierScreenWithDeepLinkArgs
import com.zaldatra.presentation.core.navigation.addCloseAppAction
import com.zaldatra.presentation.core.navigation.addDevToolsScreen
import com.zaldatra.presentation.core.navigation.addEasterEggScreen
import com.zaldatra.presentation.core.navigation.addInternalWebScreen
import com.zaldatra.presentation.core.navigation.addKycWithArguments
import com.zaldatra.presentation.core.navigation.addLiveCasinoScreen
import com.zaldatra.presentation.core.navigation.addLoginScreen
import com.zaldatra.presentation.core.navigation.addLoginScreenWithArguments
import com.zaldatra.presentation.core.navigation.addMaintenanceScreen
import com.zaldatra.presentation.core.navigation.addMyAccountScreen
import com.zaldatra.presentation.core.navigation.addMyBetsBottomNavScreen
import com.zaldatra.presentation.core.navigation.addOnBoardingScreen
import com.zaldatra.presentation.core.navigation.addPromotionsBottomNavScreen
import com.zaldatra.presentation.core.navigation.addPromotionsBottomNavWithArguments
import com.zaldatra.presentation.core.navigation.addResetPassWithArguments
import com.zaldatra.presentation.core.navigation.addResetPasswordScreen
import com.zaldatra.presentation.core.navigation.addResponsibleGamblingScreen
import com.zaldatra.presentation.core.navigation.addRewardsScreen
import com.zaldatra.presentation.core.navigation.addRewardsScreenWithArguments
import com.zaldatra.presentation.core.navigation.addSignUpScreenFirstLaunch
import com.zaldatra.presentation.core.navigation.addSignUpScreenWithArguments
import com.zaldatra.presentation.core.navigation.addSportsBottomNavScreen
import com.zaldatra.presentation.core.navigation.addSportsBottomNavigationScreenWithArguments
import com.zaldatra.presentation.core.navigation.addSupportScreen
import com.zaldatra.presentation.core.navigation.addTroubleshooterScreen

/**
 * The suppression silences the long-method lint check, which the flat list of registrations in
 * invoke would otherwise trip.
 */
@Suppress("LongMethod")
internal class MainScreenNavHostBuilder(
    private val navController: NavHostController,
    private val mainScreenViewContentActions: MainScreenViewContentActions,
    private val locationHandler: LocationHandler,
    private val context: Context,
    private val troubleShooterErrors: List<String>,
    private val state: MainScreenUiState,
    private val viewModel: MainScreenViewModel,
) : Function1<NavGraphBuilder, Unit> {

    /**
     * Implementing Function1<NavGraphBuilder, Unit> lets an instance be passed wherever a
     * (NavGraphBuilder) -> Unit function is expected. Calling it twice on one builder calls every
     * add function again.
     */
    override fun invoke(navHost: NavGraphBuilder) {

        // Cross-tab callbacks encode the chosen value as a query argument. For example, an id of
        // 42 becomes the Promotions route name followed by "?promotionId=42". The value is
        // URL-encoded, so a web address with its own query, '&' or '/' arrives whole.
        navHost.addCasinoBottomNavScreen(
            navController = navController,
            mainScreenViewContentActions = mainScreenViewContentActions,
            onShowSportsBook = {
                navigateBottomViewDestination(
                    navRoutes = "${NavigationRoutes.SportsBook.routeName}?sportUrl=${Uri.encode(it)}",
                    navController = navController,
                )
            },
            onLinkUrlAction = {
                navigateBottomViewDestination(
                    navRoutes = "${NavigationRoutes.Promotions.routeName}?promotionId=${Uri.encode(it)}",
                    navController = navController,
                )
            },
        )

        // The argument-taking Casino variant gets the same two callbacks as the plain one, so a
        // tab switch works the same from either Casino entry.
        navHost.addCasinoBottomNavScreenWithArguments(
            navController = navController,
            onShowSportsBook = {
                navigateBottomViewDestination(
                    navRoutes = "${NavigationRoutes.SportsBook.routeName}?sportUrl=${Uri.encode(it)}",
                    navController = navController,
                )
            },
            mainScreenViewContentActions = mainScreenViewContentActions,
            onLinkUrlAction = {
                navigateBottomViewDestination(
                    navRoutes = "${NavigationRoutes.Promotions.routeName}?promotionId=${Uri.encode(it)}",
                    navController = navController,
                )
            },
        )

        // Live casino gets only the controller and the shared actions, and no cross-tab callback
        // from here.
        navHost.addLiveCasinoScreen(navController, mainScreenViewContentActions)

        // Promotions can jump to Sports or Casino. The Casino target carries its value as
        // casinoArg: for example, "live/roulette" goes out as "?casinoArg=live%2Froulette",
        // because Uri.encode escapes the slash.
        navHost.addPromotionsBottomNavScreen(
            navController = navController,
            locationHandler = locationHandler,
            context = context,
            mainScreenViewContentActions = mainScreenViewContentActions,
            onGoToSports = {
                navigateBottomViewDestination(
                    navRoutes = "${NavigationRoutes.SportsBook.routeName}?sportUrl=${Uri.encode(it)}",
                    navController = navController,
                )
            },
            onGoToCasino = {
                navigateBottomViewDestination(
                    navRoutes = "${NavigationRoutes.Casino.routeName}?casinoArg=${Uri.encode(it)}",
                    navController = navController,
                )
            },
        )

        // These lambdas are copies of the plain Promotions ones above. A route or argument name
        // changed in only one place leaves the two Promotions entries navigating differently.
        navHost.addPromotionsBottomNavWithArguments(
            navController = navController,
            locationHandler = locationHandler,
            context = context,
            mainScreenViewContentActions = mainScreenViewContentActions,
            onGoToSports = {
                navigateBottomViewDestination(
                    navRoutes = "${NavigationRoutes.SportsBook.routeName}?sportUrl=${Uri.encode(it)}",
                    navController = navController,
                )
            },
            onGoToCasino = {
                navigateBottomViewDestination(
                    navRoutes = "${NavigationRoutes.Casino.routeName}?casinoArg=${Uri.encode(it)}",
                    navController = navController,
                )
            },
        )

        // My Bets gets no cross-tab callbacks, only the controller, shared actions, location
        // handler and context.
        navHost.addMyBetsBottomNavScreen(
            navController = navController,
            mainScreenViewContentActions = mainScreenViewContentActions,
            locationHandler = locationHandler,
            context = context,
        )

        // Sports links to Promotions with promotionId and to Casino with casinoArg, which is the
        // reverse of the sportUrl callbacks that the Casino and Promotions tabs build.
        navHost.addSportsBottomNavScreen(
            navController = navController,
            locationHandler = locationHandler,
            context = context,
            mainScreenViewContentActions = mainScreenViewContentActions,
            onGoToPromotions = {
                navigateBottomViewDestination(
                    navRoutes = "${NavigationRoutes.Promotions.routeName}?promotionId=${Uri.encode(it)}",
                    navController = navController,
                )
            },
            onGoToCasino = {
                navigateBottomViewDestination(
                    navRoutes = "${NavigationRoutes.Casino.routeName}?casinoArg=${Uri.encode(it)}",
                    navController = navController,
                )
            },
        )

        // This is the same copy rule as for Promotions: keep these two lambdas identical to the
        // plain Sports registration above.
        navHost.addSportsBottomNavigationScreenWithArguments(
            navController = navController,
            locationHandler = locationHandler,
            context = context,
            mainScreenViewContentActions = mainScreenViewContentActions,
            onGoToPromotions = {
                navigateBottomViewDestination(
                    navRoutes = "${NavigationRoutes.Promotions.routeName}?promotionId=${Uri.encode(it)}",
                    navController = navController,
                )
            },
            onGoToCasino = {
                navigateBottomViewDestination(
                    navRoutes = "${NavigationRoutes.Casino.routeName}?casinoArg=${Uri.encode(it)}",
                    navController = navController,
                )
            },
        )

        // Cashier is registered three times (plain, with arguments, and with deep-link arguments),
        // and each one is given only the controller.
        navHost.addCashierScreen(navController = navController)
        navHost.addCashierScreenWithArguments(navController = navController)
        navHost.addCashierScreenWithDeepLinkArgs(navController = navController)
        // Login and its argument variant receive identical dependencies.
        navHost.addLoginScreen(navController, locationHandler, mainScreenViewContentActions)
        navHost.addLoginScreenWithArguments(navController, locationHandler, mainScreenViewContentActions)
        // Troubleshooter receives the error list held by this instance, so a different list needs
        // a different builder.
        navHost.addTroubleshooterScreen(navController, troubleShooterErrors, mainScreenViewContentActions)

        // Both sign-up entries report leaving registration through
        // viewModel.resetFirstLaunchDestination. The first-launch route and the argument route
        // therefore trigger the same view-model reset.
        navHost.addSignUpScreenWithArguments(
            navController,
            locationHandler,
            mainScreenViewContentActions,
            onUserNavigatedFromRegistration = {
                viewModel.resetFirstLaunchDestination()
            },
        )

        navHost.addSignUpScreenFirstLaunch(
            navController,
            locationHandler,
            mainScreenViewContentActions,
            onUserNavigatedFromRegistration = {
                viewModel.resetFirstLaunchDestination()
            },
        )

        navHost.addResetPasswordScreen(navController)
        navHost.addResetPassWithArguments(navController)
        // My Account's only cross-tab link goes to Promotions, encoded the same way as the tab
        // callbacks.
        navHost.addMyAccountScreen(
            navController = navController,
            onGoToPromotions = {
                navigateBottomViewDestination(
                    navRoutes = "${NavigationRoutes.Promotions.routeName}?promotionId=${Uri.encode(it)}",
                    navController = navController,
                )
            },
        )

        // KYC takes the jurisdiction updater straight from the shared actions, not through a
        // wrapping lambda, so it calls the function stored there when the builder runs.
        navHost.addKycWithArguments(
            navController = navController,
            updateJurisdiction = mainScreenViewContentActions.updateJurisdiction,
        )

        // Internal web, rewards and the account sub-screens take only the controller.
        navHost.addInternalWebScreen(navController)
        navHost.addRewardsScreen(navController = navController)
        navHost.addRewardsScreenWithArguments(navController = navController)
        navHost.addAccountBonusesScreen(navController)
        navHost.addAccountPreferencesScreen(navController)
        navHost.addAccountTransactionsScreen(navController)
        navHost.addAccountProfileScreen(navController)
        // Responsible gambling is the only screen given the UI state. It gets the value this
        // builder was constructed with, not one read at the moment invoke runs.
        navHost.addResponsibleGamblingScreen(navController = navController, state = state)
        // Onboarding gets a bound reference to onUserNavigatedToOnBoarding, so that method runs on
        // this builder's view model whenever the screen calls the callback.
        navHost.addOnBoardingScreen(
            navController = navController,
            onUserNavigatedToOnBoarding = viewModel::onUserNavigatedToOnBoarding,
        )

        navHost.addEasterEggScreen(navController = navController)
        navHost.addSupportScreen(navController = navController)
        // Dev tools gets no controller. Its one hook calls changeEnvironmentRestart, wrapped in a
        // lambda so the call happens only when the screen triggers it.
        navHost.addDevToolsScreen(onChangeEnvironmentRestartAction = { mainScreenViewContentActions.changeEnvironmentRestart() })
        navHost.addMaintenanceScreen(navController = navController)
        // The close-app action is added last and receives only the shared actions.
        navHost.addCloseAppAction(mainScreenViewContentActions = mainScreenViewContentActions)
    }
}
