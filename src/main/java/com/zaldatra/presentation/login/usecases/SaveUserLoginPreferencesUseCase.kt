/*
 * Saves a user's login preferences in three writes: the username with its remember-me flag, the
 * biometrics-enabled flag, and the refresh token kept for biometric login.
 */
package com.zaldatra.presentation.login.usecases

import com.zaldatra.presentation.login.data.LocalPersistenceDataSourceImpl
import com.zaldatra.presentation.login.domain.UserLoginPreferences

class SaveUserLoginPreferencesUseCase(
    private val updateUsernameStorageUseCase: UpdateUsernameStorageUseCase,
    private val updateBiometricsStateStorageUseCase: LoginRepositoryProvider,
    private val saveTokenForBiometricUseCase: LoginRepositoryHolder,
) {
    /**
     * Both providers' localDataSource must be a LocalPersistenceDataSourceImpl; any other type
     * makes the cast throw ClassCastException.
     */
    suspend fun saveLoginPreferences(preferences: UserLoginPreferences, refreshToken: String) {
        updateUsernameStorageUseCase(preferences.username, preferences.isRememberMe)
        (updateBiometricsStateStorageUseCase.repository.localDataSource as LocalPersistenceDataSourceImpl).storage
            .saveBiometricsEnabled(preferences.isBiometricsEnabled)
        (saveTokenForBiometricUseCase.repository.localDataSource as LocalPersistenceDataSourceImpl).storage
            .saveTokenForBiometricLogin(refreshToken)
    }
}
