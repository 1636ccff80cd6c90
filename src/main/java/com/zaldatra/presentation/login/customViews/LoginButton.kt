/*
 * Draws the login submit button by wrapping WhitelabelPrimaryButton with the localized submit
 * label, passing the caller's modifier and click handler through unchanged.
 */
package com.zaldatra.presentation.login.customViews

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jackpocket.casino.R
import com.zaldatra.ui.components.button.WhitelabelOutlineButtonType
import com.zaldatra.ui.components.buttons.PrimaryButtonAttributes
import com.zaldatra.ui.components.buttons.WhitelabelPrimaryButton

@Composable
fun loginButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    // isEnabled and isLoading go straight into PrimaryButtonAttributes; how they change the button
    // is decided by WhitelabelPrimaryButton.
    WhitelabelPrimaryButton(
        PrimaryButtonAttributes(stringResource(R.string.Login_Main_Button_Submit), false, WhitelabelOutlineButtonType.Type2, isEnabled, isLoading),
        modifier,
        onClick,
    )
}
