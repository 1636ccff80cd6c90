// Waits here for the log-in issue (LoginRepository, which EasterEggViewModel takes, does not build
// before it); it goes to src/test/java with EasterEggViewModel and EasterEggScreen off the unbuilt list.
package com.zaldatra.presentation.easterEgg

import androidx.compose.ui.test.onNodeWithText
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import appstate.AppInfo
import appstate.AppState
import appstate.DeviceInfo
import biometrics.AreBiometricsAvailableOnDevice
import com.zaldatra.AppGraph
import com.zaldatra.gateway.usecases.AuthorizeWithGatewayUseCase
import com.zaldatra.gateway.usecases.CreateJwtEncodedAppStateUseCase
import com.zaldatra.presentation.easterEgg.data.EasterEggDataStore
import com.zaldatra.presentation.login.data.LocalPersistenceDataSourceImpl
import com.zaldatra.presentation.login.data.LoginRepository
import com.zaldatra.ui.ComposeRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.create
import signer.AppStateSigner

@RunWith(RobolectricTestRunner::class)
class EasterEggScreenTest {
    @get:Rule
    val rule = ComposeRule()

    @Test
    fun showsTheAppStateAndSavesAVerticalSetting() {
        // Logged in as bob before the mapper reads from the user handler.
        val graph = AppGraph().apply { logIn("bob") }
        // The version 2.3.4 given here is one of the texts the screen must show.
        val appState = AppState(AppInfo("Wager", "2.3.4", "1"), DeviceInfo("Pixel", "android", "15"))
        val store = EasterEggDataStore(PreferenceDataStoreFactory.create { graph.context.preferencesDataStoreFile("egg") })
        val mapper = EasterEggUiStateMapper(
            graph.environment, graph.userHandler, AreBiometricsAvailableOnDevice(graph.context), appState,
            graph.locationHandler, store
        )
        // Gateway authorization uses a JWT signed over this app state with the environment's
        // gateway secret. The log-in repository uses the graph's data store and a Retrofit service
        // created from graph.platform.
        val viewModel = EasterEggViewModel(
            AuthorizeWithGatewayUseCase(CreateJwtEncodedAppStateUseCase(AppStateSigner(appState, graph.environment.gatewaySecret)), graph.gateway, graph.environment),
            LoginRepository(LocalPersistenceDataSourceImpl(graph.dataStoreManager), graph.platform.create()),
            mapper, store, graph.dispatchers
        )
        rule.setContent { EasterEggScreen(viewModel) {} }

        // The gateway name is filled in asynchronously, so the test waits for it before reading
        // its value.
        graph.until { mapper.gatewayName.value!!.isNotEmpty() }
        // Each text must be on screen: the gateway name, 1002, the app version, US-PA and Not
        // determined.
        listOf(mapper.gatewayName.value!!, "1002", "2.3.4", "US-PA", "Not determined").forEach {
            rule.onNodeWithText(it).assertExists()
        }
        // The toggle writes to the store. settings is a flow, so each poll reads its first value
        // until isCasinoEnabled is false.
        viewModel.onToggleCasinoVertical()
        graph.until { runBlocking { !store.settings().first().isCasinoEnabled } }
    }
}
