/*
 * Draws the scrollable top section of the login screen. It starts with a 75dp bar in the primary
 * color that holds the header's logo and a close icon. A welcome title and message follow, with
 * 42dp gaps above and below them. The caller supplies the header state and the close action, and
 * only the icon's click calls onClose.
 */
package com.zaldatra.presentation.login.customViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jackpocket.casino.R
import com.zaldatra.presentation.login.domain.LoginUiState
import com.zaldatra.ui.core.heavySecondaryFont
import com.zaldatra.ui.core.normalFont
import com.zaldatra.ui.core.primaryColor
import com.zaldatra.ui.core.whiteMaterial200

@Composable
fun LoginHeaderView(
    header: LoginUiState.Header,
    onClose: () -> Unit
) {
    // The primary color is set only on the top bar; the Column sets no background of its own.
    val background = primaryColor
    // The Column fills its parent and scrolls vertically, so the welcome text can still be reached
    // when the available height is smaller than the content.
    Column(
        modifier = Modifier.fillMaxSize()
            .height(IntrinsicSize.Min)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Block 1
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .height(75.dp)
                .fillMaxSize()
                .background(background)

        ) {
            // Left content
            Spacer(Modifier.weight(0.4f))
            // The logo and close icon keep their measured widths, and the leftover row width is
            // split 0.4 to 0.25 between the two spacers. For example, 130dp of spare width gives
            // 80dp before the logo and 50dp between the logo and the icon, which leaves the icon
            // at the right edge.
            LoginLogoView(header.logo)
            //Right content
            Spacer(Modifier.weight(0.25f))
            // Because clickable comes after padding and size in the chain, only the 36dp icon
            // reacts to taps; the 20dp top and 24dp end padding lie outside the touch area.
            Image(
                painter = painterResource(id = R.drawable.ic_close_login),
                contentDescription = stringResource(id = R.string.web_screen_close_button_label),
                modifier = Modifier
                    .padding(top = 20.dp, end = 24.dp)
                    .size(36.dp)
                    .clickable(
                        onClick = onClose,
                        onClickLabel = stringResource(R.string.web_screen_close_button_on_click)
                    )
            )
        }
        Spacer(Modifier.height(42.dp))
        Text(
            text = stringResource(R.string.login_welcome_title),
            modifier = Modifier,
            style = heavySecondaryFont.copy(
                color = Color.White,
                fontSize = 32.sp
            )
        )
        Text(
            text = stringResource(R.string.login_welcome_message),
            modifier = Modifier,
            style = normalFont.copy(
                color = whiteMaterial200,
                fontSize = 16.sp
            )
        )
        Spacer(Modifier.height(42.dp))
    }
}

@Suppress("FunctionName")
@Preview
@Composable
internal fun LoginHeaderViewPreview() {
    // Both Header arguments are null, so the preview needs no real login state.
    LoginHeaderView(
        header = LoginUiState.Header(null, null),
        onClose = {}
    )
}
