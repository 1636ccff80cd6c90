/*
 * Holds UI state shared between ViewModels as private mutable flows, each exposed read-only with
 * one setter per value. The StateFlows keep their latest value, so a collector that starts late
 * still sees it. The session-timer signal is instead a one-shot channel event that is not kept.
 */
package com.zaldatra.presentation.core.base

import com.zaldatra.presentation.webview.data.WebViewDataSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import javax.inject.Singleton

/**
 * Marked as a singleton for the injection framework, so ViewModels built from that graph share
 * this one state holder.
 */
@Singleton
class BaseViewModelStateHandler {
    /**
     * WebViewNoOp means no logout dialog; BaseViewModel switches it to a normal or forced logout
     * and resets it to WebViewNoOp on cancel.
     */
    private val mutableLogoutDialogState =
        MutableStateFlow<WebViewDataSource>(WebViewDataSource.WebViewNoOp)
    val logoutDialogState = mutableLogoutDialogState.asStateFlow()

    private val mutableShouldNavigateHomeAfterLogout = MutableStateFlow(false)
    val shouldNavigateHomeAfterLogout = mutableShouldNavigateHomeAfterLogout.asStateFlow()

    private val mutableIsGameModeOn: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val isGameModeOn: StateFlow<Boolean> = mutableIsGameModeOn.asStateFlow()

    private val mutableIsMainBarVisible = MutableStateFlow(true)
    val isMainBarVisible = mutableIsMainBarVisible.asStateFlow()

    // Rendezvous channel: an event only reaches a collector that is waiting for it.
    private val mutableExtendSessionTimerListener = Channel<Unit>()
    /**
     * receiveAsFlow hands each event to only one collector, so with several collectors an
     * extension reaches just one of them.
     */
    val extendSessionTimerListener: Flow<Unit> = mutableExtendSessionTimerListener.receiveAsFlow()

    private val mutableIsWebViewAccessibilityEnabled = MutableStateFlow(true)
    val isWebViewAccessibilityEnabled = mutableIsWebViewAccessibilityEnabled.asStateFlow()

    /**
     * trySend never suspends; with no collector waiting the send fails and the request is silently
     * dropped.
     */
    fun extendSessionTimer() {
        mutableExtendSessionTimerListener.trySend(Unit)
    }

    /**
     * Setting the value it already holds emits nothing, since StateFlow skips equal values; the
     * same holds for every setter below.
     */
    fun updateIsGameModeOn(value: Boolean) {
        mutableIsGameModeOn.value = value
    }

    fun updateLogoutDialogState(state: WebViewDataSource) {
        mutableLogoutDialogState.value = state
    }

    fun updateMainBarVisibility(value: Boolean) {
        mutableIsMainBarVisible.value = value
    }

    fun updateShouldNavigateHomeAfterLogout(value: Boolean) {
        mutableShouldNavigateHomeAfterLogout.value = value
    }

    fun updateWebViewAccessibility(enabled: Boolean) {
        mutableIsWebViewAccessibilityEnabled.value = enabled
    }
}
