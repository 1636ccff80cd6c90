/*
 * Drives MainScreenViewModel from MainScreenGraph through time and system events. Robolectric's
 * main looper is paused, so idleFor moves the clock and fires the session and reality-check
 * timers, while graph.until waits for the state the view model publishes. The network test acts
 * for the system through the callback registered with the shadow ConnectivityManager.
 */
package com.zaldatra.presentation.core

import android.net.ConnectivityManager
import android.os.Looper
import com.zaldatra.domain.core.UserHandler.UserLoggedInState
import com.zaldatra.network.model.InteractionType
import com.zaldatra.presentation.core.domain.FloatingAlertState
import com.zaldatra.presentation.webview.data.WebViewDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenViewModelTest {
    private val main = MainScreenGraph()
    private val graph = main.graph
    private val vm = main.viewModel

    /**
     * Runs every main-looper task that falls due within the given minutes.
     */
    private fun minutesPass(minutes: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))

    /** Minutes of use: the user stays active, so the inactivity logout does not come. */
    private fun activeMinutes(minutes: Long) = repeat((minutes / 10).toInt()) { minutesPass(10); vm.extendSessionTimer() }

    private fun logIn(username: String) {
        graph.logIn(username)
        // Runs what the log-in queued on the main thread, so the clock is only advanced after
        // that.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun realityCheckTimerOpensItsDialogAndRearms() {
        logIn("bob")
        runBlocking { graph.realityCheckInterval() }
        shadowOf(Looper.getMainLooper()).idle()

        // Three ten-minute steps, each followed by extendSessionTimer, reach the 30-minute check
        // without an inactivity logout.
        activeMinutes(30)
        graph.until { vm.state.value.realityCheckData?.shouldShowDialog == true }
        assertEquals("30", vm.state.value.realityCheckData!!.timeInMinutes)

        // Closing hides the dialog; 30 more minutes then show 60, the time of both checks.
        vm.onCloseRealityCheckDialog()
        graph.until { vm.state.value.realityCheckData?.shouldShowDialog == false }
        activeMinutes(30)
        graph.until { vm.state.value.realityCheckData?.shouldShowDialog == true }
        assertEquals("60", vm.state.value.realityCheckData!!.timeInMinutes)
    }

    @Test
    fun inactivityLogsOutAndActivityPutsItOff() {
        logIn("bob")
        minutesPass(10)
        // The extension at ten minutes restarts the inactivity count, so twenty minutes in all
        // still leave the user logged in.
        vm.extendSessionTimer()
        minutesPass(10)
        assertEquals(UserLoggedInState.LoggedIn, graph.userHandler.userLoggedInState.value)

        // Fifteen minutes since the last extension end the session, where ten did not.
        minutesPass(5)
        graph.until { graph.userHandler.userLoggedInState.value == UserLoggedInState.LoggedOut }
        assertEquals(null, graph.userHandler.userFlow.value)
        // The logout clears the user and posts the forced-logout dialog to the graph's state
        // handler.
        assertEquals(WebViewDataSource.WebViewForcedLogout, main.stateHandler.logoutDialogState.value)
    }

    @Test
    fun interactionAndMessageAcknowledged() {
        val response = graph.logIn("alice")
        runBlocking { graph.checkInteractions(response); graph.checkMessages(response) }
        val first = graph.sessionHandler.interactionData.value!!

        vm.onInteractionClicked(first.id)
        vm.onInteractionClicked(first.id)
        // Once the first is acknowledged, the next pending interaction takes its place.
        graph.until { graph.sessionHandler.interactionData.value?.interactionType == InteractionType.NJ_DEPOSIT_THRESHOLD }
        vm.resetInteractionDialog()
        vm.onInteractionClicked(graph.sessionHandler.interactionData.value!!.id)
        // Acknowledging the last one leaves no interaction data.
        graph.until { graph.sessionHandler.interactionData.value == null }

        vm.onMessageAcknowledged(graph.sessionHandler.messages.value.single())
        graph.until { graph.sessionHandler.messages.value.isEmpty() }
        // The double tap on the first interaction acknowledged it once.
        assertEquals(2, graph.calls.count { it.startsWith("POST /platform/interactions/read") })
    }

    @Test
    fun networkLossShowsTheAlertUntilATouchAfterReconnecting() {
        // The view model's network monitor registered one callback; single fails if there are more
        // or none.
        val callback = shadowOf(graph.context.getSystemService(ConnectivityManager::class.java)).networkCallbacks.single()
        val network = ShadowNetwork.newInstance(1)
        callback.onAvailable(network) // the state at start, which is not reported
        callback.onLost(network)
        graph.until { vm.state.value.geoLocationState == FloatingAlertState.NetworkUnavailable }

        callback.onAvailable(network)
        // Reconnection shows only after UpdateGeoStateUseCase's three-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        graph.until { vm.state.value.geoLocationState == FloatingAlertState.NetworkConnected }
        // The connected alert stays until it is hidden, and then the state returns to Default.
        vm.hideInternetConnectionAlert()
        graph.until { vm.state.value.geoLocationState == FloatingAlertState.Default }
    }
}
