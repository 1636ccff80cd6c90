/*
 * Registers the account-area destinations on a NavGraphBuilder: the cashier variants, my account,
 * KYC, rewards and the account sub-pages. Each function adds one or more composable routes keyed
 * by NavigationRoutes route names and reads any query values from the back stack entry through
 * argument(). It hands each screen callback objects built around the one shared NavHostController.
 * Routes with the same base name differ only by their query parameters, and a route can be reached
 * only if a pattern matching it has been registered here.
 */
package com.zaldatra.presentation.core.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.zaldatra.presentation.deposit.CashierScreen
import com.zaldatra.presentation.kyc.KycScreen
import com.zaldatra.presentation.myAccount.AccountPreferencesScreen
import com.zaldatra.presentation.myAccount.AccountProfileScreen
import com.zaldatra.presentation.myAccount.BonusesScreen
import com.zaldatra.presentation.myAccount.MyAccountNavActions
import com.zaldatra.presentation.myAccount.MyAccountScreen
import com.zaldatra.presentation.myAccount.TransactionHistoryScreen
import com.zaldatra.presentation.rewards.RewardsScreen

/** The cashier, and its deposit-limit page under the DepositLimits route. */
internal fun NavGraphBuilder.addCashierScreen(navController: NavHostController) {
    // This is the plain "cashier" route with no arguments. The close and home callbacks both wrap
    // the same navController.
    composable(NavigationRoutes.Cashier.routeName) {
        CashierScreen(
            onClose = AddCashierScreenNavigateBack(navController),
            navigateHome = AddCashierScreenPopToStart(navController),
        )
    }
    // The DepositLimits route reuses CashierScreen and passes a fixed path as depositLimitsArgs.
    // The deep-link variant fills that same parameter from navArgs, so this opens the same limits
    // page without a deep link.
    composable(NavigationRoutes.DepositLimits.routeName) {
        CashierScreen(
            depositLimitsArgs = "/account/deposit-limit",
            onClose = AddCashierScreenNavigateBack(navController),
            navigateHome = AddCashierScreenPopToStart(navController),
        )
    }
}

/** "cashier?title=deposit" and "cashier?title=withdraw". */
internal fun NavGraphBuilder.addCashierScreenWithArguments(navController: NavHostController) {
    // title defaults to "", so "cashier?title=" gives CashierScreen an empty title, and argument()
    // also turns a missing bundle into "". Example: openDeposit navigates to
    // "cashier?title=deposit", and title here is "deposit".
    composable(
        "${NavigationRoutes.Cashier.routeName}?title={title}",
        listOf(navArgument("title") { defaultValue = "" }),
    ) { entry ->
        CashierScreen(
            title = entry.argument("title"),
            onClose = AddCashierScreenWithArgumentsNavigateBack(navController),
            navigateHome = AddCashierScreenWithArgumentsPopToStart(navController),
        )
    }
}

/** "cashier?navArgs=…" from deep links; without navArgs "cashier" opens the plain cashier. */
internal fun NavGraphBuilder.addCashierScreenWithDeepLinkArgs(navController: NavHostController) {
    // navArgs is declared as StringType and given no default here, unlike title. Its value is
    // passed on unchanged as depositLimitsArgs. Close and home use different action objects from
    // the plain cashier.
    composable(
        "${NavigationRoutes.Cashier.routeName}?navArgs={navArgs}",
        listOf(navArgument("navArgs") { type = NavType.StringType }),
    ) { entry ->
        CashierScreen(
            depositLimitsArgs = entry.argument("navArgs"),
            onClose = AddCashierScreenWithDeepLinkArgsPopToStart(navController),
            navigateHome = AddCashierScreenWithDeepLinkArgsPopToStartAndClear(navController),
        )
    }
}

/**
 * Bundles seven callbacks into MyAccountNavActions. Six are built from navController.
 * openPromotions wraps the caller's onGoToPromotions lambda, so the caller decides how promotions
 * are reached.
 */
