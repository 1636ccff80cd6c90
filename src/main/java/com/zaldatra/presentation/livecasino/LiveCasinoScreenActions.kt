/*
 * Holds the callbacks the live casino screen uses to reach navigation, login, deposit and the
 * host's fullscreen and bottom-bar controls.
 */
package com.zaldatra.presentation.livecasino

data class LiveCasinoScreenActions(
    val onBack: () -> Unit,
    val onBackFromGame: () -> Unit,
    val startLoginFlow: () -> Unit,
    val onChangeFullscreenMode: (Boolean) -> Unit,
    val updateBottomNavVisibility: (Boolean) -> Unit,
    val onOpenQuickDeposit: () -> Unit,
)
