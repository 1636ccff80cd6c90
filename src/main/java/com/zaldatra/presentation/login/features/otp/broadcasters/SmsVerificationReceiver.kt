/*
 * Receives broadcasts and acts only on the SMS Retriever's SMS_RETRIEVED_ACTION, ignoring every
 * other action. It passes that intent and the launcher it was built with to
 * handleSmsRetrievedIntent, which may launch the consent dialog.
 */
package com.zaldatra.presentation.login.features.otp.broadcasters

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.auth.api.phone.SmsRetriever

class SmsVerificationReceiver(private val launcher: ActivityResultLauncher<Intent>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            handleSmsRetrievedIntent(intent, launcher)
        }
    }
}
