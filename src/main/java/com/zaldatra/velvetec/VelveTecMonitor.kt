/*
 * Connects the app to the VelveTec geolocation SDK and turns its callbacks into app state and
 * troubleshooter events. initGeoLocation builds the SDK client on the UI dispatcher and registers
 * geoEventListener and changeIpListener. Those callbacks move the work onto ioScope or uiScope and
 * pass it to helper blocks, which receive this monitor and use its internal members. Failures from
 * the SDK, the backend or ApiErrorHandler mostly set GeoLocationState.NotGeoLocated and emit
 * TroubleshooterState.Unavailable on troubleshooterEvents. retryCount and geoCheckJob are shared
 * across these paths: IP success and jurisdiction changes cancel the pending check, and the
 * auth/validate retries spend one unit of retryCount per call.
 */
package com.zaldatra.velvetec

import android.content.Context
import android.util.Log
import com.velvetec.client.Error
import com.velvetec.client.VelveTecClient
import com.velvetec.client.VelveTecClientException
import com.velvetec.client.VelveTecClientIpChangeListener
import com.velvetec.client.VelveTecClientListener
import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.domain.core.DataStoreManager
import com.zaldatra.domain.core.DateCalculationHelper
import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.domain.data.AuthValidateRepository
import com.zaldatra.domain.usecases.GeoLocationState
import com.zaldatra.domain.usecases.GetRealityCheckIntervalUseCase
import com.zaldatra.domain.usecases.GetRegulatoryInfoPerJurisdictionUseCase
import com.zaldatra.domain.usecases.RequestAuthValidateUseCase
import com.zaldatra.domain.usecases.UpdateGeoStateUseCase
import com.zaldatra.domain.usecases.UserHandlerHolder
import com.zaldatra.velvetec.data.VelveTecRepository
import com.zaldatra.network.core.ApiErrorHandler
import com.zaldatra.network.core.FailureType
import com.zaldatra.network.core.GeoError
import com.zaldatra.network.model.GeoKeyResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Singleton

/**
 * It initializes all the events around geo location that we need in app.
 */
