/*
 * Lists the navigation destinations, each with its route string and optional display title.
 */
package com.zaldatra.presentation.core.navigation

/**
 * routeTitle defaults to empty and is a var, so any change applies to the single shared enum
 * constant.
 */
enum class NavigationRoutes(val routeName: String, var routeTitle: String = "") {
    SportsBook("sports", "Sports"),
    LiveCasino("livecasino", "Live"),
    Casino("casino", "Casino"),
    ChangeEnvironment("changeEnvironments"),
    EasterEgg("easterEgg"),
    Promotions("promotions", "Promotions"),
    MyBets("mybets", "My bets"),
    Login("login"),
    Cashier("cashier"),
    GrantLocation("grantLocation"),
    EnableLocation("enableLocation"),
    Troubleshooter("troubleshooter"),
    KYC("kyc"),
    MyAccount("myAccount"),
    ResetPassword("resetPassword"),
    Support("support"),
    SignUp("signUp"),
    Rewards("rewards"),
    DepositLimits("depositLimits"),
    AccountBonuses("accountBonuses"),
    AccountPreferences("accountPreferences"),
    AccountTransactionHistory("accountTransactionHistory"),
    AccountProfile("accountProfile"),
    ResponsibleGambling("responsibleGambling"),
    Maintenance("maintenance"),
    OnBoarding("onboarding"),
    ExitApp("exitApp");

    companion object {
        /**
         * Exact, case-sensitive match over all entries; unknown names give null, e.g. "Sports"
         * gives null but "sports" gives SportsBook.
         */
        fun getByRouteName(name: String): NavigationRoutes? = values()
            .find { it.routeName.equals(name) }
    }
}