internal fun NavGraphBuilder.addMyAccountScreen(
    navController: NavHostController,
    onGoToPromotions: (String) -> Unit,
) {
    composable(NavigationRoutes.MyAccount.routeName) {
        MyAccountScreen(
            navActions = MyAccountNavActions(
                onClose = MyAccountScreenBackAction(navController),
                navigateHome = MyAccountScreenClearBackStackAction(navController),
                openDeposit = MyAccountScreenDepositNavigation(navController),
                openWithdrawal = MyAccountScreenWithdrawNavigation(navController),
                openRewards = MyAccountScreenRewardsNavigation(navController),
                openPromotions = MyAccountScreenPromotionIdAction(onGoToPromotions),
                openMyBets = MyAccountScreenMyBetsNavigation(navController),
            )
        )
    }
}

/** "kyc?type=true" opens the KBA form, anything else KYC. */
internal fun NavGraphBuilder.addKycWithArguments(
    navController: NavHostController,
    updateJurisdiction: () -> Unit,
) {
    // The type argument takes its settings from KycDefaultFalseArgument. isKba is true only when
    // the bundle exists and its boolean is true, so a missing bundle gives false. startLoginFlow
    // is built from both updateJurisdiction and navController.
    composable(
        "${NavigationRoutes.KYC.routeName}?type={type}",
        listOf(navArgument("type", KycDefaultFalseArgument)),
    ) { entry ->
        KycScreen(
            onClose = KycBack(navController),
            navigateHome = KycClearBackStack(navController),
            onOpenDeposit = NavigateToCashier(navController),
            startLoginFlow = KycWithArgumentsNavigateLogin(updateJurisdiction, navController),
            isKba = entry.arguments?.getBoolean("type") == true,
        )
    }
}

/**
 * Plain rewards route with fixed close and home actions.
 */
internal fun NavGraphBuilder.addRewardsScreen(navController: NavHostController) {
    composable(NavigationRoutes.Rewards.routeName) {
        RewardsScreen(onClose = RewardsPopUp(navController), onNavigateHome = RewardsClearBackStack(navController))
    }
}

/** "rewards?navArgs=…" from deep links. */
internal fun NavGraphBuilder.addRewardsScreenWithArguments(navController: NavHostController) {
    // The navArgs parameter takes its settings from RewardsArgument. This variant gives
    // RewardsScreen different close and home action objects from the plain rewards route.
    composable(
        "${NavigationRoutes.Rewards.routeName}?navArgs={navArgs}",
        listOf(navArgument("navArgs", RewardsArgument)),
    ) {
        RewardsScreen(
            onClose = RewardsWithArgumentsNavigateUp(navController),
            onNavigateHome = RewardsWithArgumentsClearBackStack(navController),
        )
    }
}

/**
 * This and the three sub-pages below each register one fixed route and pass only a close callback
 * built from navController.
 */
internal fun NavGraphBuilder.addAccountBonusesScreen(navController: NavHostController) {
    composable(NavigationRoutes.AccountBonuses.routeName) {
        BonusesScreen(onClose = AddAccountBonusesScreenNavigateBack(navController))
    }
}

internal fun NavGraphBuilder.addAccountPreferencesScreen(navController: NavHostController) {
    composable(NavigationRoutes.AccountPreferences.routeName) {
        AccountPreferencesScreen(onClose = AddAccountPreferencesScreenNavigateBack(navController))
    }
}

internal fun NavGraphBuilder.addAccountTransactionsScreen(navController: NavHostController) {
    composable(NavigationRoutes.AccountTransactionHistory.routeName) {
        TransactionHistoryScreen(onClose = AddAccountTransactionsScreenNavigateBack(navController))
    }
}

internal fun NavGraphBuilder.addAccountProfileScreen(navController: NavHostController) {
    composable(NavigationRoutes.AccountProfile.routeName) {
        AccountProfileScreen(onClose = AddAccountProfileScreenNavigateBack(navController))
    }
}
