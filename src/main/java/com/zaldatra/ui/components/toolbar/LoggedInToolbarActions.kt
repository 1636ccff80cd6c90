package com.zaldatra.ui.components.toolbar

import androidx.appcompat.widget.d0_2
import androidx.appcompat.widget.o_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.c_2
import androidx.compose.runtime.d2
import androidx.compose.runtime.f_2
import androidx.compose.runtime.p1_2
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.layout.q_2
import androidx.compose.ui.node.ComposeUiNode
import com.jackpocket.casino.R
import l.g_2

fun AccountView(onMyAccount: () -> Unit, composer: f_2, changed: Int) {
    val impl = composer.h(322895403)
    // When bits 1–3 of changed are zero, the state is worked out here: 4 if impl.K(onMyAccount) is
    // true, else 2.
    val dirty = if ((changed and 0xe) == 0) (if (impl.K(onMyAccount)) 4 else 2) or changed else changed
    // 0xb keeps bits 0, 1 and 3, and the body is bypassed only when they equal 2 and impl.i()
    // holds.
    if ((dirty and 0xb) == 2 && impl.i()) {
        impl.E()
    } else {
        val modifier = e_2.a_2.c
        val boxModifier = PaddingKt.g(modifier, 0.0f, 4f, 1)
        impl.v(733328855)
        val boxMeasurePolicy = BoxKt.c(androidx.compose.ui.a_2.a_3.a, false, impl)
        impl.v(-1323940314)
        val boxKeyHash = d2.c(impl)
        val boxLocals = impl.R()
        val nodeFactory = ComposeUiNode.Companion.b
        val boxContent = q_2.b(boxModifier)
        val applier = impl.a
        if (applier !is c_2) {
            d2.d()
        }
        impl.C()
        if (impl.M) {
            impl.k(nodeFactory)
        } else {
            impl.n()
        }
        val setMeasurePolicy = ComposeUiNode.Companion.g
        Updater.b(impl, boxMeasurePolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.Companion.f
        Updater.b(impl, boxLocals, setLocals)
        val setKeyHash = ComposeUiNode.Companion.j
        if (impl.M || impl.h0() != boxKeyHash) {
            o_2.j(boxKeyHash, impl, boxKeyHash, setKeyHash)
        }
        androidx.compose.animation.a_2.s(0, boxContent, p1_2(impl), impl, 2058660585)
        val sizedModifier = SizeKt.k(modifier, 35f)
        val rowModifier = sizedModifier.s(BackgroundKt.a(sizedModifier, u_2.b(u_2.d, 0.1f), g_2.a(8)))
        val verticalAlignment = androidx.compose.ui.a_2.a_3.j
        val arrangement = androidx.compose.foundation.layout.e_2.e
        impl.v(693286680)
        val rowMeasurePolicy = RowKt.a(arrangement, verticalAlignment, impl)
        impl.v(-1323940314)
        val rowKeyHash = d2.c(impl)
        val rowLocals = impl.R()
        val rowContent = q_2.b(rowModifier)
        if (applier !is c_2) {
            d2.d()
        }
        impl.C()
        if (impl.M) {
            impl.k(nodeFactory)
        } else {
            impl.n()
        }
        Updater.b(impl, rowMeasurePolicy, setMeasurePolicy)
        Updater.b(impl, rowLocals, setLocals)
        if (impl.M || impl.h0() != rowKeyHash) {
            o_2.j(rowKeyHash, impl, rowKeyHash, setKeyHash)
        }
        androidx.compose.animation.a_2.s(0, rowContent, p1_2(impl), impl, 2058660585)
        val iconModifier = SizeKt.l(modifier, 16.04f, 18f)
        impl.v(1157296644)
        val callbackChanged = impl.K(onMyAccount)
        var onClick = impl.h0()
        // The click lambda is reused from the slot. It is rebuilt only when impl.K(onMyAccount) is
        // true or the slot holds the f_2.a_2.a marker, so a click always reaches the current
        // onMyAccount.
        if (callbackChanged || onClick == f_2.a_2.a) {
            onClick = { onMyAccount.invoke() }
            impl.N0(onClick)
        }
        impl.W(false)
        @Suppress("UNCHECKED_CAST")
        val clickableModifier = ClickableKt.c(iconModifier, false, null, onClick as () -> Unit, 7)
        val painter = d0.c_2.a(R.drawable.ic_account, impl)
        val tint = u_2.i
        IconKt.a(painter, kotlin.reflect.full.a_2.f0(R.string.account_menu_title, impl), clickableModifier,
                tint, impl, 3080, 0)
        d0_2.v(impl, false, true, false, false)
        d0_2.v(impl, false, true, false, false)
    }
    val scope = impl.Z()
    if (scope != null) {
        // Restarts this view with the same arguments on recomposition
        scope.d = { restartComposer: f_2, _: Int ->
            AccountView(onMyAccount, restartComposer, changed or 1)
        }
    }
}

fun LoggedInToolbarActions(depositAmount: String, onMyAccount: () -> Unit, onOpenQuickDeposit: () -> Unit,
        composer: f_2, changed: Int) {
    val impl = composer.h(-646800431)
    // Each parameter owns three bits: depositAmount 1–3, onMyAccount 4–6, onOpenQuickDeposit 7–9.
    // Values 2, 16, 128 or 4, 32, 256 are filled in only where the caller left that group zero.
    var dirty = if ((changed and 0xe) == 0) (if (impl.K(depositAmount)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.K(onMyAccount)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.K(onOpenQuickDeposit)) 256 else 128)
    }
    // 0x2db keeps bit 0 plus the first and last bit of each group. 146 is 2 + 16 + 128, so every
    // group must hold its lower value.
    if ((dirty and 0x2db) == 146 && impl.i()) {
        impl.E()
    } else {
        val verticalAlignment = androidx.compose.ui.a_2.a_3.j
        impl.v(693286680)
        val modifier = e_2.a_2.c
        val rowMeasurePolicy = RowKt.a(androidx.compose.foundation.layout.e_2.a, verticalAlignment, impl)
        impl.v(-1323940314)
        val rowKeyHash = d2.c(impl)
        val rowLocals = impl.R()
        val nodeFactory = ComposeUiNode.Companion.b
        val rowContent = q_2.b(modifier)
        if (impl.a !is c_2) {
            d2.d()
        }
        impl.C()
        if (impl.M) {
            impl.k(nodeFactory)
        } else {
            impl.n()
        }
        Updater.b(impl, rowMeasurePolicy, ComposeUiNode.Companion.g)
        Updater.b(impl, rowLocals, ComposeUiNode.Companion.f)
        val setKeyHash = ComposeUiNode.Companion.j
        if (impl.M || impl.h0() != rowKeyHash) {
            o_2.j(rowKeyHash, impl, rowKeyHash, setKeyHash)
        }
        androidx.compose.animation.a_2.s(0, rowContent, p1_2(impl), impl, 2058660585)
        // Shifting by 3 moves each group down one slot. For example, dirty 146 gives 18, so
        // DepositView gets 2 or 16 = 18 and AccountView gets 18 and 0xe = 2.
        val shifted = dirty shr 3
        DepositView(onOpenQuickDeposit, depositAmount, impl, (dirty and 0xe) or (shifted and 0x70))
        io.mockk.impl.stub.b_2.f(SizeKt.s(modifier, 4.6f), impl, 6)
        AccountView(onMyAccount, impl, shifted and 0xe)
        impl.W(false)
        impl.W(true)
        impl.W(false)
        impl.W(false)
    }
    val scope = impl.Z()
    if (scope != null) {
        // Restarts the actions with the same arguments on recomposition
        scope.d = { restartComposer: f_2, _: Int ->
            LoggedInToolbarActions(depositAmount, onMyAccount, onOpenQuickDeposit, restartComposer, changed or 1)
        }
    }
}
