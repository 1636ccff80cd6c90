package com.zaldatra.domain.core

import android.util.Base64

object AndroidBase64Coder {
    /**
     * Uses standard Android Base64 decoding.
     */
    fun decode(token: String): String {
        // DEFAULT decoding also accepts line-wrapped input, and the bytes are read as UTF-8 text.
        val bytesArray = Base64.decode(token, Base64.DEFAULT)
        return String(bytesArray, Charsets.UTF_8)
    }

    /**
     * Uses standard Android Base64 encoding.
     */
    fun encode(hash: ByteArray): String {
        // NO_WRAP keeps the result on one line, with no line breaks.
        return Base64.encodeToString(hash, Base64.NO_WRAP)
    }
}
