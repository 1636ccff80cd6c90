/*
 * Bundles the navigation callbacks the promotions screen needs; only openRegistration has a
 * default, which does nothing.
 */
package com.zaldatra.presentation.promotions

data class PromotionsScreenActions(
    val startLoginFlow: () -> Unit,
    val openSports: (String) -> Unit,
    val openRegistration: (String) -> Unit = { },
    val onOpenDeposit: () -> Unit,
    val onBack: () -> Unit,
    val openCasino: (String) -> Unit
)