@Singleton
class VelveTecMonitor(
    internal val userHandler: UserHandler,
    internal val sessionHandler: SessionHandler,
    internal val dataStoreManager: DataStoreManager,
    internal val velveTecRepository: VelveTecRepository,
    internal val authValidateRepository: AuthValidateRepository,
    internal val dateCalculationHelper: DateCalculationHelper,
    private val locationHandler: LocationHandler,
    internal val getRegulatoryInfoPerJurisdictionUseCase: GetRegulatoryInfoPerJurisdictionUseCase,
    internal val requestAuthValidateUseCase: RequestAuthValidateUseCase,
    internal val getRealityCheckIntervalUseCase: GetRealityCheckIntervalUseCase,
    internal val userHandlerHolder: UserHandlerHolder,
    internal val updateGeoStateUseCase: UpdateGeoStateUseCase,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val context: Context,
) : ApiErrorHandler {

    /**
     * Stays null until initGeoLocation sets it and goes back to null in stopGeo, so every use goes
     * through ?.
     */
    internal var velveTecClient: VelveTecClient? = null

    /**
     * Cancelled by onMyIpSuccess and onJurisdictionChange before they start new work.
     */
    var geoCheckJob: Job? = null


    /**
     * These are vars because initialize replaces both scopes with new ones.
     */
    internal var uiScope = CoroutineScope(appCoroutineDispatchers.ui)
    internal var ioScope = CoroutineScope(appCoroutineDispatchers.io)

    /**
     * The delayed check is scheduled only when location permission is granted; otherwise
     * Unavailable is emitted.
     */
    internal fun triggerDelayedGeoCheck(timePeriod: Long) {
        checkLocationAndHandleGeoAction { delayedGeoCheck(timePeriod) }
    }

    /**
     * [Troubleshooter]
     */
    sealed interface TroubleshooterState {
        /**
         * The three states a collector can receive; only the error variant carries a list of
         * GeoError.
         */
        object Unavailable : TroubleshooterState
        object Cleared : TroubleshooterState
        data class TroubleshooterGeoError(val errors: List<GeoError>) : TroubleshooterState
    }

    /**
     * No replay, so a state emitted while nobody collects troubleshooterEventsFlow is dropped; the
     * buffer of one lets tryEmit hand a state to collectors.
     */
    internal val troubleshooterEvents = MutableSharedFlow<TroubleshooterState>(extraBufferCapacity = 1)
    /**
     * Gives collectors a read-only view, so only this monitor can emit.
     */
    val troubleshooterEventsFlow: SharedFlow<TroubleshooterState> =
        troubleshooterEvents.asSharedFlow()

    /**
     * Each geo package the SDK delivers is posted to the backend on ioScope, off the SDK callback
     * thread.
     */
    private val geoEventListener = object : VelveTecClientListener {
        override fun onGeolocationAvailable(geoPackage: String) {
            Log.d("VelveTec", "Geo received from SDK")
            ioScope.launch {
                postGeoPackageToAPI(geoPackage)
            }
        }

        override fun onGeolocationFailed(
            error: Error,
            message: String,
        ) {
            // The state is set before the branch, so both the expired-license path and the other
            // error paths report NotGeoLocated.
            updateGeoStateUseCase.updateGeoLocationState(GeoLocationState.NotGeoLocated)
            // An expired license takes the same path as an SDK exception with code 608 in
            // handleSdkException.
            if (error == Error.LICENSE_EXPIRED)
            {
                Log.e("VelveTec", "608 Geo error from SDK 2 " + error)
                Log.e("VelveTec", "Handle invalidated license key")

                ioScope.launch {
                    handleInvalidatedLicenseKey()
                }
            } else {
                Log.d("VelveTec", "Geo error from SDK " + error)
                uiScope.launch {
                    onGeolocationFailedAsync()
                }
            }
        }
    }

    private val changeIpListener = object : VelveTecClientIpChangeListener {
        override fun onMyIpFailure(errorCode: Int, thePublicIpString: String, retryInMillis: Long) {
            Log.d("VelveTec", "onMyIpFailure from SDK $thePublicIpString")
            // Only errorCode 702 is acted on: the IP service stops, Unavailable is emitted and the
            // state becomes NotGeoLocated. Any other code is only logged.
            if (errorCode == 702) {
                velveTecClient?.stopMyIpService()
                uiScope.launch {
                        onMyIpFailureAsync()
                    }
                updateGeoStateUseCase.updateGeoLocationState(GeoLocationState.NotGeoLocated)

            }
        }


        // A new IP drops the pending geo check and restores the full retry budget before
        // onIpChanged runs on ioScope.
        override fun onMyIpSuccess(theCurrentIpAddress: String) {
            Log.e("VelveTec", "IP success callback from GEO SDK ")

            geoCheckJob?.cancel()
            retryCount = 10

            Log.d("VelveTec", " STOP old geo check")

            ioScope.launch {
                onIpChanged()
            }
        }
    }

    /**
     * [Geolocation handling]
     */
    internal var geoPackRequired = true
    /**
     * Budget for auth/validate calls in onJurisdictionChange. It is reset to 10 here, in
     * initGeoLocation and in onMyIpSuccess.
     */
    internal var retryCount = 10

    /**
     * When permission is granted, action runs at once on the caller's thread. When it is not,
     * action is dropped and only Unavailable is emitted on uiScope.
     */
    internal fun checkLocationAndHandleGeoAction(action: () -> Unit) {
        Log.d("VelveTec", "Location " + locationHandler.isLocationGranted())
        if (locationHandler.isLocationGranted()) {
            action()
        } else {
            uiScope.launch {
                troubleshooterEvents.emit(TroubleshooterState.Unavailable)
            }
        }
    }

    internal suspend fun getNewGeoLocationKey() {
        val jurisdiction = userHandler.getJurisdiction()
        // A failure raises the troubleshooter; a new key is stored and starts the SDK.
        velveTecRepository.getVelveTecKey(jurisdiction).eitherInContext(
            GetNewGeoLocationKeyFailureHandler(this),
            {
                storeGeoKeyAndInit(this, it)
            }
        )
    }

    /**
     * This will trigger SDK
     */
    internal suspend fun initGeoLocation(
        license: String,
        userId: String,
        currentSessionId: String,
    ) {
        // Each new SDK start gets a fresh auth/validate retry budget.
        retryCount = 10

        // All client setup runs on the UI dispatcher. A VelveTecClientException from getInstance
        // or from any setter is caught here, and its handling also runs on that dispatcher.
        withContext(appCoroutineDispatchers.ui) {
            Log.d("VelveTec", "GEO CREATE SDK instance and start first check")
            try {
                velveTecClient = VelveTecClient.getInstance(context)
                velveTecClient?.apply {
                    // Answers false to every device config event.
                    setDeviceConfigEventListener { _ ->
                        false
                    }
                    setUserId(userId)
                    setEventListener(geoEventListener)
                    setLicense(license)
                    setUserSessionID(currentSessionId)
                    setGeolocationReason("Gaming Session")
                    // Called after setEventListener, so the listener is already registered when
                    // the first geo request is made. The IP service starts afterwards.
                    requestGeoFromSdkIfSessionActive()

                    startMyIpService(changeIpListener)
                }

            } catch (e: VelveTecClientException) {
               // The exception is handled only with location permission. Without it, Unavailable
               // is emitted and the state is not set to NotGeoLocated.
               checkLocationAndHandleGeoAction { handleSdkException(e) }

            }
        }
    }

    /**
     * [Abstract activity methods]
     */
    fun initialize() {
        // Each call makes new scopes and starts another collector of userFlow on the new ioScope.
        // Scopes created earlier are not cancelled here.
        Log.e("VelveTec", "INIT geolocation services")


        ioScope = CoroutineScope(appCoroutineDispatchers.io)
        uiScope = CoroutineScope(appCoroutineDispatchers.ui)

        ioScope.launch {
            userHandler.userFlow.collect { user ->
                onUserChanged(user)
            }
        }


    }

    /**
     * Cancels any pending geo check, then spends one unit of retryCount on an auth/validate call.
     */
    fun onJurisdictionChange() {
        geoCheckJob?.cancel()

        Log.d("VelveTec", " STOP old geo check")
        ioScope.launch {
            Log.e(
                "VelveTec",
                "POST  Jurisdiction Auth/Validate API call to Backend $retryCount"
            )
            // For example, after a reset to 10, ten calls reach the backend and the eleventh
            // returns here without a request until something resets the count.
            if (retryCount == 0) return@launch

            retryCount -= 1

            val sessionId = sessionHandler.getSessionId()
            // A missing session id is sent as an empty string.
            authValidateRepository.executeAuthValidate(sessionId ?: "").eitherInContext(
                AuthValidateFailureLogger,
                {
                    OnJurisdictionChangeHandler(this@VelveTecMonitor)(it)
                }
            )
        }
    }

    /**
     * The client is stopped and cleared on the UI dispatcher, the same dispatcher initGeoLocation
     * uses to create it.
     */
    fun stopGeo() {
        uiScope.launch {
            velveTecClient?.stopMyIpService()
            // Once null, later callbacks that use velveTecClient?. do nothing.
            velveTecClient = null
        }
    }

    override fun handleFailure(failure: FailureType) {
        super.handleFailure(failure)
    }

    /**
     * Feature failures and server failures are handled the same way: the state becomes
     * NotGeoLocated and Unavailable is emitted.
     */
    override fun handleFeatureFailure(failure: FailureType.FeatureFailure) {
        Log.d("VelveTec", "Geo feature error $failure")
        updateGeoStateUseCase.updateGeoLocationState(GeoLocationState.NotGeoLocated)
        uiScope.launch {
            troubleshooterEvents.emit(TroubleshooterState.Unavailable)
        }
    }


    override fun handleVelveTecErrors(failure: FailureType.VelveTecError) {
        Log.d("VelveTec", "Geo error $failure ")
        uiScope.launch {
            // Runs in this launch on the UI dispatcher.
            handleVelveTecError(this@VelveTecMonitor, failure)
        }
    }

    override fun handleServerFailure(failure: FailureType.ServerFailure) {
        Log.d("VelveTec", "Geo  server error $failure")
        updateGeoStateUseCase.updateGeoLocationState(GeoLocationState.NotGeoLocated)
        uiScope.launch {
            troubleshooterEvents.emit(TroubleshooterState.Unavailable)
        }
    }

    internal fun handleSdkException(e: VelveTecClientException) {
        updateGeoStateUseCase.updateGeoLocationState(GeoLocationState.NotGeoLocated)
        // Code 608 leads to license-key recovery on ioScope. Any other code emits Unavailable with
        // tryEmit, which does not suspend, so it works from this non-suspending method.
        if (e.code.code == 608) {
            Log.e("VelveTec", "608 Geo error from SDK $e")
            Log.e("VelveTec", "Handle invalidated license key")

            ioScope.launch {
                handleInvalidatedLicenseKey()
            }
        } else {
            Log.e("VelveTec", "Geo error from SDK 1 " + e)
            troubleshooterEvents.tryEmit(
                TroubleshooterState.Unavailable
            )
        }
    }

    /**
     * Called from inside the client setup in initGeoLocation, and also by other code that holds
     * this monitor.
     */
    internal fun requestGeoFromSdkIfSessionActive() {
        Log.e("VelveTec", "GET geo pack FROM SDK $geoPackRequired")
        // Only an existing but empty session id skips the request
        if (geoPackRequired && sessionHandler.getSessionId()?.isEmpty() != true) {
            // Even with an active session, the SDK request is made only when location permission
            // is granted.
            checkLocationAndHandleGeoAction { requestGeoFromSdk() }
        }
    }

    /**
     * These one-line members hand the work to separate helpers and pass them this monitor. The
     * helpers read its internal fields.
     */
    private fun delayedGeoCheck(timePeriod: Long) = TriggerDelayedGeoCheckBlock(timePeriod, this)()

    private suspend fun postGeoPackageToAPI(geoPackage: String?) = PostGeoPackageBlock(this, geoPackage)()

    private suspend fun onGeolocationFailedAsync() = emitUnavailableOnGeolocationFailed(this)

    private suspend fun onMyIpFailureAsync() = emitUnavailableOnMyIpFailure(this)

    private fun requestGeoFromSdk() = RequestGeoFromSdkBlock(this)()

    /**
     * Returns the failure and success handlers used around license-key recovery. The success
     * handler is a suspend lambda that calls restoreLicenseKey with this monitor.
     */
    internal fun handleInvalidatedLicenseKeyFailure() = RestoreLicenseKeyFailureHandler(this)

    internal fun handleInvalidatedLicenseKeySuccess(): suspend (GeoKeyResponse) -> Unit = { restoreLicenseKey(this, it) }
}
