/*
 * Turns an incoming deeplink string into a ComplexNavigationRoute that names the screen, the
 * arguments to pass on and whether login is needed. mapDeeplink first reduces http and https links
 * to path plus query. It then tests the result against the path constants in a fixed order and
 * hands it to one of the private map functions. Most of those strip their own prefix so that only
 * the remainder becomes arguments, while casino links keep the whole path. Anything that matches
 * no prefix yields null.
 */
package com.zaldatra.presentation.core.deeplinks

import android.net.Uri
import android.util.Log
import com.zaldatra.presentation.core.navigation.ComplexNavigationRoute
import com.zaldatra.presentation.core.navigation.NavigationRoutes

/**
 * Class that creates a [ComplexNavigationRoute] from a deeplink
 */
class DeeplinkMapper {

    companion object {
        const val DEEPLINK_MATCH = "match"
        const val DEEPLINK_SPECIFIC_BET = "outcomeId"
        const val DEEPLINK_SPORTS = "/sports/us/sports"
        const val DEEPLINK_SPORTS_PREFIX = "/sports"
        const val DEEPLINK_DEPOSIT = "/deposit"
        const val DEEPLINK_PROMOTIONS = "/promotions"
        const val DEEPLINK_SIGNUP = "/create-account/account-details"
        const val REWARDS = "/rewards"
        const val REWARDS_VERIFICATION = "/rewards?verification=1"
        const val RESET_PASSWORD = "/reset-password"
        const val CASINO_CATEGORIES = "/casino/"
        const val CASINO_GAME = "/play"
        const val CASINO_PREFIX = "/casino"
        const val ACCOUNT_BONUSES = "/account/bonuses"
        const val ACCOUNT_TRANSACTIONS = "/account/history"
        const val ACCOUNT_PREFERENCES = "/account/contact-preferences"
        const val ACCOUNT_PROFILE = "/account/profile"
        const val ACCOUNT_MENU = "/account/menu"
        const val LOGIN = "/login"
        const val RESPONSIBLE_GAMBLING = "/page/responsible-gambling"
    }

    /**
     * The account, deposit, rewards and casino game routes set requiresLogin to true; the others
     * set it to false. For example, /account/bonuses?tab=x leaves ?tab=x as the arguments.
     */
    private fun mapAccountBonuses(deeplink: String): ComplexNavigationRoute {
        return ComplexNavigationRoute(
            navRoute = NavigationRoutes.AccountBonuses,
            optionalNavArgs = deeplink.removePrefix(ACCOUNT_BONUSES),
            requiresLogin = true
        )
    }

    private fun mapAccountMenu(deeplink: String): ComplexNavigationRoute {
        return ComplexNavigationRoute(
            navRoute = NavigationRoutes.MyAccount,
            optionalNavArgs = deeplink.removePrefix(ACCOUNT_MENU),
            requiresLogin = true
        )
    }

    private fun mapAccountPreferences(deeplink: String): ComplexNavigationRoute {
        return ComplexNavigationRoute(
            navRoute = NavigationRoutes.AccountPreferences,
            optionalNavArgs = deeplink.removePrefix(ACCOUNT_PREFERENCES),
            requiresLogin = true
        )
    }

    private fun mapAccountProfile(deeplink: String): ComplexNavigationRoute {
        return ComplexNavigationRoute(
            navRoute = NavigationRoutes.AccountProfile,
            optionalNavArgs = deeplink.removePrefix(ACCOUNT_PROFILE),
            requiresLogin = true
        )
    }

    private fun mapAccountTransactions(deeplink: String): ComplexNavigationRoute {
        return ComplexNavigationRoute(
            navRoute = NavigationRoutes.AccountTransactionHistory,
            optionalNavArgs = deeplink.removePrefix(ACCOUNT_TRANSACTIONS),
            requiresLogin = true
        )
    }

