/*
 * Checks that UpdateBrazeUserIdBasedOnAuthChangesUseCase keeps Braze's current user in step with
 * the app's logged-in user across a log-out and a new log-in. It uses a real Braze instance and a
 * real UserHandler built by hand. Braze changes its user asynchronously, so each step is checked
 * by polling.
 */
package com.zaldatra.presentation.useCases

import analytics.AnalyticsTracker
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.domain.model.AppsFlyer
import com.zaldatra.domain.model.UserParameters
import com.zaldatra.network.core.Environment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateBrazeUserIdBasedOnAuthChangesUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Polls every 20 ms for up to 10 seconds. The final assertEquals then either passes or reports
     * the id Braze actually holds.
     */
    private fun awaitBrazeUserId(expected: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (Braze.getInstance(context).currentUser?.userId != expected && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertEquals(expected, Braze.getInstance(context).currentUser?.userId)
    }

    @Test
    fun brazeUserFollowsEachLogIn() {
        // Braze runs for real but sends nothing: requests are mocked, and the endpoint is this machine.
        Braze.enableMockNetworkRequestsAndDropEventsMode()
        Braze.configure(context, BrazeConfig.Builder().setApiKey("local-test").setCustomEndpoint("127.0.0.1:9").build())
        val appsFlyer = AppsFlyer(context)
        // Only the environment name, the number and the region code are given; the other fields
        // are left empty.
        val environment = Environment("QA", "", "", "", "", "", "", 1, "US-NJ", "")
        val userHandler = UserHandler(SessionHandler(), AnalyticsTracker(appsFlyer), appsFlyer, environment)
        // Each call creates a logged-in user whose id is the given number, so Braze's user id is
        // expected as its decimal string.
        fun logIn(userId: Long) = userHandler.createUser(UserParameters("1.00", userId, true, false, null, null, null, null))

        // The sync starts before any log-in, so it must react to later user changes rather than
        // read a user that already exists.
        UpdateBrazeUserIdBasedOnAuthChangesUseCase(context, userHandler).syncBrazeUserId()
        logIn(42)
        awaitBrazeUserId("42")

        // Log-out clears the app's user; the next log-in switches Braze to that user.
        userHandler.removeUser()
        logIn(77)
        awaitBrazeUserId("77")
    }
}
