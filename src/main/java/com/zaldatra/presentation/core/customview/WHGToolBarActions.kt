/*
 * Bundles seven toolbar click callbacks; @Immutable lets Compose treat instances as stable when
 * deciding whether to skip recomposition.
 */
package com.zaldatra.presentation.core.customview

import androidx.compose.runtime.Immutable

@Immutable
data class WHGToolBarActions(
    val onOpenDrawerMenu: () -> Unit,
    val onLogin: () -> Unit,
    val onSignUp: () -> Unit,
    val onMyAccount: () -> Unit,
    val onOpenQuickDeposit: () -> Unit,
    val onLogoClicked: () -> Unit,
    val onRgIconClicked: () -> Unit
)
