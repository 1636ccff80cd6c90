package com.zaldatra.presentation.sport

/**
 * Callbacks for the actions available on the sport screen
 */

data class SportScreenActions(
    val onBack: () -> Unit,
    val startLoginFlow: () -> Unit,
    val navigateHome: () -> Unit,
    val openPromotions: (String) -> Unit,
    val openDeposit: () -> Unit,
    val openCasino: (String) -> Unit,
    val openRegistration: (String) -> Unit,
    val openRewards: () -> Unit,
    val loginWithArgs: () -> Unit,
)
