/*
 * Shows a prompt to turn on device location, with a button that opens the system location
 * settings. The button does not check the setting itself. Instead the screen watches lifecycle
 * events through observeAsState. On each ON_RESUME it asks LocationCheckHelper whether location is
 * now on, and if so it calls goToNextScreen.
 */
package com.zaldatra.ui.components.locationScreens

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

import com.jackpocket.casino.R
import com.zaldatra.domain.core.LocationCheckHelper
import com.zaldatra.ui.components.button.WhitelabelSecondaryType
import com.zaldatra.ui.components.buttons.WhitelabelSecondaryButton

@Composable
internal fun EnableLocationScreen(
    goToNextScreen: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Adding an observer replays events up to the current state, so an already resumed screen runs
    // the check on first composition. A user whose location is already on moves on without
    // pressing the button.
    val lifecycleState by lifecycleOwner.lifecycle.observeAsState()

    // Continue once the user comes back from the settings screen with location turned on
    LaunchedEffect(lifecycleState) {
        // Any other event, or a resume with location still off, leaves the screen in place until
        // the next resume.
        if (lifecycleState == Lifecycle.Event.ON_RESUME && LocationCheckHelper.isLocationEnabled(context)) {
            // Keyed on the event, so it runs once per resume, not on every recomposition.
            goToNextScreen()
        }
    }

    // The 170 dp bottom padding lifts the explanation text clear of the button area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(bottom = 170.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = stringResource(id = R.string.enable_location_info),
            textAlign = TextAlign.Center
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(bottom = 70.dp),
        verticalArrangement = Arrangement.Bottom
    ) {
        WhitelabelSecondaryButton(
            modifier = Modifier,
            styleType = WhitelabelSecondaryType.Type1,
            isEnabled = true,
            text = stringResource(id = R.string.enable_location_button_text),
            onClick = {
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        )
    }
}
