package com.zaldatra.presentation.login.customViews

import androidx.appcompat.widget.o_2
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.runtime.Updater
import androidx.compose.runtime.d2
import androidx.compose.runtime.f_2
import androidx.compose.runtime.j1_2
import androidx.compose.runtime.p1_2
import androidx.compose.ui.e_2
import androidx.compose.ui.layout.q_2
import androidx.compose.ui.node.ComposeUiNode
import com.jackpocket.casino.R
import com.zaldatra.ui.components.button.WhitelabelSecondaryType
import com.zaldatra.ui.components.buttons.WhitelabelSecondaryButton

fun loginBottomView(
    openForgottenPassword: () -> Unit,
    onGoSignUp: () -> Unit,
    parentComposer: f_2,
    changed: Int
) {
    val composer = parentComposer.h(978350771)

    // Mark which arguments changed since the last composition
    var dirty: Int = if ((changed and 14) == 0) {
        (if (composer.K(openForgottenPassword)) 4 else 2) or changed
    } else {
        changed
    }
    // onGoSignUp sits in the next slot, mask 112, holding the same values shifted left by 3: 32 or
    // 16.
    if ((changed and 112) == 0) {
        dirty = dirty or (if (composer.K(onGoSignUp)) 32 else 16)
    }
    // Mask 91 keeps bit 0 plus the 2/8 and 16/64 bits of both slots, and 18 is 2 + 16. So this
    // branch is taken only when both callbacks reported the lower value and bit 0 is clear.
    if ((dirty and 91) == 18 && composer.i()) {
        composer.E()
    } else {
        val companion = e_2.a_2.c
        val columnModifier = ScrollKt.c(u_2.a(SizeKt.f(PaddingKt.g(companion, 24f, 0.0f, 2)), IntrinsicSize.Min), ScrollKt.a(composer))
        val horizontalAlignment = androidx.compose.ui.a_2.a_3.m
        composer.v(-483455358)
        val measurePolicy = ColumnKt.a(androidx.compose.foundation.layout.e_2.c, horizontalAlignment, composer)
        composer.v(-1323940314)
        val compositeKeyHash = d2.c(composer)
        val localMap = composer.R()
        val nodeFactory = ComposeUiNode.Companion.b
        val skippableContent = q_2.b(columnModifier)
        if (composer.a !is androidx.compose.runtime.c_2) {
            d2.d()
        }
        composer.C()
        if (composer.M) {
            composer.k(nodeFactory)
        } else {
            composer.n()
        }
        Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)

        Updater.b(composer, localMap, ComposeUiNode.Companion.f)
        val setCompositeKeyHash = ComposeUiNode.Companion.j
        if (composer.M || composer.h0() != compositeKeyHash) {
            o_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        skippableContent.invoke(p1_2(composer), composer, 0)

        composer.v(2058660585)

        val buttonModifier = SizeKt.f(companion)
        val type = WhitelabelSecondaryType.Type2
        val buttonLabel = kotlin.reflect.full.a_2.f0(R.string.login_create_account_btn_text, composer)
        composer.v(1157296644)

        val changed3 = composer.K(onGoSignUp)

        var onGoSignUpLambda: Any? = composer.h0()
        val empty = f_2.a_2.a
        // The same instance reaches the button until onGoSignUp changes; the f_2.a_2.a marker
        // means nothing has been stored yet.
        if (changed3 || onGoSignUpLambda == empty) {
            val signUpClick: () -> Unit = { onGoSignUp() }
            onGoSignUpLambda = signUpClick
            composer.N0(onGoSignUpLambda)
        }
        composer.W(false)
        WhitelabelSecondaryButton(buttonModifier, type, true, buttonLabel, onGoSignUpLambda as () -> Unit, composer, 438, 0)
        io.mockk.impl.stub.b_2.f(k_2.a(companion), composer, 0)
        val forgotPasswordModifier = PaddingKt.i(companion, 0.0f, 30f, 0.0f, 15f, 5)
        composer.v(1157296644)
        val changed2 = composer.K(openForgottenPassword)
        var openForgottenPasswordLambda: Any? = composer.h0()
        if (changed2 || openForgottenPasswordLambda == empty) {
            val forgotPasswordClick: () -> Unit = { openForgottenPassword() }
            openForgottenPasswordLambda = forgotPasswordClick
            composer.N0(openForgottenPasswordLambda)
        }
        val composer2 = composer

        composer2.W(false)
        ForgotPasswordButton(forgotPasswordModifier, openForgottenPasswordLambda as () -> Unit, composer2, 6, 0)
        composer2.W(false)
        composer2.W(true)
        composer2.W(false)
        composer2.W(false)
    }
    val endRestartGroup: j1_2? = composer.Z()
    if (endRestartGroup != null) {
        val updaterChanged: (f_2, Int) -> Unit = { restartComposer: f_2, _: Int ->
            loginBottomView(openForgottenPassword, onGoSignUp, restartComposer, changed or 1)
        }
        endRestartGroup.d = updaterChanged
    }
}
