/*
 * Reads and writes app settings in a Preferences DataStore: the biometric and first-launch flags,
 * the username, an encoded refresh token, the saved environment name, and a geo license key with
 * its validity date and jurisdiction. Each suspend getter takes one snapshot of dataStore.data
 * with first() and then stops observing. Each setter makes a single edit. saveEnvironment and
 * saveLicense both write VALID_UNTIL: switching environment blanks it until a new license is
 * saved.
 */
package com.zaldatra.domain.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.config.EnvironmentName
import com.zaldatra.network.model.GeoKeyResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import javax.inject.Singleton

@Singleton
class DataStoreManager(
    private val dataStore: DataStore<Preferences>,
    private val defaultEnvironment: EnvironmentName,
) {
    // Get a value
    suspend fun areBiometricsEnabled(): Boolean? = dataStore.data
        .map { preferences ->
            preferences[ARE_BIOMETRICS_ENABLED]
        }.first()

    /**
     * Missing entries become empty strings, so callers get a pair of empty strings rather than
     * null before any license is stored; first is the validity date, second is the key.
     */
    suspend fun geoKeyData(): Pair<String, String> = dataStore.data
        .map { preferences ->
            val validUntil = preferences[VALID_UNTIL] ?: ""
            val geoKey = preferences[GEO_LICENSE_KEY] ?: ""
            Pair(validUntil, geoKey)
        }.first()

    suspend fun getGeoKeyJurisdiction(): String? = dataStore.data
        .map { preferences ->
            preferences[JURISDICTION]
        }.first()

    /**
     * Falls back to the injected default environment's name when nothing is saved, so the result
     * is never null.
     */
    suspend fun getSavedEnvironment(): String = dataStore.data
        .map { preferences ->
            preferences[SAVED_ENVIRONMENT] ?: defaultEnvironment.environmentName
        }.first()

    /**
     * Blocks the calling thread until the DataStore read finishes, for callers that cannot
     * suspend.
     */
    fun getSavedEnvironmentBlocking(): String = runBlocking {
        getSavedEnvironment()
    }

    /**
     * Decodes the value written by saveTokenForBiometricLogin, reversing its encoding step.
     */
    suspend fun getStoredRefreshToken(): String = dataStore.data
        .map { preferences ->
            val refreshToken = preferences[REFRESH_TOKEN_KEY] ?: ""
            // Decode refresh token
            AndroidBase64Coder.decode(refreshToken)
        }.first()

    /**
     * Null means the flag was never saved, which callers can tell apart from an explicit false.
     */
    suspend fun isFirstLaunch(): Boolean? = dataStore.data
        .map { preferences ->
            preferences[IS_FIRST_LAUNCH_KEY]
        }.first()

    suspend fun removeUsername() {
        dataStore.edit { preferences ->
            preferences.remove(USERNAME_KEY)
        }
    }

    suspend fun saveBiometricsEnabled(areBiometricsEnabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[ARE_BIOMETRICS_ENABLED] = areBiometricsEnabled
        }
    }

    suspend fun saveEnvironment(environmentName: String) {
        dataStore.edit { preferences ->
            preferences[SAVED_ENVIRONMENT] = environmentName
            // Blanking the validity date in the same edit leaves the previous environment's
            // license without a date, so geoKeyData reports an empty validity until saveLicense
            // runs again.
            preferences[VALID_UNTIL] = ""
        }
    }

    suspend fun saveIsFirstAppLaunch(isFirstLaunch: Boolean) {
        dataStore.edit { preferences ->
            preferences[IS_FIRST_LAUNCH_KEY] = isFirstLaunch
        }
    }

    suspend fun saveLicense(geoKeyResponse: GeoKeyResponse, jurisdiction: String) {
        // Key, validity date and jurisdiction are written in one edit, so a reader never sees a
        // key paired with another license's date.
        dataStore.edit { preferences ->
            preferences[GEO_LICENSE_KEY] = geoKeyResponse.key
            preferences[VALID_UNTIL] = geoKeyResponse.validUntil
            preferences[JURISDICTION] = jurisdiction
        }
    }

    // Function to save refresh token
    suspend fun saveTokenForBiometricLogin(refreshToken: String) {
        // Encode token
        val encodedRefreshToken = AndroidBase64Coder.encode(refreshToken.toByteArray())
        dataStore.edit { preferences ->
            preferences[REFRESH_TOKEN_KEY] = encodedRefreshToken
        }
    }

    suspend fun saveUsername(username: String) {
        dataStore.edit { preferences ->
            preferences[USERNAME_KEY] = username
        }
    }

    /**
     * Returns null when no username was saved or after removeUsername.
     */
    suspend fun username(): String? = dataStore.data
        .map { preferences ->
            preferences[USERNAME_KEY]
        }.first()
}
