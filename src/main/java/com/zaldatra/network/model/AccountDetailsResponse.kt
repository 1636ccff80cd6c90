/*
 * Holds the account details returned for a session, which Gson fills from JSON using the keys
 * fixed by the SerializedName annotations. It carries account flags, currency and jurisdiction
 * data, plus an optional nested reality check period.
 */
package com.zaldatra.network.model

import com.google.gson.annotations.SerializedName

/**
 * Several properties differ from their JSON keys, such as cashBetter becoming
 * userHasWageredRealMoney and rcperiodlimit becoming realityCheckPeriod. Renaming a property keeps
 * the wire format, but editing an annotation string changes it.
 */
data class AccountDetailsResponse(

    @SerializedName("userid")
    val userId: Long,

    @SerializedName("username")
    val username: String,

    @SerializedName("globalId")
    val globalId: Int,

    @SerializedName("ageVerified")
    val ageVerified: Boolean,

    @SerializedName("bonusesAvailable")
    val bonusesAvailable: Boolean,

    @SerializedName("twoFA")
    val twoFAEnabled: Boolean,

    @SerializedName("activated")
    val accountActivated: Boolean,

    @SerializedName("cashBetter")
    val userHasWageredRealMoney: Boolean,

    @SerializedName("currentSegment")
    val currentSegment: String?,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("currencyScale")
    val currencyScale: Int,

    @SerializedName("created")
    val created: String,

    @SerializedName("jurisdiction")
    val jurisdiction: String,

    @SerializedName("registration_jurisdiction")
    val registrationJurisdiction: String,

    @SerializedName("excludeFromMarketing")
    val excludeFromMarketing: Boolean,

    @SerializedName("rcperiodlimit")
    val realityCheckPeriod: RealityCheckPeriod? = null
) {

    /**
     * Every field is nullable or has a default, and value and period are kept as strings.
     */
    data class RealityCheckPeriod(

        @SerializedName("remaining")
        val remaining: Long? = null,

        @SerializedName("default")
        val default: Boolean = false,

        @SerializedName("unit")
        val unit: String? = null,

        @SerializedName("value")
        val value: String? = null,

        @SerializedName("period")
        val period: String? = null

    )
}
