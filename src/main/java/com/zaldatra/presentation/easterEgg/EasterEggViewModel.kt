/*
 * Builds the easter-egg screen state by combining the mapper's two startup flows with the user,
 * location-permission and stored-settings flows, and flips stored vertical settings. The init
 * block writes the gateway name and biometrics flag into the mapper's flows on the io dispatcher,
 * which makes uiState emit again. Each toggle reads the stored settings once and saves the
 * inverted flag, and the new value then reaches uiState through the settings flow.
 */
package com.zaldatra.presentation.easterEgg

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import buildconfig.BuildConfig
import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.gateway.usecases.AuthorizeWithGatewayUseCase
import com.zaldatra.presentation.easterEgg.data.EasterEggDataStore
import com.zaldatra.presentation.easterEgg.data.EasterEggUiState
import com.zaldatra.presentation.login.data.LocalPersistenceDataSourceImpl
import com.zaldatra.presentation.login.data.LoginRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class EasterEggViewModel(
    private val authenticateGateway: AuthorizeWithGatewayUseCase,
    private val loginRepository: LoginRepository,
    private val uiStateMapper: EasterEggUiStateMapper,
    private val easterEggDataStore: EasterEggDataStore,
    dispatchers: AppCoroutineDispatchers
) : ViewModel() {

    /**
     * combine emits only after all five sources have a value, so EasterEggUiState() shows until
     * then. Eagerly starts collecting when the ViewModel is built, without waiting for a
     * subscriber. The map lambda re-reads biometric availability on every emission.
     */
    val uiState: StateFlow<EasterEggUiState> = BuildConfig.IS_DEV_MENU_ENABLED.let { isDevMenuEnabled: Boolean ->
        combine(
            uiStateMapper.gatewayName,
            uiStateMapper.biometricsEnabled,
            uiStateMapper.userHandler.getUserFlow(),
            uiStateMapper.locationHandler.getLocationPermissionState(),
            uiStateMapper.easterEggDataStore.settings()
        ) { gatewayName, biometricsEnabled, user, locationPermissionState, settings ->
            EasterEggUiStateMapperMapLambda(isDevMenuEnabled, uiStateMapper)(
                gatewayName.orEmpty(), biometricsEnabled ?: false, user, locationPermissionState, settings
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = EasterEggUiState()
    )

    init {
        // If authorize returns null, the gateway name is set to "", the same as its initial value.
        viewModelScope.launch(dispatchers.io) {
            uiStateMapper.gatewayName.value = authenticateGateway.authorize() ?: ""
            // Runs only after authorize returns, because both steps run one after the other in the
            // same coroutine.
            uiStateMapper.biometricsEnabled.value =
                (loginRepository.localDataSource as LocalPersistenceDataSourceImpl).dataStoreManager.areBiometricsEnabled()
                    ?: false
        }
    }

    /**
     * Launched on viewModelScope with no dispatcher given, so the read and save are cancelled if
     * the ViewModel is cleared.
     */
    fun onToggleCasinoVertical() {
        viewModelScope.launch {
            // first() takes one snapshot of the stored settings and then stops collecting. For
            // example, a stored isCasinoEnabled of false leads to saving true.
            easterEggDataStore.settings().first().also { storedSettings ->
                easterEggDataStore.saveCasinoSetting(!storedSettings.isCasinoEnabled)
            }
        }
    }

    fun onToggleSportsVertical() {
        viewModelScope.launch {
            // Same read-then-save as the casino toggle, applied to the sports flag.
            easterEggDataStore.settings().first().also { storedSettings ->
                easterEggDataStore.saveSportsSetting(!storedSettings.isSportsEnabled)
            }
        }
    }

    fun onToggleVerticalSettingsEnabled() {
        viewModelScope.launch {
            // Inverts the stored areVerticalSettingsEnabled and saves it through
            // saveShouldOverrideOtherSettings.
            easterEggDataStore.settings().first().also { storedSettings ->
                easterEggDataStore.saveShouldOverrideOtherSettings(!storedSettings.areVerticalSettingsEnabled)
            }
        }
    }
}
