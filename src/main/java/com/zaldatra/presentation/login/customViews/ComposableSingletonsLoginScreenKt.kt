package com.zaldatra.presentation.login.customViews

import androidx.appcompat.widget.d0_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.d2
import androidx.compose.runtime.f_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.p1_2
import androidx.compose.ui.e_2
import androidx.compose.ui.layout.b0_2
import androidx.compose.ui.layout.q_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.v_2
import com.jackpocket.casino.R
import com.zaldatra.ui.core.ColorsKt
import com.zaldatra.ui.core.StylesKt
import kotlinx.coroutines.e0_2

object ComposableSingletonsLoginScreenKt {

    /**
     * Built once in this object, so every caller shares the same lambda instance instead of
     * creating a new one per composition.
     */
    @JvmField
    val passwordSavedLambda: ComposableLambdaImpl = androidx.compose.runtime.internal.a_2.c(
        { composer: f_2, changed: Int -> passwordSavedContent(composer, changed) },
        1677833224,
        false
    )

    // Row with a tick icon followed by the "Password saved" label
    private fun passwordSavedContent(composer: f_2, changed: Int) {
        // The row is skipped only when changed masked with 11 equals exactly 2 and composer.i()
        // holds; any other flag combination rebuilds it.
        if ((changed and 11) == 2 && composer.i()) {
            composer.E()
            return
        }

        val companion = e_2.a_2.c
        val rowModifier = PaddingKt.e(companion, 16f)
        val verticalAlignment = androidx.compose.ui.a_2.a_3.j
        composer.v(693286680)
        val measurePolicy: b0_2 = RowKt.a(androidx.compose.foundation.layout.e_2.a, verticalAlignment, composer)
        composer.v(-1323940314)
        val compositeKeyHash = d2.c(composer)
        val localMap: b1_2 = composer.m()
        val nodeFactory = ComposeUiNode.Companion.b
        val skippableContent = q_2.b(rowModifier)
        if (composer.j() !is androidx.compose.runtime.c_2) {
            d2.d()
        }
        composer.C()
        if (composer.f()) {
            composer.k(nodeFactory)
        } else {
            composer.n()
        }
        Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
        Updater.b(composer, localMap, ComposeUiNode.Companion.f)
        val setCompositeKeyHash = ComposeUiNode.Companion.j
        // The hash is written on the first pass through f(), and again whenever w() no longer
        // matches it.
        if (composer.f() || composer.w() != compositeKeyHash) {
            androidx.activity.result.e_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        d0_2.t(0, skippableContent, p1_2(composer), composer, 2058660585)
        val iconModifier = SizeKt.l(companion, 20f, 15.4f)
        IconKt.a(d0.c_2.a(R.drawable.ic_tick, composer), "", iconModifier, ColorsKt.getGreen21AA2E(), composer, 3512, 0)
        TextKt.c(
            "Password saved",
            PaddingKt.i(companion, 10f, 0.0f, 0.0f, 0.0f, 14),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            v_2.b(StylesKt.getSemiBoldFont(), ColorsKt.getGreen21AA2E(), e0_2.y(14), null, null, null, 0L, 16777212),
            composer,
            54,
            0,
            32764
        )
        // This closing sequence pairs with the keyed v() calls, C() and the d0_2.t call above, so
        // change both sides together and keep their order.
        composer.J()
        composer.q()
        composer.J()
        composer.J()
    }
}
