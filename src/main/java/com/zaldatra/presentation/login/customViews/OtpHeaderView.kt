/*
 * Draws a 75dp bar in the primary color with the login logo and a close icon whose click calls
 * onClose. It is laid out like the top bar of LoginHeaderView, but it calls LoginLogoView with no
 * argument and shows no text below.
 */
package com.zaldatra.presentation.login.customViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jackpocket.casino.R
import com.zaldatra.ui.core.primaryColor

@Composable
fun OtpHeaderView(
    onClose: () -> Unit
) {

    val background = primaryColor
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
        // The spacers around the logo split the leftover width 0.4 to 0.25, so the close icon ends
        // up at the right edge of the bar.
        LoginLogoView()
        //Right content
        Spacer(Modifier.weight(0.25f))
        // Only the 36dp icon is clickable, because clickable follows padding and size in the
        // modifier chain.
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
}
