package com.zaldatra.presentation.login.customViews

import androidx.compose.runtime.f_2
import androidx.compose.runtime.j1_2
import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.domain.core.LocationHandler.LocationPermissionState
import com.zaldatra.presentation.login.customViews.dialogs.ShowLocationDialog
import kotlinx.coroutines.flow.u1

fun handleLocation(
    locationHandler: LocationHandler,
    onProminentDisclosure: () -> Unit,
    getLocationPermissionState: () -> LocationPermissionState,
    composer: f_2,
    changed: Int
) {
    val composer = composer.h(-2063181604)
    val permissionState: LocationPermissionState = getLocationPermissionState.invoke()

    // This runs on every composition while the state stays Granted or Denied, so
    // updateLocationPermission and onPermissionsDialogDismiss may be called repeatedly; any other
    // state leaves the handler untouched.
    if (permissionState == LocationPermissionState.Granted || permissionState == LocationPermissionState.Denied) {
        locationHandler.updateLocationPermission(permissionState)
        locationHandler.onPermissionsDialogDismiss()
    }

    if (kotlinx.serialization.json.internal.c_2.q(locationHandler.showPermissionsDialog, composer).value as Boolean) {
        val showPermissionsDialog: u1<Boolean> = locationHandler.showPermissionsDialog
        // A new dismiss lambda is created on each pass, unlike the disclosure callback, which is
        // remembered below.
        val onDismiss: () -> Unit = { locationHandler.onPermissionsDialogDismiss() }
        composer.v(1157296644)
        val changed1 = composer.K(onProminentDisclosure)
        var rememberedValue: Any? = composer.h0()
        // The wrapper is rebuilt only when onProminentDisclosure changed or the slot still holds
        // the f_2.a_2.a marker; otherwise the stored instance is reused.
        if (changed1 || rememberedValue == f_2.a_2.a) {
            val function0: Function0<Unit> = { onProminentDisclosure() }
            rememberedValue = function0
            composer.N0(rememberedValue)
        }
        composer.W(false)
        val rememberedDisclosure: () -> Unit = rememberedValue as () -> Unit
        ShowLocationDialog(showPermissionsDialog, onDismiss, rememberedDisclosure, composer, 8)
    }

    // Restarts this group with the same arguments on recomposition
    val endRestartGroup: j1_2? = composer.Z()
    val updaterChanged: (f_2, Int) -> Unit = { restartComposer: f_2, _: Int ->
        handleLocation(locationHandler, onProminentDisclosure, getLocationPermissionState, restartComposer, changed or 1)
    }
    endRestartGroup?.d = updaterChanged
}
