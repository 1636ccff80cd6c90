/*
 * Builds the floating alert's row, which is a geolocation image followed by the alert text. The
 * text comes from the state's string resource id and is drawn in black, 14sp, normal-weight type
 * based on the shared normal font.
 */
package com.zaldatra.presentation.core

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.zaldatra.presentation.core.domain.FloatingAlertState
import com.zaldatra.ui.core.normalFont

/**
 * This returns a composable lambda instead of emitting anything, so the caller must invoke the
 * result during composition.
 */
private fun floatingAlertContent(
    geoState: FloatingAlertState,
): @Composable () -> Unit =
    {
        Text(
            text = stringResource(id = geoState.textId),
            style =
                normalFont.copy(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                ),
        )
    }

/**
 * The geolocation alert's content: the geolocation image beside the state's text.
 */
@Composable
fun FloatingAlertIcon(geoState: FloatingAlertState) {
    // The image and the text are centered vertically against each other.
    Row(verticalAlignment = Alignment.CenterVertically) {
        geolocationImage()
        // The trailing () invokes the returned lambda; without it no text would be emitted.
        floatingAlertContent(geoState)()
    }
}
