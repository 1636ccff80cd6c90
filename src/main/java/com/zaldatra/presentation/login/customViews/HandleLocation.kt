/*
 * Passes a permission result into a LocationHandler and shows the location dialog while the
 * handler's showPermissionsDialog flow holds true, re-checking both on every recomposition.
 */
package com.zaldatra.presentation.login.customViews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.domain.core.LocationHandler.LocationPermissionState
import com.zaldatra.presentation.login.customViews.dialogs.ShowLocationDialog

@Composable
fun handleLocation(
    locationHandler: LocationHandler,
    onProminentDisclosure: () -> Unit,
    locationPermissionState: () -> LocationPermissionState?,
) {
    val permissionState: LocationPermissionState? = locationPermissionState.invoke()

    // Only a settled Granted or Denied result is recorded and closes the dialog; null or any other
    // state leaves the handler untouched.
    if (permissionState == LocationPermissionState.Granted || permissionState == LocationPermissionState.Denied) {
        locationHandler.updateLocationPermission(permissionState)
        locationHandler.onPermissionsDialogDismiss()
    }

    // collectAsState subscribes to the flow, so a later change to its value recomposes this
    // function and adds or removes the dialog.
    if (locationHandler.showPermissionsDialog.collectAsState().value) {
        ShowLocationDialog(locationHandler.showPermissionsDialog, { locationHandler.onPermissionsDialogDismiss() }, onProminentDisclosure)
    }
}