    /**
     * Category links such as /casino/slots are passed whole as arguments, without login.
     */
    private fun mapCasinoCategoryLink(deeplink: String): ComplexNavigationRoute {
        return ComplexNavigationRoute(
            navRoute = NavigationRoutes.Casino,
            optionalNavArgs = deeplink,
            requiresLogin = false
        )
    }

    private fun mapCasinoGameLink(deeplink: String): ComplexNavigationRoute {
        return ComplexNavigationRoute(
            navRoute = NavigationRoutes.Casino,
            optionalNavArgs = deeplink,
            requiresLogin = true
        )
    }

    /**
     * Reached for /casino links without a trailing slash, with /mobileall appended, so /casino
     * becomes /casino/mobileall.
     */
    private fun mapCasinoLobbyLink(deeplink: String): ComplexNavigationRoute {
        return ComplexNavigationRoute(
            navRoute = NavigationRoutes.Casino,
            optionalNavArgs = "$deeplink/mobileall",
            requiresLogin = false
        )
    }

    /**
     * For example, /deposit?amount=10 leaves ?amount=10 as the cashier arguments.
     */
    private fun mapDeposit(deeplink: String): ComplexNavigationRoute {
        return ComplexNavigationRoute(
            navRoute = NavigationRoutes.Cashier,
            optionalNavArgs = deeplink.removePrefix(DEEPLINK_DEPOSIT),
            requiresLogin = true
        )
    }

    private fun mapLoginLink(deeplink: String): ComplexNavigationRoute {
        return ComplexNavigationRoute(
            navRoute = NavigationRoutes.Login,
            optionalNavArgs = deeplink.removePrefix(LOGIN),
            requiresLogin = false
        )
    }

    private fun mapPromotions(deeplink: String): ComplexNavigationRoute {
        return ComplexNavigationRoute(
            navRoute = NavigationRoutes.Promotions,
            optionalNavArgs = deeplink.removePrefix(DEEPLINK_PROMOTIONS),
            requiresLogin = false
        )
    }

    private fun mapResetPassLink(deeplink: String): ComplexNavigationRoute {
        return ComplexNavigationRoute(
            navRoute = NavigationRoutes.ResetPassword,
            optionalNavArgs = deeplink.removePrefix(RESET_PASSWORD),
            requiresLogin = false
        )
    }

    private fun mapResponsibleGamblingLink(deeplink: String): ComplexNavigationRoute {
        return ComplexNavigationRoute(
            navRoute = NavigationRoutes.ResponsibleGambling,
            optionalNavArgs = deeplink.removePrefix(RESPONSIBLE_GAMBLING),
            requiresLogin = false
        )
    }
    /**
     * For example, /rewards?verification=1 leaves ?verification=1 as the arguments.
     */
    private fun mapRewards(deeplink: String): ComplexNavigationRoute {
        return ComplexNavigationRoute(
            navRoute = NavigationRoutes.Rewards,
            optionalNavArgs = deeplink.removePrefix(REWARDS),
            requiresLogin = true
        )
    }

    /**
     * Called only for links that start with outcomeId, not /sports, so removePrefix leaves the
     * link whole and the full link is the argument.
     */
    private fun mapSpecificBettingSlip(deeplink: String): ComplexNavigationRoute {
        return ComplexNavigationRoute(
            navRoute = NavigationRoutes.SportsBook,
            optionalNavArgs = deeplink.removePrefix(DEEPLINK_SPORTS_PREFIX),
            requiresLogin = false
        )
    }

    /**
     * Called for links that start with match, which removePrefix leaves unchanged.
     */
    private fun mapSpecificMatch(deeplink: String): ComplexNavigationRoute {
        return ComplexNavigationRoute(
            navRoute = NavigationRoutes.SportsBook,
            optionalNavArgs = deeplink.removePrefix(DEEPLINK_SPORTS_PREFIX),
            requiresLogin = false
        )
    }

