package app.geo

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves absent keys null.
 */
data class TroubleShooter(
    @SerializedName("rule")
    val rule: String?,
    @SerializedName("showRetry")
    val showRetry: Boolean?,
    @SerializedName("text")
    val text: String?
)
