/*
 * Runs the composed log-in flow under Robolectric in a Hilt host at a fixed 411 by 891 dp screen,
 * with the view models taken from LoginGraph's store through LocalViewModelStoreOwner. The helpers
 * type into fields found by their label, click buttons, and wait while idling the main looper. The
 * flow's close and KYC callbacks append to events, which the waits poll to learn that a log-in
 * finished. Codes are read from StandIn.backend's outbox, whose entries end with the six-digit
 * code. Changing owner, a Compose state, recomposes the flow with new view models over the same
 * app graph.
 */
package com.zaldatra.presentation.login

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import api.RewardsApi
import api.StandIn
import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.network.model.RewardsRequest
import com.zaldatra.presentation.login.customViews.BiometricAuthCallback
import com.zaldatra.presentation.login.features.loginFlow.LoginFlowActions
import com.zaldatra.presentation.login.features.loginFlow.LoginFlowScreens
import com.zaldatra.presentation.login.features.otp.OtpVerificationViewModel
import com.zaldatra.ui.ComposeRule
import com.zaldatra.ui.HiltComposeHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import retrofit2.create

/**
 * The log-in flow as the app composes it (LoginFlowScreens: the log-in form, then the code step),
 * against the backend stand-in, with the view models made by [LoginGraph].
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LoginFlowTest {
    /**
     * Kept as a field so that startBiometric can reach the activity the prompt needs.
     */
    private val host = createAndroidComposeRule<HiltComposeHost>()

    @get:Rule
    val rule = ComposeRule(host, HiltComposeHost::class.java)

    private val login = LoginGraph()
    /**
     * The close and kyc entries from the flow's callbacks, in order. Tests poll for close.
     */
    private val events = mutableListOf<String>()

    /** The view models' store; a new one stands for the log-in screen opened again later. */
    private var owner by mutableStateOf(login.owner)

    /**
     * Sets the content once per test. Later changes to owner recompose it without calling this
     * again.
     */
    private fun show() = rule.setContent {
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
            LoginFlowScreens(
                locationHandler = login.graph.locationHandler,
                loginFlowActions = LoginFlowActions(
                    onClose = { events += "close" }, onGoSignUp = {}, onKyc = { events += "kyc $it" }, onContactUs = {},
                    openForgottenPassword = {}, startBiometric = ::startBiometric, onProminentDisclosure = {},
                    getLocationPermissionState = { LocationHandler.LocationPermissionState.Default },
                ),
            )
        }
    }

    /** The prompt as MainActivity starts it for the log-in screen. */
    private fun startBiometric(onSuccess: () -> Unit, onFail: () -> Unit) {
        // The prompt is tied to the host's activity and runs its callback on the main executor.
        val activity = host.activity
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), BiometricAuthCallback(onSuccess, onFail))
            .authenticate(BiometricPrompt.PromptInfo.Builder().setTitle("Log in").setNegativeButtonText("Cancel").build())
    }

    /**
     * Matches ignoring case, so labels in capitals still match.
     */
    private fun text(text: String) = rule.onNodeWithText(text, ignoreCase = true)

    /** Waits, running the main looper's due tasks too, as the view models' coroutines post there. */
    private fun waitUntil(done: () -> Boolean) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /**
     * Counts matching nodes instead of asserting, so it can poll until the text appears.
     */
    private fun waitFor(text: String) = waitUntil {
        rule.onAllNodes(hasText(text, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Uses the default password unless a test passes another.
     */
    private fun logIn(username: String, password: String = "Passw0rd!") {
        text("Username or email").performTextInput(username)
        text("Password").performTextInput(password)
        text("Log in").performClick()
    }

    private fun enterCode(code: String) {
        text("Code").performTextInput(code)
        // A resend that is still on its way keeps the button busy until its answer.
        waitFor("Verify")
        text("Verify").assertIsEnabled().performClick()
        // A correct code finishes the flow, which calls onClose.
        waitUntil { "close" in events }
    }

    @Test
    fun credentialsThenTheTextedCodeLogInWithTheBalance() {
        show()
        logIn("alice")
        waitFor("Verify it's you")
        // The newest outbox entry is the message just sent, and its last six characters are the
        // code.
        val sms = StandIn.backend.outbox.last()

        enterCode(sms.takeLast(6))
        // The code went as an SMS to +1 555 0100.
        assertEquals(true, sms.startsWith("[SMS to +1 555 0100]"))
        // The log-in loads the balance into the user handler.
        assertEquals("$130.50", login.graph.userHandler.getBalance())
    }

    @Test
    fun aLogInKeepsTheSessionsRewardsTokenForTheRewardsPage() {
        show()
        logIn("bob")
        // For bob the flow closes straight after the credentials, with no code step.
        waitUntil { "close" in events }

        // Fetches the rewards with the new session id, to compare with the token the log-in kept.
        val rewards = runBlocking {
            login.graph.platform.create<RewardsApi>().getRewards(RewardsRequest(login.graph.sessionHandler.sessionId!!))
        }.body()!!
        assertEquals(rewards.token, login.graph.userHandler.userRewardsToken)
    }

    @Test
    fun aWrongPasswordShowsAccountNotFound() {
        show()
        // With the wrong password the backend's answer shows the error, and no session id is kept.
        logIn("bob", "wrong")

        waitFor("Account not found")
        assertNull(login.graph.sessionHandler.sessionId)
    }

    @Test
    fun logInIsEnabledOnlyWithBothFieldsFilledIn() {
        show()
        text("Log in").assertIsNotEnabled()
        text("Username or email").performTextInput("bob")
        // A whitespace-only password leaves the button disabled. performTextInput appends, so
        // adding x makes the field non-blank.
        text("Password").performTextInput("  ")
        text("Log in").assertIsNotEnabled()
        text("Password").performTextInput("x")
        text("Log in").assertIsEnabled()
    }

    @Test
    fun aResentCodeAndOneSentByEmailInsteadGoWithTheNewToken() {
        show()
        logIn("alice")
        waitFor("Verify it's you")
        val outbox = StandIn.backend.outbox
        // The outbox size before the resends, used to index the new messages.
        val sent = outbox.size
        // Resend stays disabled while the countdown runs.
        text("Resend code").assertIsNotEnabled()

        // Stops the countdown of the OTP view model the flow uses, so Resend can be clicked
        // without waiting.
        ViewModelProvider(login.owner)[OtpVerificationViewModel::class.java].stopTimer()
        text("Resend code").performClick()
        waitUntil { outbox.size == sent + 1 }
        text("Send the code by email instead").performClick()
        waitUntil { outbox.size == sent + 2 }

        assertEquals(true, outbox[sent].startsWith("[SMS to"))
        assertEquals(true, outbox.last().startsWith("[EMAIL to alice@example.com]"))
        enterCode(outbox.last().takeLast(6))
        assertEquals("$130.50", login.graph.userHandler.getBalance())
    }

    @Test
    fun rememberUsernameStoresItForTheNextLogIn() {
        show()
        // Ticking the box before logging in makes the successful log-in store the username.
        text("Remember username").performClick()
        logIn("bob")
        waitUntil { "close" in events }

        assertEquals("bob", runBlocking { login.graph.dataStoreManager.username() })
        // A new LoginGraph over the same app graph acts as the screen opened again, and its
        // LoginViewModel must fill in bob.
        val next = ViewModelProvider(LoginGraph(login.graph).owner)[LoginViewModel::class.java]
        login.graph.until { next.uiState.value.username == "bob" }
    }

    @Test
    fun theStoredRefreshTokenLogsInOnceTheBiometricPromptSucceeds() {
        val context = login.graph.context
        // Robolectric's biometric manager is set to report that it can authenticate.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        show()
        // Opting in during the first log-in is what lets the reopened screen start the prompt.
        text("Use biometric log-in").performClick()
        logIn("bob")
        waitUntil { "close" in events }
        val firstSession = login.graph.sessionHandler.sessionId
        // Cleared so that the next wait sees only the second log-in's close.
        events.clear()

        // The log-in screen opened again starts the prompt by itself, and its success logs in.
        owner = LoginGraph(login.graph).owner
        // The prompt starts asynchronously after the recomposition, so the test polls
        // ShadowBiometricPrompt.
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil { "close" in events }

        // Exactly two session creations: the password log-in and the biometric one.
        assertEquals(2, login.graph.calls.count { it == "POST /platform/session/create 200" })
        assertNotEquals(firstSession, login.graph.sessionHandler.sessionId)
        // The biometric log-in's session reports a balance of $0.00.
        assertEquals("$0.00", login.graph.userHandler.getBalance())
    }
}
