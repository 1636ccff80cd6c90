/*
 * Adds a modifier that calls onClick only after three taps, each coming within 450 ms of the one
 * before. The tap count and the last tap time are local variables captured by the tap handler, so
 * they carry over from tap to tap while that pointerInput block stays active.
 */
package com.zaldatra.ui.components.extensions

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.addTripleTap(onClick: () -> Unit): Modifier {
    var counter = 0L
    var lastTappedTime: Long = 0
    val requiredDelay = 450 // ms
    return pointerInput(Unit) {
        detectTapGestures(onTap = {
            when (lastTappedTime) {
                0L -> {
                    lastTappedTime = System.currentTimeMillis()
                    counter = 1
                }
                else -> {
                    val currentTime = System.currentTimeMillis()
                    // Taps at 0, 300 and 700 ms leave gaps of 300 and 400, both within the limit,
                    // so the third tap brings the count to 3. A 500 ms gap restarts the count at
                    // 1.
                    if (currentTime - lastTappedTime <= requiredDelay) {
                        counter++
                        lastTappedTime = System.currentTimeMillis()
                    } else {
                        counter = 1
                        lastTappedTime = System.currentTimeMillis()
                    }
                }
            }
            if (counter >= 3L) {
                counter = 0
                lastTappedTime = 0
                onClick.invoke()
            }
        })
    }
}
