/*
 * Pairs the shared AppsFlyer SDK singleton with a Context, so callers log events without passing a
 * context.
 */
package com.zaldatra.domain.model

import android.content.Context
import com.appsflyer.AppsFlyerLib

class AppsFlyer(private val context: Context) {

    val instance: AppsFlyerLib = AppsFlyerLib.getInstance()

    @JvmName("instanceOf")
    fun getInstance(): AppsFlyerLib = instance

    fun logAppsFlyerEvent(name: String, params: Map<String, Any?>) {
        instance.logEvent(context, name, params)
    }
}