    /**
     * For example, /sports/us/sports/soccer becomes /us/sports/soccer, keeping the region
     * segments.
     */
    private fun mapSpecificSport(deeplink: String): ComplexNavigationRoute {
        return ComplexNavigationRoute(
            navRoute = NavigationRoutes.SportsBook,
            optionalNavArgs = deeplink.removePrefix(DEEPLINK_SPORTS_PREFIX),
            requiresLogin = false
        )
    }

    /**
     * For http or https input, Uri.parse keeps only the path and query and drops the scheme and
     * host, so a link with path /deposit and query amount=10 becomes /deposit?amount=10. Null or
     * empty input becomes an empty string, which matches no prefix in mapDeeplink. Any other text
     * is returned unchanged.
     */
    private fun stripInputOfBaseUrlAndScheme(inputDeeplink: String?): String? {
        return if (inputDeeplink?.startsWith("https") == true ||
            inputDeeplink?.startsWith("http") == true
        ) {
            val query = Uri.parse(inputDeeplink).run {
                val uriPath = path
                val uriQuery = query
                // If the parsed link has neither a path nor a query, this is null, and mapDeeplink
                // then returns null.
                if (uriQuery != null) "$uriPath?$uriQuery" else uriPath
            }
            query
        } else if (inputDeeplink.isNullOrEmpty()) {
            ""
        } else {
            inputDeeplink
        }
    }
    fun mapDeeplink(inputDeeplink: String?): ComplexNavigationRoute? {
        // The raw input and the result are both logged at warning level, so the deeplink text
        // reaches the device log.
        Log.w("Acme Deeplink mapper", "Input deeplink $inputDeeplink")

        val deeplink = stripInputOfBaseUrlAndScheme(inputDeeplink)

        val result = deeplink?.let {
            // The first matching branch wins, so order matters: /casino/ must come before /casino,
            // or category links would go to the lobby with /mobileall added. Signup needs the
            // exact path, while every other case is a prefix test.
            when {
                it == DEEPLINK_SIGNUP -> ComplexNavigationRoute(navRoute = NavigationRoutes.SignUp,
                    requiresLogin = false)
                it.startsWith(DEEPLINK_SPECIFIC_BET) -> mapSpecificBettingSlip(it)
                it.startsWith(DEEPLINK_MATCH) -> mapSpecificMatch(it)
                it.startsWith(DEEPLINK_SPORTS) -> mapSpecificSport(it)
                it.startsWith(DEEPLINK_PROMOTIONS) -> mapPromotions(it)
                it.startsWith(DEEPLINK_DEPOSIT) -> mapDeposit(it)
                it.startsWith(REWARDS) -> mapRewards(it)
                it.startsWith(REWARDS_VERIFICATION) -> mapRewards(it)
                it.startsWith(RESET_PASSWORD) -> mapResetPassLink(it)
                it.startsWith(CASINO_CATEGORIES) -> mapCasinoCategoryLink(it)
                it.startsWith(CASINO_PREFIX) -> mapCasinoLobbyLink(it)
                // /play does not start with /casino, so game links reach this branch despite the
                // lobby test above.
                it.startsWith(CASINO_GAME) -> mapCasinoGameLink(it)
                it.startsWith(ACCOUNT_BONUSES) -> mapAccountBonuses(it)
                it.startsWith(ACCOUNT_TRANSACTIONS) -> mapAccountTransactions(it)
                it.startsWith(ACCOUNT_PREFERENCES) -> mapAccountPreferences(it)
                it.startsWith(ACCOUNT_PROFILE) -> mapAccountProfile(it)
                it.startsWith(ACCOUNT_MENU) -> mapAccountMenu(it)
                it.startsWith(LOGIN) -> mapLoginLink(it)
                it.startsWith(RESPONSIBLE_GAMBLING) -> mapResponsibleGamblingLink(it)
                else -> null
            }
        }
        Log.w("Acme Deeplink mapper", "Output deeplink $result")
        return result
    }
}
