/*
 * Lays out the login screen's lower actions: a full-width secondary button that calls onGoSignUp,
 * then a forgot-password button that calls openForgottenPassword, centred within 24 dp side
 * margins.
 */
package com.zaldatra.presentation.login.customViews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jackpocket.casino.R
import com.zaldatra.ui.components.button.WhitelabelSecondaryType
import com.zaldatra.ui.components.buttons.WhitelabelSecondaryButton

/**
 * Create account button, then forgot password, in a column kept to the height of its content.
 */
@Composable
fun loginBottomView(
    openForgottenPassword: () -> Unit,
    onGoSignUp: () -> Unit,
) {
    // Height is fixed to the column's minimum intrinsic height before verticalScroll is applied,
    // so the column sizes to its content rather than filling the parent.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Arguments are positional and follow WhitelabelSecondaryButton's parameter order; the
        // literal true is passed through as given.
        WhitelabelSecondaryButton(
            Modifier.fillMaxWidth(),
            WhitelabelSecondaryType.Type2,
            true,
            stringResource(R.string.login_create_account_btn_text),
            onGoSignUp,
        )
        // weight(1f) gives this spacer any height left after the buttons are measured, pushing the
        // forgot-password button down; with no spare height it collapses to zero.
        Spacer(Modifier.weight(1f))
        // Padding keeps 30 dp above and 15 dp below this button, whatever height the spacer takes.
        ForgotPasswordButton(Modifier.padding(top = 30.dp, bottom = 15.dp), openForgottenPassword)
    }
}
