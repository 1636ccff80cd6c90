/*
 * Gson model of geolocation errors: a jurisdiction-switch flag, an optional buffer-zone flag, an
 * optional error type and optional troubleshooter entries.
 */
package app.geo

import com.google.gson.annotations.SerializedName

data class GeoErrors(
    @SerializedName("jurisdictionSwitch")
    val jurisdictionSwitch : Boolean,
    @SerializedName("bufferZone")
    val bufferZone : Boolean?,
    @SerializedName("errorType")
    val errorType : String?,
    @SerializedName("troubleshooter")
    val troubleshooter : List<TroubleShooter>?
)
