/*
 * Unregisters a broadcast receiver when a Compose DisposableEffect is disposed. The platform
 * throws if the receiver was never registered, so that failure is caught and only logged.
 */
package com.zaldatra.presentation.login.features.otp.broadcasters

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log
import androidx.compose.runtime.DisposableEffectResult

class ReceiverDisposable(
    private val context: Context,
    private val receiver: BroadcastReceiver
) : DisposableEffectResult {
    override fun dispose() {
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            Log.e("SmsRetriever", "Receiver has not been registered")
        }
    }
}
