/*
 * Opens the system application-details settings screen for this app's package, starting it from a
 * fragment.
 */
package com.zaldatra.presentation.core.helper

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

fun Fragment.navigateToAppSettings() {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
        it.data = Uri.parse("package:${context?.packageName}")
        startActivity(it)
    }
}
