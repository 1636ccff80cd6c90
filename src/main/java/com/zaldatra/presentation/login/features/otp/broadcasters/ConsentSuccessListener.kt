/*
 * Waits for the SMS User Consent start to succeed, then registers the given receiver on the given
 * context for the retrieved-SMS broadcast, choosing the registerReceiver overload by API level.
 */
package com.zaldatra.presentation.login.features.otp.broadcasters

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Once SMS User Consent has started, registers the receiver for the retrieved-SMS broadcast, which
 * only Play Services (holding SEND_PERMISSION) may send. The broadcast comes from another app, so
 * on API 33+ the receiver is registered as exported.
 */
class ConsentSuccessListener(
    private val context: Context,
    private val receiver: SmsVerificationReceiver,
) : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The null scheduler makes the receiver run on the main thread; only the exported flag
            // separates this call from the older one below.
            context.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null)
        }
    }
}
