/*
 * Bundles the callbacks CasinoScreen needs from its host: navigation, login, deposit and reward
 * flows, plus fullscreen and bottom-navigation updates driven by the toolbar mode.
 */
package com.zaldatra.presentation.casino

data class CasinoScreenActions(
    val onBack: () -> Unit,
    val startLoginFlow: () -> Unit,
    val openPromotions: (String) -> Unit,
    val openSports: (String) -> Unit,
    val openDeposit: () -> Unit,
    val onBackFromGame: () -> Unit,
    val onChangeFullscreenMode: (Boolean) -> Unit,
    val updateBottomNavVisibility: (Boolean) -> Unit,
    val openRegistration: (String) -> Unit,
    val openRewards: () -> Unit,
    val loginWithArgs: () -> Unit,
)
