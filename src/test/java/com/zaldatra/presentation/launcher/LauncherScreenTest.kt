/*
 * Builds LauncherViewModel by hand from the app graph's gateway, data store, repositories and
 * handlers, then composes LauncherScreenView and counts the calls to its go-to-main callback. The
 * app version passed to launch goes into the signed app state, and it decides which case each test
 * sees. The waits idle the main looper while polling, and the shown check finds text without
 * failing when none is there.
 */
package com.zaldatra.presentation.launcher

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.config.BrandInfo
import appstate.AppInfo
import appstate.AppState
import appstate.DeviceInfo
import com.zaldatra.AppGraph
import com.zaldatra.gateway.usecases.AuthorizeWithGatewayUseCase
import com.zaldatra.gateway.usecases.CreateJwtEncodedAppStateUseCase
import com.zaldatra.gateway.usecases.FetchGatewayPendingMessageContentUseCase
import com.zaldatra.gateway.usecases.FetchGatewayPendingMessageIdUseCase
import com.zaldatra.gateway.usecases.VerifyGatewayPendingMessagesUseCase
import com.zaldatra.presentation.core.deeplinks.DeeplinkHandler
import com.zaldatra.presentation.core.deeplinks.DeeplinkMapper
import com.zaldatra.presentation.useCases.AdvertisingIdFetcher
import com.zaldatra.presentation.useCases.FirstLaunchUseCase
import com.zaldatra.presentation.useCases.UpdateJurisdictionUseCase
import com.zaldatra.ui.ComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import signer.AppStateSigner

/**
 * The splash screen with its launch checks against the backend stand-in, for an app whose version
 * the gateway holds a message for, and for one it holds none for. (LauncherActivity itself needs
 * the Hilt components to start.)
 */
@RunWith(RobolectricTestRunner::class)
class LauncherScreenTest {
    @get:Rule
    val rule = ComposeRule()

    private val graph = AppGraph()
    /**
     * Incremented by the screen's callback, so zero means main has not been started.
     */
    private var mainStarts = 0

    /**
     * Builds a new view model and sets the content, so each test calls it once.
     */
    private fun launch(appVersion: String) {
        // Only the app version varies between tests. The rest of the signed app state is fixed.
        val jwt = CreateJwtEncodedAppStateUseCase(
            AppStateSigner(AppState(AppInfo("Wager", appVersion, "1"), DeviceInfo("Pixel", "android", "15")), graph.environment.gatewaySecret)
        )
        // The three gateway steps share one JWT use case.
        val viewModel = LauncherViewModel(
            VerifyGatewayPendingMessagesUseCase(
                AuthorizeWithGatewayUseCase(jwt, graph.gateway, graph.environment),
                FetchGatewayPendingMessageIdUseCase(jwt, graph.gateway),
                FetchGatewayPendingMessageContentUseCase(jwt, graph.gateway),
            ),
            FirstLaunchUseCase(graph.dataStoreManager, AdvertisingIdFetcher(graph.context)),
            UpdateJurisdictionUseCase(
                BrandInfo(graph.environment.brandId), graph.authValidateRepository, graph.regulatoryInfo,
                graph.userHandler, graph.sessionHandler,
            ),
            graph.userHandler, DeeplinkHandler(DeeplinkMapper()), graph.dispatchers,
        )
        rule.setContent { LauncherScreenView(viewModel) { mainStarts++ } }
    }

    /**
     * Idles the main looper on every poll so that tasks posted there run, for up to 30 seconds.
     */
    private fun waitUntil(done: () -> Boolean) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /**
     * Counts matching nodes instead of asserting, so it can be used inside waits and to assert
     * absence.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aPendingMessageIsShownAndAcceptingItGoesOnToMain() {
        launch("0.9.0")
        waitUntil { shown("A newer version of the app is available.") }
        // With the message on screen, main must not have started yet.
        assertEquals(0, mainStarts)

        // Fine is matched ignoring case.
        rule.onNodeWithText("Fine", ignoreCase = true).performClick()
        waitUntil { mainStarts > 0 }
    }

    @Test
    fun withoutAPendingMessageItGoesOnToMain() {
        launch("1.0.0")
        waitUntil { mainStarts > 0 }
        // Main started without the message text ever appearing.
        assertEquals(false, shown("A newer version of the app is available."))
    }
}
