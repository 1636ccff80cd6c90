/*
 * Persists three boolean flags in a Preferences DataStore and reads them back as a single settings
 * stream. Each save method writes one key in its own edit transaction. settings() maps every
 * snapshot into an EasterEggSettings and fills absent keys with defaults. Both paths share the
 * companion keys, so renaming a key string drops values saved earlier.
 */
package com.zaldatra.presentation.easterEgg.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import settings.EasterEggSettings

class EasterEggDataStore(private val dataStore: DataStore<Preferences>) {
    /**
     * Suspends until the edit is committed, after which collectors of settings() receive the new
     * value.
     */
    suspend fun saveCasinoSetting(isEnabled: Boolean) {
        dataStore.edit { preferences -> preferences[casinoVerticalKey] = isEnabled }
    }

    suspend fun saveShouldOverrideOtherSettings(shouldOverride: Boolean) {
        dataStore.edit { preferences -> preferences[overrideOthersKey] = shouldOverride }
    }

    suspend fun saveSportsSetting(isEnabled: Boolean) {
        dataStore.edit { preferences -> preferences[sportsVerticalKey] = isEnabled }
    }

    // Casino and sports default to enabled, overriding defaults to off.
    fun settings(): Flow<EasterEggSettings> {
        // The flow emits again when the stored preferences change, so each save produces a fresh
        // EasterEggSettings.
        return dataStore.data.map { preferences ->
            EasterEggSettings(
                casino = preferences[casinoVerticalKey] ?: true,
                sports = preferences[sportsVerticalKey] ?: true,
                shouldOverrideOtherSettings = preferences[overrideOthersKey] ?: false
            )
        }
    }

    companion object {
        val casinoVerticalKey = booleanPreferencesKey("easter_egg_casino_vertical")
        val sportsVerticalKey = booleanPreferencesKey("easter_egg_sports_vertical")
        val overrideOthersKey = booleanPreferencesKey("easter_egg_override_others")
    }
}
