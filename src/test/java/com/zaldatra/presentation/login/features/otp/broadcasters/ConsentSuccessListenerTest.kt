/*
 * Checks that ConsentSuccessListener registers a receiver for SmsRetriever's retrieved-SMS
 * broadcast. That receiver passes the broadcast's consent intent to an ActivityResultLauncher. A
 * fake launcher records the action of every intent it is asked to launch. The same successful
 * broadcast is then sent three times, around registration and around granting the sender
 * permission.
 */
package com.zaldatra.presentation.login.features.otp.broadcasters

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentSuccessListenerTest {
    @Test
    fun onceConsentStartsTheRetrievedSmsBroadcastHandsItsConsentIntentToTheLauncher() {
        val context: Application = ApplicationProvider.getApplicationContext()
        val launched = mutableListOf<String?>()
        // Only `launch` matters here; it stores the intent's action, so the assertion can tell the
        // consent intent apart by its "consent" action.
        val launcher = object : ActivityResultLauncher<Intent>() {
            override val contract = ActivityResultContracts.StartActivityForResult()
            override fun launch(input: Intent, options: ActivityOptionsCompat?) {
                launched += input.action
            }
            override fun unregister() {}
        }
        // A SUCCESS status is set so the receiver takes the path that launches
        // EXTRA_CONSENT_INTENT.
        val retrieved = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("consent"))

        // Before the listener registers the receiver nothing hears the broadcast, and after it only a
        // sender holding Play Services' SEND_PERMISSION is heard.
        context.sendBroadcast(retrieved)
        ConsentSuccessListener(context, SmsVerificationReceiver(launcher)).onSuccess(null)
        context.sendBroadcast(retrieved)
        shadowOf(context).grantPermissions(SmsRetriever.SEND_PERMISSION)
        context.sendBroadcast(retrieved)
        // Broadcast delivery is queued on the main looper, so nothing reaches the receiver until
        // the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle()

        // A single entry proves the first two broadcasts were dropped and only the third, sent
        // with the permission, was handled.
        assertEquals(listOf("consent"), launched)
    }
}
