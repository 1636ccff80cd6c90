/*
 * Holds one shared composable lambda, created once with the object, that draws a green tick beside
 * a "Password saved" label.
 */
package com.zaldatra.presentation.login.customViews

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jackpocket.casino.R
import com.zaldatra.ui.core.green21AA2E
import com.zaldatra.ui.core.semiBoldFont

object ComposableSingletonsLoginScreenKt {

    @JvmField
    val passwordSavedLambda: @Composable () -> Unit = {
        // Row with a tick icon followed by the "Password saved" label
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Icon and label use the same green tint so they read as one confirmation; the 10 dp
            // start padding on the text keeps it apart from the 20 dp wide icon.
            Icon(painterResource(R.drawable.ic_tick), "", Modifier.size(20.dp, 15.4.dp), tint = green21AA2E)
            Text(
                "Password saved",
                Modifier.padding(start = 10.dp),
                style = semiBoldFont.copy(color = green21AA2E, fontSize = 14.sp),
            )
        }
    }
}
