/*
 * Checks that WarmUpLocationProvidersWorker, read as an InputStream, XORs its input with a
 * keystream set by its constructor arguments and strips the final block's padding.
 */
package com.velvetec.internal

import java.io.ByteArrayInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Test

class WarmUpLocationProvidersWorkerTest {
    private fun stream(bytes: ByteArray) =
        WarmUpLocationProvidersWorker(ByteArrayInputStream(bytes), 11, 22, 8.toShort(), 33, 44)

    @Test
    fun xorsEachBlockAndDropsTheFinalBlocksPadding() {
        // The keystream does not depend on the data: read it off zeros, short of the final block.
        val keystream = stream(ByteArray(24)).readNBytes(16)
        val plain = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 0, 0, 3)
        // XOR with that keystream encrypts the plain text. The result should keep 13 of the 16
        // bytes, the last three being padding.
        val encrypted = ByteArray(16) { (plain[it].toInt() xor keystream[it].toInt()).toByte() }
        assertArrayEquals(plain.copyOf(13), stream(encrypted).readBytes())
    }
}
