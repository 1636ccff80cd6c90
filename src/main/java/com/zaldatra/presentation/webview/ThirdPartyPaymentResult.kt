/*
 * Models a JSON payment result for Gson, mapping the keys "call" and "value". The nested value
 * carries status and amount as non-null strings, and paymentId, message and provider as nullable
 * strings.
 */
package com.zaldatra.presentation.webview

import com.google.gson.annotations.SerializedName

data class ThirdPartyPaymentResult(
    @SerializedName("call")
    val call: String,
    @SerializedName("value")
    val value: PaymentResultValue
) {
    /**
     * Builds its string under the fixed label "PaymentResultThirdParty".
     */
    override fun toString(): String = "PaymentResultThirdParty(call=" + call + ", value=" + value + ")"

    data class PaymentResultValue(
        @SerializedName("status")
        val status: String,
        @SerializedName("paymentId")
        val paymentId: String?,
        @SerializedName("amount")
        val amount: String,
        @SerializedName("message")
        val message: String?,
        @SerializedName("provider")
        val provider: String?
    )
}
