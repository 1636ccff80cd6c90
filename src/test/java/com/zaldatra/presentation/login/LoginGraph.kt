/*
 * Builds the log-in screens' dependency graph by hand on top of an AppGraph, as a test would
 * otherwise get it from Hilt. One LoginRepository and one set of use cases are created and shared
 * by everything below them. A view-model store then holds the screens' view models. Its factory
 * builds each view model from those shared objects, so the view models and any test code that
 * reads `repository` work against the same instances. The login and OTP view models are created as
 * soon as the graph is built. LoginFlowViewModel is created only when first asked for.
 */
package com.zaldatra.presentation.login

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.config.BrandInfo
import com.zaldatra.AppGraph
import com.zaldatra.domain.usecases.GetAndStoreSessionTimeUseCase
import com.zaldatra.presentation.login.data.LocalPersistenceDataSourceImpl
import com.zaldatra.presentation.login.data.LoginRepository
import com.zaldatra.presentation.login.domain.LoginUiStateMapper
import com.zaldatra.presentation.login.features.loginFlow.LoginFlowViewModel
import com.zaldatra.presentation.login.features.otp.OtpStateHolder
import com.zaldatra.presentation.login.features.otp.OtpVerificationViewModel
import com.zaldatra.presentation.login.usecases.BiometricLoginUseCase
import com.zaldatra.presentation.login.usecases.LoginRepositoryHolder
import com.zaldatra.presentation.login.usecases.LoginRepositoryProvider
import com.zaldatra.presentation.login.usecases.LoginUserUseCase
import com.zaldatra.presentation.login.usecases.LoginUserUseCaseHolder
import com.zaldatra.presentation.login.usecases.SaveUserLoginPreferencesUseCase
import com.zaldatra.presentation.login.usecases.UpdateUsernameStorageUseCase
import com.zaldatra.presentation.useCases.AdvertisingIdFetcher
import com.zaldatra.presentation.useCases.UpdateJurisdictionUseCase
import com.zaldatra.presentation.webview.data.RewardsRepository
import com.zaldatra.presentation.webview.usecase.RewardsUseCase
import otp.ResendOtpCodeUseCase
import retrofit2.create

/**
 * The log-in area's classes joined by hand on an [AppGraph], and a view-model store that holds the
 * screens' view models made from them.
 */
class LoginGraph(val graph: AppGraph = AppGraph()) {
    /**
     * Built once from the environment's brand id and passed to both log-in use cases, the
     * jurisdiction update and the OTP resend use case, so they all see the same brand.
     */
    private val brandInfo = BrandInfo(graph.environment.brandId)
    /**
     * Public and single, so tests can reach the very repository the view models use.
     * `graph.platform.create()` is Retrofit's reified `create`, whose service type is inferred
     * from the constructor parameter it is passed to.
     */
    val repository = LoginRepository(LocalPersistenceDataSourceImpl(graph.dataStoreManager), graph.platform.create())
    private val rewards = RewardsUseCase(
        graph.userHandler, graph.sessionHandler, RewardsRepository(graph.platform.create()), graph.environment, graph.dispatchers
    )
    private val sessionTime = GetAndStoreSessionTimeUseCase(graph.authValidateRepository, graph.sessionHandler, graph.dispatchers)
    private val advertisingId = AdvertisingIdFetcher(graph.context)
    private val updateJurisdiction = UpdateJurisdictionUseCase(
        brandInfo, graph.authValidateRepository, graph.regulatoryInfo, graph.userHandler, graph.sessionHandler
    )
    /**
     * Password log-in and biometric log-in below get the same dependency list in the same order.
     * Both share one rewards, session-time, advertising-id and jurisdiction instance.
     */
    private val loginUser = LoginUserUseCase(
        repository, graph.userHandler, graph.sessionHandler, brandInfo, rewards, sessionTime, graph.checkInteractions,
        graph.checkMessages, advertisingId, updateJurisdiction, graph.realityCheckInterval
    )
    private val biometricLogin = BiometricLoginUseCase(
        repository, graph.userHandler, graph.sessionHandler, brandInfo, rewards, sessionTime, graph.checkInteractions,
        graph.checkMessages, advertisingId, updateJurisdiction, graph.realityCheckInterval
    )
    /**
     * The three wrappers all hold the same repository, so saved username and preferences are
     * visible to every other user of `repository`.
     */
    private val savePreferences = SaveUserLoginPreferencesUseCase(
        UpdateUsernameStorageUseCase(repository), LoginRepositoryProvider(repository), LoginRepositoryHolder(repository)
    )

    /**
     * Because the owner also implements HasDefaultViewModelProviderFactory,
     * `ViewModelProvider(owner)` uses the factory below. The store keeps each view model after its
     * first creation, so every initializer runs at most once for this graph.
     */
    val owner: ViewModelStoreOwner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore = ViewModelStore()
        // `viewModelFactory` picks the initializer by the class its lambda returns. Asking for any
        // other view-model class fails instead of falling back to reflection.
        override val defaultViewModelProviderFactory = viewModelFactory {
            initializer { LoginFlowViewModel() }
            initializer {
                // The mapper is made inside the initializer, so it exists only once LoginViewModel
                // is created.
                LoginViewModel(
                    biometricLogin, savePreferences, loginUser, repository,
                    LoginUiStateMapper(repository, graph.userHandler, graph.regulatoryInfo), graph.regulatoryInfo, graph.dispatchers
                )
            }
            initializer {
                // The OTP view model gets the same `loginUser` as LoginViewModel, wrapped in a
                // holder, and a fresh OtpStateHolder of its own.
                OtpVerificationViewModel(
                    ResendOtpCodeUseCase(repository, brandInfo), LoginUserUseCaseHolder(loginUser), savePreferences,
                    OtpStateHolder(), graph.dispatchers
                )
            }
        }
    }.also { owner ->
        // Made now, so the screens' hiltViewModel() finds them in the store rather than asking Hilt.
        listOf(LoginViewModel::class.java, OtpVerificationViewModel::class.java).forEach { ViewModelProvider(owner)[it] }
    }
}
