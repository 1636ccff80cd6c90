/*
 * Detects the first app launch from a stored flag. On that launch only, it publishes an
 * advertising-id query suffix and raises a state flag for observers.
 */
package com.zaldatra.presentation.useCases

import com.zaldatra.domain.core.DataStoreManager
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Singleton

@Singleton
class FirstLaunchUseCase(
    private val dataStoreManager: DataStoreManager,
    private val advertisingIdUseCase: AdvertisingIdFetcher,
) {

    val firstLaunchFlag = MutableStateFlow(false)
    val advertisingIdSuffix = MutableStateFlow<String?>(null)

    suspend operator fun invoke() {
        val shouldShowOnboarding = isFirstLaunch()
        if (shouldShowOnboarding) {
            val aid = advertisingIdUseCase.getAdvertisingId()
            // The suffix is "?advertisingId=" plus the id when one exists, otherwise empty. It
            // stays null on later launches.
            advertisingIdSuffix.value = if (!aid.isNullOrEmpty()) "?advertisingId=$aid" else ""
            firstLaunchFlag.value = true
        }
    }

    suspend fun isFirstLaunch(): Boolean {
        // A missing stored value counts as a first launch. The flag is then cleared, so a second
        // call returns false, and calling this before invoke leaves invoke doing nothing.
        val isFirstLaunch = dataStoreManager.isFirstLaunch() ?: true
        if (isFirstLaunch) dataStoreManager.saveIsFirstAppLaunch(false)
        return isFirstLaunch
    }
}
