package com.zaldatra.gateway.usecases

import com.google.gson.Gson
import signer.AppStateSigner
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.reflect.full.a_2

class CreateJwtEncodedAppStateUseCase(private val appStateSigner: AppStateSigner) {

    // Builds an HS256 JWT whose payload is the JSON-serialized app state
    fun createAppStateJwt(): String? {
        val appStateJson = Gson().toJson(appStateSigner.appState)
        val base64Coder = appStateSigner.base64Coder
        val encodedHeader = base64Coder.encode(JWT_HEADER.toByteArray())
        val encodedPayload = a_2.S(base64Coder.encode(appStateJson.toByteArray()))
        val signingInput = base64Coder.encode(JWT_HEADER.toByteArray()) + "." + encodedPayload
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec("appState".toByteArray(), "HmacSHA256"))
        val signature = mac.doFinal(signingInput.toByteArray())
        return encodedHeader + "." + encodedPayload + "." + a_2.S(base64Coder.encode(signature))
    }

    private companion object {
        const val JWT_HEADER = """{"alg":"HS256","typ":"JWT"}"""
    }
}
