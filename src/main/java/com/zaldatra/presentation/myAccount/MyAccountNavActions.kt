/*
 * Groups the account area's navigation callbacks; only openPromotions takes an argument, the affId
 * string.
 */
package com.zaldatra.presentation.myAccount

data class MyAccountNavActions(
    val onClose: () -> Unit,
    val navigateHome: () -> Unit,
    val openDeposit: () -> Unit,
    val openWithdrawal: () -> Unit,
    val openRewards: () -> Unit,
    val openPromotions: (affId: String) -> Unit,
    val openMyBets: () -> Unit,
)
