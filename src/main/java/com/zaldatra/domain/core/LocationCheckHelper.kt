/*
 * Reports whether location can be used. Permission checks require both the coarse and the fine
 * location grants, and the enabled check asks the system LocationManager.
 */
package com.zaldatra.domain.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat

internal object LocationCheckHelper {

    private fun isPermissionGranted(context: Context, permission: String): Boolean {
        return (ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED)
    }

    fun checkLocationPermissionsGranted(context: Context): Boolean {
        return isPermissionGranted(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) && isPermissionGranted(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    fun isLocationEnabled(context: Context): Boolean {
        // With as?, a missing service or one of another type gives null, which the next line reads
        // as disabled.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        return locationManager?.isLocationEnabled ?: false
    }
}
