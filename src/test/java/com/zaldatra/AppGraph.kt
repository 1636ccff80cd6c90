/*
 * Builds the app's object graph for Robolectric tests, so use cases and the geolocation monitor
 * make real HTTP calls to a backend. All Retrofit instances share one OkHttp client whose
 * interceptor records each call, for assertions and timeout messages. logIn fills SessionHandler
 * and UserHandler as the app does after a login. until() polls a condition while draining the main
 * looper, because work posted to the main thread runs only when Robolectric's looper is idled.
 */
package com.zaldatra

import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import api.AccountAdministrationApi
import api.AuthValidateApi
import api.CmsApi
import api.GatewayApiService
import api.GeoComplyApi
import api.InteractionsApi
import api.MessagesApi
import api.RealityCheckApi
import api.StandIn
import app.config.EnvironmentName
import backend.PlatformStandIn
import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.domain.core.DataStoreManager
import com.zaldatra.domain.core.DateCalculationHelper
import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.domain.data.AuthValidateRepository
import com.zaldatra.domain.data.RealityCheckRepository
import com.zaldatra.domain.model.AppsFlyer
import com.zaldatra.domain.model.UserParameters
import com.zaldatra.domain.usecases.CheckForSessionInteractionsUseCase
import com.zaldatra.domain.usecases.CheckForSessionMessagesUseCase
import com.zaldatra.domain.usecases.GetRealityCheckIntervalUseCase
import com.zaldatra.domain.usecases.GetRealityCheckWinLossUseCase
import com.zaldatra.domain.usecases.GetRegulatoryInfoPerJurisdictionUseCase
import com.zaldatra.domain.usecases.RequestAuthValidateUseCase
import com.zaldatra.domain.usecases.UpdateGeoStateUseCase
import com.zaldatra.domain.usecases.UserHandlerHolder
import com.zaldatra.network.core.provideCmsRetrofit
import com.zaldatra.network.core.provideGatewayRetrofit
import com.zaldatra.network.core.provideGeoRetrofit
import com.zaldatra.network.core.provideGson
import com.zaldatra.network.core.provideOkHttpClient
import com.zaldatra.network.core.providePlatformRetrofit
import com.zaldatra.network.model.CreateSessionResponse
import com.zaldatra.velvetec.VelveTecMonitor
import com.zaldatra.velvetec.data.VelveTecRepository
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import org.robolectric.Shadows.shadowOf
import retrofit2.create

/**
 * The app's domain, gateway and geolocation classes joined by hand as the program joins them (no
 * dependency injection yet), over the network providers, against a backend stand-in. For
 * Robolectric tests; each graph has its own preferences.
 */
class AppGraph(private val backend: PlatformStandIn = StandIn.backend) {
    val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Built from the environments file with the port swapped, so a graph given a backend from
     * StandIn.backend(edit) talks to that backend.
     */
    val environment = StandIn.environment(backend)

    /** "METHOD /path status" of each call made, oldest first. */
    val calls: MutableList<String> = CopyOnWriteArrayList()
    /**
     * Each entry is added after proceed returns, so a call is listed only once its response
     * arrives. encodedPath leaves out any query string.
     */
    val client = provideOkHttpClient().newBuilder().addInterceptor { chain ->
        chain.proceed(chain.request()).also { calls += "${chain.request().method} ${chain.request().url.encodedPath} ${it.code}" }
    }.build()
    private val gson = provideGson()
    val platform = providePlatformRetrofit(environment, client, gson)
    val cms: CmsApi = provideCmsRetrofit(environment, client, gson).create()
    val gateway: GatewayApiService = provideGatewayRetrofit(environment, client, gson).create()
    /**
     * Main runs on Robolectric's main looper, so coroutines sent there run only when that looper
     * is idled.
     */
    val dispatchers = AppCoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.IO, Dispatchers.Main)

    val sessionHandler = SessionHandler()
    private val appsFlyer = AppsFlyer(context)
    val userHandler = UserHandler(sessionHandler, AnalyticsTracker(appsFlyer), appsFlyer, environment)
    /**
     * The nanoTime name gives every graph its own preferences file, because DataStore allows only
     * one active instance per file.
     */
    val dataStoreManager = DataStoreManager(
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("graph${System.nanoTime()}") },
        EnvironmentName()
    )
    /**
     * One repository instance is shared by RequestAuthValidateUseCase and the monitor.
     */
    val authValidateRepository = AuthValidateRepository(platform.create<AuthValidateApi>())
    val checkInteractions = CheckForSessionInteractionsUseCase(sessionHandler, platform.create<InteractionsApi>())
    val checkMessages = CheckForSessionMessagesUseCase(platform.create<MessagesApi>(), sessionHandler)
    val requestAuthValidate = RequestAuthValidateUseCase(
        sessionHandler, authValidateRepository, checkInteractions, checkMessages, userHandler, dispatchers
    )
    val realityCheckInterval =
        GetRealityCheckIntervalUseCase(platform.create<AccountAdministrationApi>(), sessionHandler, dispatchers)
    val realityCheckWinLoss =
        GetRealityCheckWinLossUseCase(sessionHandler, RealityCheckRepository(platform.create<RealityCheckApi>()), dispatchers)
    /**
     * This builds a second CMS Retrofit instead of reusing cms. It goes through client too, so its
     * calls are recorded.
     */
    val regulatoryInfo = GetRegulatoryInfoPerJurisdictionUseCase(provideCmsRetrofit(environment, client, gson).create<CmsApi>())
    val updateGeoState = UpdateGeoStateUseCase(dispatchers)
    val locationHandler = LocationHandler()
    /**
     * The monitor gets the same handlers, DataStoreManager and use cases the graph exposes, so
     * tests can drive and inspect it through them.
     */
    val monitor = VelveTecMonitor(
        userHandler, sessionHandler, dataStoreManager,
        VelveTecRepository(provideGeoRetrofit(environment, client, gson).create<GeoComplyApi>(), dataStoreManager),
        authValidateRepository, DateCalculationHelper(), locationHandler, regulatoryInfo, requestAuthValidate,
        realityCheckInterval, UserHandlerHolder(userHandler), updateGeoState, dispatchers, context
    )

    /** Logs in as the app's log-in does: the session first, then the user from the response. */
    fun logIn(username: String): CreateSessionResponse = StandIn.logIn(username, platform, backend).also {
        sessionHandler.createSession(it.sessionid)
        // The logged-in state that createUser settles depends on the session existing, as
        // UserAndSessionStateTest shows. Cash and bonus are null when the response has no
        // balances.
        userHandler.createUser(
            UserParameters(it.balance, it.userid, it.kycApproved, it.kbaRequired, it.jurisdiction, it.lastLogin,
                it.balances?.cash, it.balances?.bonus)
        )
    }

    /** Runs the main looper's due tasks until [done], while the calls to the stand-in go on. */
    fun until(idleMain: Boolean = true, done: () -> Boolean) {
        // The overall limit is ten seconds. On expiry, check throws with every recorded call,
        // which shows how far the flow got.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; calls: $calls" }
            // With idleMain false, only the condition is polled and main-looper tasks stay queued.
            if (idleMain) shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives calls on IO threads time to progress between checks.
            Thread.sleep(10)
        }
    }
}
