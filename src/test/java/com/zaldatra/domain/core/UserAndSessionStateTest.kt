/*
 * Exercises SessionHandler and UserHandler together under Robolectric. A user with approved KYC
 * and a session is logged in and takes the environment's jurisdiction when none is given. Removing
 * the user ends the session. A user without KYC approval is a new user until approved. The last
 * test covers the session's message list, the reality-check time and the force-logout flow, and
 * checks that ending the session clears them.
 */
package com.zaldatra.domain.core

import analytics.AnalyticsTracker
import androidx.test.core.app.ApplicationProvider
import com.zaldatra.domain.model.AppsFlyer
import com.zaldatra.domain.model.Message
import com.zaldatra.domain.model.UserParameters
import com.zaldatra.network.core.Environment
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserAndSessionStateTest {
    private val sessionHandler = SessionHandler()
    private val appsFlyer = AppsFlyer(ApplicationProvider.getApplicationContext())
    /**
     * Its jurisdiction, US-NJ, is what a user created without a jurisdiction gets.
     */
    private val environment = Environment("QA", "", "", "", "", "", "", 1, "US-NJ", "")
    private val userHandler = UserHandler(sessionHandler, AnalyticsTracker(appsFlyer), appsFlyer, environment)

    private fun user(kycApproved: Boolean, jurisdiction: String?) =
        UserParameters("12.50", 42, kycApproved, false, jurisdiction, null, "10.00", "2.50")

    @Test
    fun approvedUserWithSessionIsLoggedInUntilRemoved() {
        sessionHandler.createSession("sid-1")
        userHandler.createUser(user(kycApproved = true, jurisdiction = null))

        assertEquals(UserHandler.UserLoggedInState.LoggedIn, userHandler.userLoggedInState.value)
        assertEquals("loggedin_user", userHandler.userType)
        assertEquals("42", userHandler.userId)
        assertEquals("US-NJ", userHandler.jurisdiction)
        userHandler.updateJurisdiction("US-PA")
        assertTrue(userHandler.isJurisdictionPA())

        userHandler.removeUser()
        // removeUser also ends the session, so the session id is gone.
        assertNull(sessionHandler.sessionId)
        assertFalse(userHandler.isUserLoggedIn())
    }

    @Test
    fun userWaitingForKycIsNotLoggedInUntilApproved() {
        sessionHandler.createSession("sid-1")
        userHandler.createUser(user(kycApproved = false, jurisdiction = "US-MA"))
        // Without KYC approval, the user type sent to the CMS is new_user rather than
        // loggedin_user.
        assertEquals("new_user", userHandler.userType)

        userHandler.approveUserKycStatus()
        assertTrue(userHandler.isKycApproved.value)
        assertTrue(userHandler.isUserLoggedIn())
    }

    @Test
    fun sessionHoldsMessagesRealityCheckAndForceLogoutUntilItEnds() = runBlocking {
        sessionHandler.createSession("sid-1")
        val message = Message(7, "info", "popup", "Title", "Text")
        sessionHandler.postRequiredMessage(message)
        assertEquals(listOf(message), sessionHandler.messages.value)
        // Posting the same message again removes it: the list toggles per message instead of
        // holding duplicates.
        sessionHandler.postRequiredMessage(message)
        assertEquals(emptyList<Message>(), sessionHandler.messages.value)

        sessionHandler.postRealityCheckTimeout(30 * 60 * 1000L)
        sessionHandler.incrementRealityCheckDisplayedCounter()
        sessionHandler.incrementRealityCheckDisplayedCounter()
        // A 30-minute timeout shown twice gives 60, so the time is the timeout in minutes
        // multiplied by the displayed count.
        assertEquals(60, sessionHandler.getRealityCheckTime())

        // Starting undispatched subscribes the collector before the trigger fires.
        val logout = async(start = CoroutineStart.UNDISPATCHED) { sessionHandler.forceLogoutFlow.first() }
        sessionHandler.triggerForceLogout()
        logout.await()
        // one triggered while nobody collects (the screen paused) waits for the next collector
        sessionHandler.triggerForceLogout()
        // withTimeout makes a lost trigger fail the test instead of hanging it.
        withTimeout(1000) { sessionHandler.forceLogoutFlow.first() }

        sessionHandler.postRequiredMessage(message)
        sessionHandler.endSession()
        assertNull(sessionHandler.getSessionId())
        // Ending the session clears the messages and the reality-check time along with the id.
        assertEquals(emptyList<Message>(), sessionHandler.messages.value)
        assertEquals(0, sessionHandler.getRealityCheckTime())
    }
}
