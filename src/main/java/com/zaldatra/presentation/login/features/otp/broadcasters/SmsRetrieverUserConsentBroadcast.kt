package com.zaldatra.presentation.login.features.otp.broadcasters

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

@Composable
fun SmsRetrieverUserConsentBroadcast(onSmsReceived: (String?, String) -> Unit) {
    val ctx = LocalContext.current

    // Launcher is used to start the activity for getting the user's consent
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Handle the result from the user's consent
        if (result!!.resultCode == Activity.RESULT_OK && null != result.data) {
            val message = result.data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // The callback fires only when the message holds six digits in a row, and it gets the
            // full SMS plus the first such run. For "Code 1234567" that is "123456". With no
            // match, nothing is reported.
            message?.let { sms ->
                // Extract the six-digit code from the message
                "[0-9]{6}".toRegex().find(sms)?.run { onSmsReceived(sms, value) }
            }
        } else {
            // Access to the SMS has been denied by the user
            Log.e("SmsRetriever", "User has denied the app from reading the SMS")
        }
    }

    // remember keeps one receiver instance across recompositions, so the receiver given to the
    // listener is the same one unregistered on dispose.
    val smsReceiver = remember { SmsVerificationReceiver(launcher) }

    // Start listening for SMS User Consent broadcasts from any sender
    // The Task<Void> will be successful if SmsRetriever was able to start
    // SMS User Consent, and will error if there was an error starting.
    DisposableEffect(Unit) {
        // A null sender means a message from any number can trigger the consent flow.
        SmsRetriever.getClient(ctx).startSmsUserConsent(null)
            .addOnSuccessListener(ConsentSuccessListener(ctx, smsReceiver))

        // With the Unit key, the effect runs once when the composable enters and disposes once
        // when it leaves.
        ReceiverDisposable(ctx, smsReceiver)
    }
}

fun handleSmsRetrievedIntent(intent: Intent, launcher: ActivityResultLauncher<Intent>) {
    // A missing extra, or one that is not a Status, becomes null, so the when below matches
    // nothing and the intent is ignored.
    val smsRetrieverStatus = try {
        intent.extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
    } catch (e: Exception) {
        null
    }

    when (smsRetrieverStatus?.statusCode) {
        CommonStatusCodes.SUCCESS -> {
            // The consent intent starts the activity that shows the consent dialog
            val consentIntent = try {
                // API 33+ uses the type-safe getParcelable overload; older versions fall back to
                // the untyped one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                } else {
                    intent.extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                }
            } catch (e: Exception) {
                null
            }
            // Without a consent intent, no dialog is shown.
            consentIntent?.let {
                try {
                    launcher.launch(it)
                } catch (e: Exception) {
                    Log.e("SmsRetriever", "smsVerificationReceiver: launcher exception")
                }
            }
        }

        // Status codes other than SUCCESS and TIMEOUT are ignored without logging.
        CommonStatusCodes.TIMEOUT -> Log.e("SmsRetriever", "smsVerificationReceiver: timeout")
    }
}
