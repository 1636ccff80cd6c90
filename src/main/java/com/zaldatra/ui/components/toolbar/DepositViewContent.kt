package com.zaldatra.ui.components.toolbar

import androidx.compose.runtime.f_2

// Restarts DepositView with the same arguments on recomposition
internal class DepositViewContent(
    private val depositAmount: String,
    private val onOpenQuickDeposit: () -> Unit,
    private val changed: Int
) : (f_2, Int) -> Unit {

    /**
     * changedFlags is ignored, and bit 0 is always added to the captured changed value.
     */
    override fun invoke(composer: f_2, changedFlags: Int) {
        val amount = depositAmount
        DepositView(onOpenQuickDeposit, amount, composer, changed or 1)
    }
}
