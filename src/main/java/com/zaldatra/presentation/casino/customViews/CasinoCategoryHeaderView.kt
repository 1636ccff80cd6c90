/*
 * Builds the top header for a casino category screen by passing the title, session info and back
 * callback to TitledTopHeaderView, and placing a deposit-amount button in its right-end slot that
 * calls onOpenQuickDeposit.
 */
package com.zaldatra.presentation.casino.customViews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.zaldatra.presentation.core.session.SessionInfo
import com.zaldatra.ui.components.headers.TitledTopHeaderView
import com.zaldatra.ui.components.toolbar.WhiteLabelAmountToolbarButton

@Composable
fun CasinoCategoryHeaderView(
    title: String,
    depositAmount: String,
    sessionInfo: SessionInfo?,
    onBackClicked: () -> Unit,
    onOpenQuickDeposit: () -> Unit,
) {
    TitledTopHeaderView(
        sessionInfo = sessionInfo,
        rightEndContent = {
            if (depositAmount.isNotEmpty()) {
                WhiteLabelAmountToolbarButton(
                    onOpenQuickDeposit = onOpenQuickDeposit,
                    amount = depositAmount,
                )
            }
        },
        title = title,
        onBackClicked = onBackClicked,
    )
}

@Preview
@Composable
private fun CategoryToolbarViewPreview() {
    CasinoCategoryHeaderView(
        title = "slots",
        depositAmount = "1,235",
        sessionInfo = SessionInfo("03:00", "00:10"),
        onBackClicked = {},
        onOpenQuickDeposit = {}
    )
}
