/*
 * Shows a prompt asking for the location permission, with a button that opens this app's own page
 * in the system settings, where the user grants it by hand. Like the location-enabled screen, it
 * relies on observeAsState. Whenever the host reaches ON_RESUME, including the replayed resume on
 * first composition, it asks LocationCheckHelper whether the permissions are granted and calls
 * onPermissionGranted if they are. No runtime permission dialog is requested here, so the settings
 * round trip is the only path shown to the grant.
 */
package com.zaldatra.ui.components.locationScreens

import android.content.Intent
import android.net.Uri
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
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.jackpocket.casino.R
import com.zaldatra.domain.core.LocationCheckHelper
import com.zaldatra.ui.components.button.WhitelabelSecondaryType
import com.zaldatra.ui.components.buttons.WhitelabelSecondaryButton

@Composable
internal fun GrantPermissionScreen(
    onPermissionGranted: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleState by lifecycleOwner.lifecycle.observeAsState()

    // Continue once the user comes back from the app settings with the permission granted
    LaunchedEffect(lifecycleState) {
        // A resume with the permission still missing changes nothing, so the user can leave and
        // return any number of times.
        if (lifecycleState == Lifecycle.Event.ON_RESUME && LocationCheckHelper.checkLocationPermissionsGranted(context)) {
            // Keyed on the event, so it runs once per resume, not on every recomposition.
            onPermissionGranted()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(bottom = 170.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = stringResource(id = R.string.grant_location_permission_info),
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
            text = stringResource(id = R.string.grant_location_permission_button_text),
            onClick = {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package scheme followed by this app's package name points the details
                    // page at this app rather than at a list of apps.
                    data = Uri.parse("package:" + context.packageName)
                }

                ContextCompat.startActivity(context, intent, null)
            }
        )
    }
}
