/*
 * Registers the bottom-navigation tabs: casino, live casino, promotions, my bets and sports. Most
 * have a plain route and a query-argument variant. It also defines the argument() helper that the
 * navigation files use to read string arguments as "" when absent. Each screen gets an actions
 * object whose members wrap navController, the shared MainScreenViewContentActions, or cross-tab
 * lambdas supplied by the caller. The login starters of the promotions, my bets and sports tabs
 * also take a LocationHandler and a Context alongside navController and the shared actions.
 */
package com.zaldatra.presentation.core.navigation

import android.content.Context
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.presentation.casino.CasinoScreen
import com.zaldatra.presentation.casino.CasinoScreenActions
import com.zaldatra.presentation.core.MainScreenViewContentActions
import com.zaldatra.presentation.livecasino.LiveCasinoScreen
import com.zaldatra.presentation.livecasino.LiveCasinoScreenActions
import com.zaldatra.presentation.mybets.MyBetsScreen
import com.zaldatra.presentation.promotions.PromotionsScreen
import com.zaldatra.presentation.promotions.PromotionsScreenActions
import com.zaldatra.presentation.sport.SportScreen
import com.zaldatra.presentation.sport.SportScreenActions

/** A string argument of the entry, "" when absent. */
internal fun NavBackStackEntry.argument(key: String) = arguments?.getString(key).orEmpty()

/**
 * Moves to promotions and sports go through the caller's onLinkUrlAction and onShowSportsBook
 * rather than navController, so the caller decides how those tabs are reached. The fullscreen,
 * game-back and bottom-bar callbacks wrap the shared actions, and game-back also takes
 * navController.
 */
internal fun NavGraphBuilder.addCasinoBottomNavScreen(
    navController: NavHostController,
    mainScreenViewContentActions: MainScreenViewContentActions,
    onShowSportsBook: (String) -> Unit,
    onLinkUrlAction: (String) -> Unit,
) {
    // Registration, rewards, deposit and login-with-rewards use the same action classes as the
    // casino argument route below. Back, game-back, fullscreen and bottom-bar callbacks use their
    // own classes.
    composable(NavigationRoutes.Casino.routeName) {
        CasinoScreen(
            casinoScreenActions = CasinoScreenActions(
                onBack = CasinoBackNavigation(navController, mainScreenViewContentActions),
                startLoginFlow = NavigateToLogin(navController),
                openPromotions = NavigateToPromoForwarder(onLinkUrlAction),
                openSports = NavigateToSportsForwarder(onShowSportsBook),
                openDeposit = OpenDepositAction(navController),
                onBackFromGame = ExitFullscreenAndPopBack(mainScreenViewContentActions, navController),
                onChangeFullscreenMode = FullscreenModeChange(mainScreenViewContentActions),
                updateBottomNavVisibility = BottomNavVisibilityChange(mainScreenViewContentActions),
                openRegistration = NavigateToSignUp(navController),
                openRewards = NavigateToRewards(navController),
                loginWithArgs = NavigateToLoginWithRewards(navController),
            )
        )
    }
}

/** "casino?casinoArg=…" from the other tabs, "casino?navArgs=…" from deep links. */
internal fun NavGraphBuilder.addCasinoBottomNavScreenWithArguments(
    navController: NavHostController,
    mainScreenViewContentActions: MainScreenViewContentActions,
    onShowSportsBook: (String) -> Unit,
    onLinkUrlAction: (String) -> Unit,
) {
    // Both query parameters belong to one pattern, and each takes its settings from its own
    // argument value. casinoArg becomes casinoArg and navArgs becomes deeplinkUrlArgs. argument()
    // gives "" for any value absent from the bundle, so CasinoScreen never receives null.
    composable(
        "${NavigationRoutes.Casino.routeName}?casinoArg={casinoArg}&navArgs={navArgs}",
        listOf(navArgument("casinoArg", CasinoEmptyStringArgument), navArgument("navArgs", CasinoEmptyStringArgumentAlt)),
    ) { entry ->
        CasinoScreen(
            casinoArg = entry.argument("casinoArg"),
            deeplinkUrlArgs = entry.argument("navArgs"),
            casinoScreenActions = CasinoScreenActions(
                onBack = AddCasinoBottomNavScreenBackNavigate(navController, mainScreenViewContentActions),
                startLoginFlow = NavigateToLogin(navController),
                openPromotions = PromotionIdHandler(onLinkUrlAction),
                openSports = SportsArgHandler(onShowSportsBook),
                openDeposit = OpenDepositAction(navController),
                onBackFromGame = ExitFullscreenAndReset(mainScreenViewContentActions, navController),
                onChangeFullscreenMode = FullscreenModeToggle(mainScreenViewContentActions),
                updateBottomNavVisibility = BottomNavVisibilityToggle(mainScreenViewContentActions),
                openRegistration = NavigateToSignUp(navController),
                openRewards = NavigateToRewards(navController),
                loginWithArgs = NavigateToLoginWithRewards(navController),
            )
        )
    }
}

