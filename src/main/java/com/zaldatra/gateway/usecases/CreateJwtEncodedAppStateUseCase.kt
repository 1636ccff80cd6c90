/*
 * Produces a compact JWT from AppStateSigner's app state and secret, using the signer's base64
 * coder for each segment and HMAC-SHA256 for the signature.
 */
package com.zaldatra.gateway.usecases

import com.google.gson.Gson
import signer.AppStateSigner
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class CreateJwtEncodedAppStateUseCase(private val appStateSigner: AppStateSigner) {

    // Builds an HS256 JWT whose payload is the JSON-serialized app state
    fun createAppStateJwt(): String? {
        val appStateJson = Gson().toJson(appStateSigner.appState)
        val base64Coder = appStateSigner.base64Coder
        val encodedHeader = base64Coder.encode(JWT_HEADER.toByteArray())
        val encodedPayload = base64Coder.encode(appStateJson.toByteArray()).toBase64Url()
        // The MAC input is the encoded header, a dot, then the url-safe payload, which matches the
        // first two segments of the returned token.
        val signingInput = base64Coder.encode(JWT_HEADER.toByteArray()) + "." + encodedPayload
        val mac = Mac.getInstance("HmacSHA256")
        // The HMAC key is the UTF-8 bytes of the signer's secret.
        mac.init(SecretKeySpec(appStateSigner.secret.toByteArray(), "HmacSHA256"))
        val signature = mac.doFinal(signingInput.toByteArray())
        return encodedHeader + "." + encodedPayload + "." + base64Coder.encode(signature).toBase64Url()
    }

    private companion object {
        const val JWT_HEADER = """{"alg":"HS256","typ":"JWT"}"""

        // JWT parts are base64url without padding
        fun String.toBase64Url(): String = trimEnd('=').replace('+', '-').replace('/', '_')
    }
}
