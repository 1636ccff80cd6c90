/*
 * Hosts the Compose UI and supplies the platform actions it needs: biometric prompts, process
 * restart, location permission checks and requests, orientation changes and closing. On creation
 * it wipes WebView data, sets a MainScreen wired to the injected LocationHandler, and pads the
 * root view above the keyboard. Permission results from onRequestPermissionsResult are pushed into
 * LocationHandler, while the UI reads the current state through permissionState.
 */
package com.zaldatra.presentation.core

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import android.view.View
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.google.accompanist.pager.ExperimentalPagerApi
import com.jackpocket.casino.R
import com.zaldatra.domain.core.LocationCheckHelper
import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.presentation.login.customViews.BiometricAuthCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Shared with MainScreen and updated by onRequestPermissionsResult; Hilt injects it during
     * super.onCreate.
     */
    @Inject
    lateinit var locationHandler: LocationHandler

    @ExperimentalPagerApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContent so any WebView the UI creates starts without stored data from
        // earlier sessions.
        clearWebCache(this)

        setContent {
            // The biometric prompt delivers its callbacks on the main executor; the restart kills
            // this process at once, skipping lifecycle callbacks; rotation switches between a
            // system-chosen orientation and locked portrait.
            MainScreen(
                locationHandler = locationHandler,
                mainScreenViewActions = MainScreenViewActions(
                    startBiometric = { onSuccess, onFail ->
                        val executor = ContextCompat.getMainExecutor(this)
                        val biometricPrompt = BiometricPrompt(
                            this,
                            executor,
                            BiometricAuthCallback(onSuccess, onFail)
                        )
                        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                            .setTitle(getString(R.string.Biometric_Title))
                            .setSubtitle(getString(R.string.Biometric_Message))
                            .setNegativeButtonText(getString(R.string.Cancel))
                            .build()
                        biometricPrompt.authenticate(promptInfo)
                    },
                    changeEnvironmentRestart = {
                        Process.killProcess(Process.myPid())
                    },
                    getLocationPermissionState = {
                        permissionState
                    },
                    onProminentDisclosure = {
                        showProminentDisclosure()
                    },
                    onChangeEnabledScreenRotation = { isEnabled ->
                        requestedOrientation = if (isEnabled) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    },
                    onCloseApp = {
                        finish()
                    }
                )
            )
        }

        findViewById<View>(android.R.id.content)
            ?.handleWindowInsets()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls see it instead of the one that first
        // started this reused instance.
        setIntent(intent)
    }

    private fun clearWebCache(context: Context) {
        val webStorage = WebStorage.getInstance()
        // Clears Web Storage data such as localStorage for every origin; cookies are kept
        // separately and stay.
        webStorage.deleteAllData()

        // WebView's cache is app-wide, so clearing it through this throwaway instance clears it
        // for all; true also deletes disk files.
        val cleanWebView = WebView(context)
        cleanWebView.clearCache(true)
    }

    // Pads the bottom of the view by the keyboard height
    private fun View.handleWindowInsets() =
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            view.updatePadding(
                bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            )

            insets
        }

    /**
     * ComponentActivity deprecates this callback, but it still receives the result of the request
     * made in showProminentDisclosure.
     */
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSIONS_REQUEST_CODE) {
            // Granted only when coarse and fine location both are, as permissionState requires. An
            // empty array, as after a cancelled request, gives null and is treated as Denied.
            when (grantResults.minOrNull()) {
                // For example, granting only approximate location gives [0, -1]; the minimum, -1,
                // is not PERMISSION_GRANTED, so the result is Denied.
                PackageManager.PERMISSION_GRANTED ->
                    locationHandler.updateLocationPermission(LocationHandler.LocationPermissionState.Granted)
                else ->
                    locationHandler.updateLocationPermission(LocationHandler.LocationPermissionState.Denied)
            }
        }
    }

    //region Permissions
    private val permissionState: LocationHandler.LocationPermissionState
        get() {
            // Tried in order; the rationale flag is true only after a refusal without "don't ask
            // again", so first-time and permanent refusals both yield NotGranted.
            return when {
                LocationCheckHelper.checkLocationPermissionsGranted(context = this@MainActivity) ->
                    LocationHandler.LocationPermissionState.Granted
                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) ->
                    LocationHandler.LocationPermissionState.Denied
                else -> LocationHandler.LocationPermissionState.NotGranted
            }
        }

    /**
     * Requests coarse and fine location together; the answer arrives later in
     * onRequestPermissionsResult rather than as a return value.
     */
    private fun showProminentDisclosure() {
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            LOCATION_PERMISSIONS_REQUEST_CODE
        )
    }
    //endregion

    private companion object {
        const val LOCATION_PERMISSIONS_REQUEST_CODE = 122
    }
}