/**
 * Live casino has no argument route. Its quick-deposit callback and its login starter are built
 * from navController only, without the location check the other tabs use.
 */
internal fun NavGraphBuilder.addLiveCasinoScreen(
    navController: NavHostController,
    mainScreenViewContentActions: MainScreenViewContentActions,
) {
    composable(NavigationRoutes.LiveCasino.routeName) {
        LiveCasinoScreen(
            liveCasinoScreenActions = LiveCasinoScreenActions(
                onBack = LiveCasinoBackNavigation(navController, mainScreenViewContentActions),
                onBackFromGame = LiveCasinoExitFullscreen(mainScreenViewContentActions, navController),
                startLoginFlow = LiveCasinoLoginNavigation(navController),
                onChangeFullscreenMode = FullscreenToggleHandler(mainScreenViewContentActions),
                updateBottomNavVisibility = BottomNavVisibilityHandler(mainScreenViewContentActions),
                onOpenQuickDeposit = LiveCasinoOpenDeposit(navController),
            )
        )
    }
}

/**
 * startLoginFlow needs the LocationHandler, the Context, the shared actions and navController.
 * openSports and openCasino forward to the caller's onGoToSports and onGoToCasino lambdas instead
 * of navigating here.
 */
internal fun NavGraphBuilder.addPromotionsBottomNavScreen(
    navController: NavHostController,
    locationHandler: LocationHandler,
    context: Context,
    mainScreenViewContentActions: MainScreenViewContentActions,
    onGoToSports: (String) -> Unit,
    onGoToCasino: (String) -> Unit,
) {
    composable(NavigationRoutes.Promotions.routeName) {
        PromotionsScreen(
            promotionsScreenActions = PromotionsScreenActions(
                startLoginFlow = PromotionsBottomNavLocationCheck(locationHandler, context, mainScreenViewContentActions, navController),
                openSports = PromotionsBottomNavSportNavigator(onGoToSports),
                openRegistration = PromotionsBottomNavSignUpNavigator(navController),
                onOpenDeposit = PromotionsBottomNavDepositOpener(navController),
                onBack = PromotionsBottomNavScreenBackAction(navController, mainScreenViewContentActions),
                openCasino = PromotionsBottomNavScreenCasinoArgNavigator(onGoToCasino),
            )
        )
    }
}

/** "promotions?promotionId=…" from the other tabs, "promotions?navArgs=…" from deep links. */
internal fun NavGraphBuilder.addPromotionsBottomNavWithArguments(
    navController: NavHostController,
    locationHandler: LocationHandler,
    context: Context,
    mainScreenViewContentActions: MainScreenViewContentActions,
    onGoToSports: (String) -> Unit,
    onGoToCasino: (String) -> Unit,
) {
    // promotionId and navArgs each take their settings from their own argument value and go to
    // PromotionsScreen as promoId and deeplinkUrlArgs. argument() turns an absent value into "".
    // The action classes here differ from the plain route's even where the inputs match.
    composable(
        "${NavigationRoutes.Promotions.routeName}?promotionId={promotionId}&navArgs={navArgs}",
        listOf(navArgument("promotionId", PromotionsBottomNavFirstArgument), navArgument("navArgs", PromotionsBottomNavSecondArgument)),
    ) { entry ->
        PromotionsScreen(
            promoId = entry.argument("promotionId"),
            deeplinkUrlArgs = entry.argument("navArgs"),
            promotionsScreenActions = PromotionsScreenActions(
                startLoginFlow = PromotionsLocationCheckAction(locationHandler, context, mainScreenViewContentActions, navController),
                openSports = PromotionsSportUrlAction(onGoToSports),
                openRegistration = PromotionsSignUpNavigation(navController),
                onOpenDeposit = PromotionsDepositNavigation(navController),
                onBack = PromotionsBottomNavWithArgumentsBackAction(navController, mainScreenViewContentActions),
                openCasino = PromotionsBottomNavWithArgumentsCasinoArgNavigator(onGoToCasino),
            )
        )
    }
}

