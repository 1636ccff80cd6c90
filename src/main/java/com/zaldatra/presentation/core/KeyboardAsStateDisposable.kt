/*
 * Registers a listener-removal result for a disposable effect: disposing it detaches the given
 * global layout listener from that same view tree observer.
 */
package com.zaldatra.presentation.core

import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

class KeyboardAsStateDisposable(
    private val viewTreeObserver: ViewTreeObserver,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener,
) : DisposableEffectResult {
    override fun dispose() {
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
