/*
 * Application entry point whose onCreate, once Hilt has injected the fields, sets up process
 * lifecycle observation, Firebase, Braze, AppsFlyer and VelveTec in that fixed order. AppsFlyer
 * deep link results flow through registerAppsFlyerForDeeplinks into DeeplinkHandler, which gets an
 * optional promo code and then a deep link string. The outcome of the launch request only reaches
 * the log.
 */
package com.zaldatra.presentation.core

import android.app.Application
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkResult
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.support.BrazeLogger
import com.velvetec.client.VelveTecClient
import com.google.firebase.FirebaseApp
import com.zaldatra.domain.core.DataStoreManager
import com.zaldatra.domain.core.isNotNullOrEmptyTrimmed
import com.zaldatra.domain.model.AppsFlyer
import com.zaldatra.network.core.Environment
import com.zaldatra.presentation.core.deeplinks.DeeplinkHandler
import com.zaldatra.presentation.core.usecases.ProcessLifecycleListener
import com.zaldatra.presentation.useCases.UpdateBrazeUserIdBasedOnAuthChangesUseCase
import app.config.AppsFlyerKey
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import repository.EnvironmentRepository

@HiltAndroidApp
class WHGApplication : Hilt_WHGApplication() {
    @Inject lateinit var appsFlyerKey: AppsFlyerKey
    @Inject lateinit var environment: Environment
    @Inject lateinit var environmentRepository: EnvironmentRepository
    @Inject lateinit var appsFlyer: AppsFlyer
    @Inject lateinit var processLifecycleListener: ProcessLifecycleListener
    @Inject lateinit var updateBrazeUserIdBasedOnAuthChangesUseCase: UpdateBrazeUserIdBasedOnAuthChangesUseCase
    @Inject lateinit var dataStoreManager: DataStoreManager
    @Inject lateinit var deeplinkHandler: DeeplinkHandler

    override fun onCreate() {
        // Must stay first: the generated Hilt base class injects the lateinit fields during
        // super.onCreate, so every init call below depends on it.
        super.onCreate()
        initProcessLifecycleListener()
        initFirebase()
        initBraze()
        initAppsFlyer()
        initVelveTec()
    }

    /**
     * Success and failure are only logged; a failed launch changes no state and is not retried
     * here.
     */
    private val appsFlyerRequestListener: AppsFlyerRequestListener =
        object : AppsFlyerRequestListener {
            override fun onSuccess() {
                Log.d("AppsFlyer", "Launch sent successfully")
            }

            override fun onError(errorCode: Int, errorDesc: String) {
                Log.d("AppsFlyer",
                    "Launch failed to be sent:\n" +
                            "Error code: " + errorCode + "\n"
                            + "Error description: " + errorDesc
                )
            }
        }

    private fun checkAndSetAppsFlyerPromoCode(result: DeepLinkResult) {
        // When the link carries no afSub1 value, setAppsFlyerPromoCode is not called at all.
        result.deepLink.afSub1?.let { promoCode ->
            deeplinkHandler.setAppsFlyerPromoCode(promoCode)
        }
    }

    private fun registerAppsFlyerForDeeplinks(appsFlyerLib: AppsFlyerLib) {
        appsFlyerLib.subscribeForDeepLink { result ->
            if (result.status == DeepLinkResult.Status.FOUND) {
                // The promo code is handed over before the deep link is set.
                checkAndSetAppsFlyerPromoCode(result)
                if (result.deepLink.deepLinkValue.isNotNullOrEmptyTrimmed()) {
                    deeplinkHandler.setDeeplink(result.deepLink.deepLinkValue)
                } else {
                    // Fall back to the "link" parameter when no deep link value is set
                    deeplinkHandler.setDeeplink(result.deepLink.getStringValue("link"))
                }
            }
        }
    }

    private fun initProcessLifecycleListener() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleListener)
    }

    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
    }

    private fun initBraze() {
        BrazeLogger.logLevel = -1

        // Register Braze's Activity lifecycle callbacks
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())

        updateBrazeUserIdBasedOnAuthChangesUseCase.syncBrazeUserId()
    }

    private fun initAppsFlyer() {
        // Passing null registers no conversion data listener, so deep link data reaches this class
        // only through the subscription below.
        val appsFlyerLib = appsFlyer.instance.init(
            appsFlyerKey.value, null, this
        )

        // The subscription is made before start is called, so the handler is already in place when
        // the launch is sent.
        registerAppsFlyerForDeeplinks(appsFlyerLib)

        appsFlyerLib.start(this, appsFlyerKey.value, appsFlyerRequestListener)
    }

    private fun initVelveTec() {
        VelveTecClient.init(this)
    }
}