/**
 * My bets has only this plain route. Its login starter takes the same four inputs as the
 * promotions tab's, and its back callback also wraps the shared actions.
 */
internal fun NavGraphBuilder.addMyBetsBottomNavScreen(
    navController: NavHostController,
    mainScreenViewContentActions: MainScreenViewContentActions,
    locationHandler: LocationHandler,
    context: Context,
) {
    composable(NavigationRoutes.MyBets.routeName) {
        MyBetsScreen(
            onBack = MyBetsBackNavigation(navController, mainScreenViewContentActions),
            startLoginFlow = MyBetsLocationCheckAction(locationHandler, context, mainScreenViewContentActions, navController),
            openDeposit = MyBetsDepositNavigation(navController),
        )
    }
}

/**
 * Sports is the only tab here with a navigateHome callback. Promotions and casino are reached
 * through the caller's onGoToPromotions and onGoToCasino lambdas.
 */
internal fun NavGraphBuilder.addSportsBottomNavScreen(
    navController: NavHostController,
    locationHandler: LocationHandler,
    context: Context,
    mainScreenViewContentActions: MainScreenViewContentActions,
    onGoToPromotions: (String) -> Unit,
    onGoToCasino: (String) -> Unit,
) {
    composable(NavigationRoutes.SportsBook.routeName) {
        SportScreen(
            sportScreenActions = SportScreenActions(
                onBack = SportsBottomNavBack(navController, mainScreenViewContentActions),
                startLoginFlow = SportsBottomNavLocationCheck(locationHandler, context, mainScreenViewContentActions, navController),
                navigateHome = SportsBottomNavPopToStart(navController),
                openPromotions = SportsBottomNavPromoForward(onGoToPromotions),
                openDeposit = SportsBottomNavOpenDeposit(navController),
                openCasino = SportsBottomNavCasinoForward(onGoToCasino),
                openRegistration = SportsBottomNavSignUpPromo(navController),
                openRewards = SportsBottomNavRewards(navController),
                loginWithArgs = SportsBottomNavLoginRewards(navController),
            )
        )
    }
}

/** "sports?sportUrl=…" from the other tabs, "sports?navArgs=…" from deep links. */
internal fun NavGraphBuilder.addSportsBottomNavigationScreenWithArguments(
    navController: NavHostController,
    locationHandler: LocationHandler,
    context: Context,
    mainScreenViewContentActions: MainScreenViewContentActions,
    onGoToPromotions: (String) -> Unit,
    onGoToCasino: (String) -> Unit,
) {
    // sportUrl goes to sportsUrl and navArgs to deeplinkUrlArgs, and both read as "" when absent.
    // Here openDeposit uses OpenDepositAction, the class the casino routes use, rather than the
    // plain sports route's SportsBottomNavOpenDeposit.
    composable(
        "${NavigationRoutes.SportsBook.routeName}?sportUrl={sportUrl}&navArgs={navArgs}",
        listOf(navArgument("sportUrl", SportsBottomNavArgumentDefault), navArgument("navArgs", SportsBottomNavSecondArgumentDefault)),
    ) { entry ->
        SportScreen(
            sportsUrl = entry.argument("sportUrl"),
            deeplinkUrlArgs = entry.argument("navArgs"),
            sportScreenActions = SportScreenActions(
                onBack = SportsBottomNavigationBack(navController, mainScreenViewContentActions),
                startLoginFlow = SportsBottomNavigationLocationCheck(locationHandler, context, mainScreenViewContentActions, navController),
                navigateHome = PopToGraphStartAction(navController),
                openPromotions = OnPromotionSelected(onGoToPromotions),
                openDeposit = OpenDepositAction(navController),
                openCasino = OnCasinoArgSelected(onGoToCasino),
                openRegistration = SignUpWithPromoAction(navController),
                openRewards = OpenRewardsAction(navController),
                loginWithArgs = LoginWithRewardsArgsAction(navController),
            )
        )
    }
}
