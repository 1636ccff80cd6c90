/*
 * Reads the device's advertising ID through Google Play services, logging any exception and
 * returning null instead of throwing.
 */
package com.zaldatra.presentation.useCases

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdvertisingIdFetcher(val context: Context) {

    fun getAdvertisingId(): String? {
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            Log.e("WHG GAID", "Failed to fetch Advertising ID, error: ${e.message}")
            // A caught exception and an absent ID both reach the caller as null.
            null
        }
    }
}
