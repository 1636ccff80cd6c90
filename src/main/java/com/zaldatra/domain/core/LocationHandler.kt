/*
 * Holds the location permission state and a flag for showing the permissions dialog as observable
 * StateFlows. Callers store the permission result with updateLocationPermission, and
 * checkLocationPermission optionally navigates first and then raises the dialog flag when
 * permission is not Granted or location services are off. The flag stays raised until
 * onPermissionsDialogDismiss lowers it.
 */
package com.zaldatra.domain.core

import android.content.Context
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Singleton

@Singleton
class LocationHandler {
    //Permission field
    private val mutableLocationPermissionState: MutableStateFlow<LocationPermissionState> = MutableStateFlow(LocationPermissionState.Default)
    val locationPermissionState: StateFlow<LocationPermissionState> = mutableLocationPermissionState.asStateFlow()

    /**
     * The property locationPermissionState already compiles to a JVM getter named
     * getLocationPermissionState, so this function needs another JVM name to avoid a signature
     * clash.
     */
    @JvmName("locationPermissionStateOf")
    fun getLocationPermissionState(): StateFlow<LocationPermissionState> = locationPermissionState

    // Dialog visibility field
    private val mutableShowPermissionsDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showPermissionsDialog: StateFlow<Boolean> = mutableShowPermissionsDialog.asStateFlow()

    private fun enablePermissionsDialog() {
        mutableShowPermissionsDialog.value = true
    }

    fun updateLocationPermission(locationPermission: LocationPermissionState){
        mutableLocationPermissionState.value = locationPermission
    }

    fun checkLocationPermission(context: Context, locationPermissionState: LocationPermissionState, navController: NavHostController? = null, destinationId: String?= null) {
        if (destinationId != null) { navController?.navigate(destinationId) }
        // Judges the state passed in, not the stored flow value, so callers can check a fresh
        // result before storing it; this method only ever sets the dialog flag to true.
        if (locationPermissionState != LocationPermissionState.Granted || !LocationCheckHelper.isLocationEnabled(context)) { enablePermissionsDialog()}
    }

    /**
     * Default, NotGranted and Denied all count as not granted here.
     */
    fun isLocationGranted(): Boolean = locationPermissionState.value == LocationPermissionState.Granted

    fun onPermissionsDialogDismiss() { mutableShowPermissionsDialog.value = false }

    enum class LocationPermissionState {
        Default, Granted, NotGranted, Denied
    }
}
