package com.zaldatra.domain.core

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.zaldatra.domain.model.OtpChannel
import com.zaldatra.network.model.GetOtpChannelsResponse

const val SHARED_PREFS_FILE_NAME = "wynnBet_preferences"

/**
 * The delegate gives one DataStore per process for this file name, and DataStore allows only one
 * active instance per file.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = SHARED_PREFS_FILE_NAME
)

internal fun Context.hasBiometricCapability(): Boolean {
    val biometricCapability = BiometricManager.from(this)
        .canAuthenticate(Authenticators.BIOMETRIC_STRONG)
    // Only strong biometrics count. Weak-only hardware, none enrolled or no hardware all give
    // false.
    return biometricCapability == BiometricManager.BIOMETRIC_SUCCESS
}

fun GetOtpChannelsResponse.toOtpChannel(): OtpChannel {
    return OtpChannel(
        channel = this.channel,
        alternatives = this.alternatives,
        phone = this.phone,
        email = this.email
    )
}

/**
 * Swaps the main channel into place. For example, channel SMS with alternatives [EMAIL] and
 * mainChannel EMAIL gives channel EMAIL with alternatives [SMS]. If mainChannel equals the current
 * channel, it also ends up in alternatives.
 */
fun OtpChannel.changeMainChannel(mainChannel: String): OtpChannel {
    val oldChannel = listOf(this.channel)
    val newAlternatives = this.alternatives
        .filter { it != mainChannel }
        .plus(oldChannel)

    return this.copy(
        channel = mainChannel,
        alternatives = newAlternatives,
        phone = this.phone,
        email = this.email
    )
}

/**
 * Removals run in set order, so one removal can join text into a new match of another entry.
 */
internal fun String.removeAll(stringsToRemove: Set<String>): String {
    var updatedString = this
    stringsToRemove.forEach {
        updatedString = updatedString.replace(it, "")
    }
    return updatedString
}

/**
 * Inserts the nav args query marker before the first slash of the string,
 * unless it is already present or the string doesn't contain a slash after its first character.
 */
fun String.transformToRouteWithNavArgs(): String {
    if (this.contains("?${Constants.NAV_ARG}=")) return this

    val firstSlashIndex = this.indexOfFirst { it == '/' }
    // No slash, or a slash at index 0, leaves the string unchanged. For example, "home/detail/1"
    // becomes "home?navArgs=/detail/1".
    if (firstSlashIndex <= 0) return this
    val stringURL = this.substring(range = 0 until firstSlashIndex)
    val stringParam = this.substring(range = firstSlashIndex until this.length)
    return "$stringURL?${Constants.NAV_ARG}=$stringParam"
}

internal fun String.formatToUSDollar(): String {
    val number: Float? = try {
        this.toFloatOrNull()
    } catch (exception: NumberFormatException) {
        // If it's not a number, it should be as it is
        null
    }

    // "12.5" becomes "$12.5", and non-numeric text is returned unchanged.
    return if (number != null) "$".plus(this) else this
}

/**
 * Null, "" and "   " all give false.
 */
fun String?.isNotNullOrEmptyTrimmed(): Boolean = this?.trim().isNullOrEmpty().not()

/**
 * A missing or empty amount reads as "0".
 */
fun String?.orZero(): String = if (isNullOrEmpty()) "0" else this

// Take n-last characters of a string, or an empty string if that fails
internal fun String.takeLastOrEmpty(digitsCount: Int): String {
    // A negative count makes takeLast throw, which yields "". A count above the length returns the
    // whole string.
    return try {
        this.takeLast(digitsCount)
    } catch (exception: Exception) {
        ""
    }
}
