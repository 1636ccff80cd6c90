/*
 * Holds a composable lambda as a top-level value, so every use shares that one instance instead of
 * building a new lambda. The row lays out a green accent bar, a gap, a tick icon and the code-sent
 * text, all centred vertically.
 */
package com.zaldatra.presentation.login.features.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jackpocket.casino.R
import com.zaldatra.ui.core.green21AA2E
import com.zaldatra.ui.core.semiBoldFont

// Confirmation row shown once the verification code has been sent.
val otpCodeSentRow: @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A 4dp bar in the same green as the icon and text; fillMaxHeight stretches it to the
        // height the row allows.
        Box(
            Modifier
                .width(4.dp)
                .fillMaxHeight()
                .background(green21AA2E)
        )
        Spacer(Modifier.width(14.dp))
        // The content description is null, so accessibility services treat the tick as decorative
        // and rely on the text beside it.
        Icon(
            painterResource(R.drawable.ic_tick),
            null,
            Modifier.size(20.dp, 15.4.dp),
            tint = green21AA2E
        )
        // The 10dp start padding separates the text from the icon instead of a second Spacer.
        Text(
            stringResource(R.string.login_2fa_code_sent),
            Modifier.padding(start = 10.dp),
            style = semiBoldFont.copy(
                color = green21AA2E,
                fontSize = 14.sp
            )
        )
    }
}
