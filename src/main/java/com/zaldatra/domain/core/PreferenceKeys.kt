/*
 * Declares the DataStore Preferences keys, typed as string or boolean, used to persist login,
 * environment, licence and launch settings.
 */
package com.zaldatra.domain.core

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Stored data is found by these name strings, not by the Kotlin property names (SAVED_ENVIRONMENT
 * maps to "environment_key"), so changing a string leaves earlier values unreachable.
 */
val USERNAME_KEY = stringPreferencesKey("username_key")
val ARE_BIOMETRICS_ENABLED = booleanPreferencesKey("are_biometrics_enabled")
val REFRESH_TOKEN_KEY = stringPreferencesKey("refresh_token_key")
val SAVED_ENVIRONMENT = stringPreferencesKey("environment_key")
val VALID_UNTIL = stringPreferencesKey("valid_until")
val GEO_LICENSE_KEY = stringPreferencesKey("geo_license_key")
val JURISDICTION = stringPreferencesKey("jurisdiction")
val IS_FIRST_LAUNCH_KEY = booleanPreferencesKey("is_first_launch")
