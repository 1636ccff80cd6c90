package com.zaldatra.presentation.login.customViews

import androidx.compose.runtime.f_2
import androidx.compose.runtime.j1_2
import androidx.compose.ui.e_2
import com.jackpocket.casino.R
import com.zaldatra.ui.components.button.WhitelabelOutlineButtonType
import com.zaldatra.ui.components.buttons.PrimaryButtonAttributes
import com.zaldatra.ui.components.buttons.WhitelabelPrimaryButton

fun loginButton(
    modifier: e_2?,
    isEnabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    parentComposer: f_2,
    changed: Int,
    defaults: Int
) {
    var dirty: Int = changed
    var currentModifier: e_2? = modifier
    val composer = parentComposer.h(48287680)
    // defaults flags omitted arguments: 1 modifier, 2 isEnabled, 4 isLoading, 8 onClick. An
    // omitted one gets both low bits of its slot (6, 48, 384, 3072) without asking the composer.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 14) == 0) {
        currentModifier = modifier
        dirty = changed or (if (composer.K(modifier)) 4 else 2)
    } else {
        currentModifier = modifier
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 112) == 0) {
        dirty = dirty or (if (composer.a(isEnabled)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 384
    } else if ((changed and 896) == 0) {
        dirty = dirty or (if (composer.a(isLoading)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 3072
    } else if ((changed and 7168) == 0) {
        dirty = dirty or (if (composer.K(onClick)) 2048 else 1024)
    }
    // 1170 is 2 + 16 + 128 + 1024, the unchanged value of all four slots. A defaulted slot (for
    // example 6) still matches because mask 5851 ignores its middle bit.
    if ((dirty and 5851) == 1170 && composer.i()) {
        composer.E()
    } else {
        // Fall back to the empty modifier when the caller used the default
        currentModifier = if ((defaults and 1) != 0) e_2.a_2.c else currentModifier
        val primary = WhitelabelOutlineButtonType.Type2
        val buttonLabel = kotlin.reflect.full.a_2.f0(R.string.Login_Main_Button_Submit, composer)
        WhitelabelPrimaryButton(
            PrimaryButtonAttributes(buttonLabel, false, primary, isEnabled, isLoading),
            currentModifier,
            onClick,
            composer,
            ((dirty shl 3) and 112) or ((dirty shr 3) and 896),
            0
        )
    }
    val endRestartGroup: j1_2? = composer.Z()
    if (endRestartGroup != null) {
        val updaterChanged: (f_2, Int) -> Unit = { restartComposer: f_2, _: Int ->
            loginButton(currentModifier, isEnabled, isLoading, onClick, restartComposer, changed or 1, defaults)
        }
        endRestartGroup.d = updaterChanged
    }
}
