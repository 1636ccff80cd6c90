/*
 * Exposes a composable lambda that draws the geolocation drawable, scaled to fit and padded 5 dp
 * horizontally and 10 dp vertically, with a null content description so accessibility services
 * treat it as decorative.
 */
package com.zaldatra.presentation.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jackpocket.casino.R

internal val geolocationImage: @Composable () -> Unit = {
    Image(painter = painterResource(id = R.drawable.geolocation),
        contentDescription = null,
        contentScale = ContentScale.Fit,
        modifier = Modifier.padding(horizontal = 5.dp, vertical = 10.dp))
}
