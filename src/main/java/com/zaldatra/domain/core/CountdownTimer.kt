/*
 * Runs a one-shot countdown on Android's CountDownTimer and calls the callback once it finishes,
 * ignoring every tick.
 */
package com.zaldatra.domain.core

import android.os.CountDownTimer

internal class CountdownTimer() {
    fun startCountdown(
        secondsRemaining: Int,
        callback: () -> Unit,
    ) {
        // Seconds become milliseconds here, so 5 gives 5 * 1000 = 5000 ms, with a tick each
        // second.
        object : CountDownTimer(secondsRemaining * ONE_SECOND, ONE_SECOND) {
            override fun onTick(millisUntilFinished: Long) { }

            override fun onFinish() {
                callback()
            }
        }.start()
    }

    companion object {
        const val ONE_SECOND = 1000L
    }
}
