/*
 * Singleton in-memory store for the active session: its id, a required interaction, a toggled
 * message list, a pending jurisdiction name, reality-check timeout and data, and a current-time
 * pair, each exposed as a read-only StateFlow. createSession sets the id, and endSession clears
 * the id, interaction, messages, start time, reality-check values and counter. It leaves the
 * jurisdiction name and current time as they are. A forced logout is delivered through a conflated
 * channel, so each event reaches one collector once.
 */
package com.zaldatra.domain.core

import com.zaldatra.domain.model.Message
import com.zaldatra.domain.model.RealityCheckData
import com.zaldatra.network.model.Interaction
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import javax.inject.Singleton

@Singleton
class SessionHandler {
    private val sessionMutableFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _interactionData: MutableStateFlow<Interaction?> = MutableStateFlow(null)
    val interactionData = _interactionData.asStateFlow()
    /**
     * A plain field that is not observable; endSession resets it to empty, for which
     * TimeFormatter.formatSessionTime returns an empty string.
     */
    var sessionStartTime: String = ""

    private val mutableMessages: MutableStateFlow<List<Message>> = MutableStateFlow(emptyList())
    val messages: StateFlow<List<Message>> = mutableMessages.asStateFlow()

    private val mutableStateName = MutableStateFlow("")
    val stateName = mutableStateName.asStateFlow()

    private val mutableRealityCheckTimeout: MutableStateFlow<Long?> = MutableStateFlow(null)
    val realityCheckTimeout = mutableRealityCheckTimeout.asStateFlow()

    private val mutableRealityCheckData: MutableStateFlow<RealityCheckData?> = MutableStateFlow(null)
    val realityCheckData = mutableRealityCheckData.asStateFlow()

    private val mutableForceLogoutChannel = Channel<Unit>(Channel.CONFLATED)
    val forceLogoutFlow = mutableForceLogoutChannel.receiveAsFlow()

    /**
     * Private; it is only raised by incrementRealityCheckDisplayedCounter and reset to 0 by
     * endSession.
     */
    private val realityCheckDisplayedCounter = MutableStateFlow(0)

    private val mutableCurrentTime: MutableStateFlow<Pair<String, String>> = MutableStateFlow(Pair("",""))
    val currentTime = mutableCurrentTime.asStateFlow()

    fun createSession(sessionId: String){
        this.sessionMutableFlow.value = sessionId
    }

    fun endSession(){
        this.sessionMutableFlow.value = null
        _interactionData.value = null
        mutableMessages.value = emptyList()
        sessionStartTime = ""
        postRealityCheckTimeout(null)
        postRealityCheckData(null)
        realityCheckDisplayedCounter.value = 0
    }

    /**
     * Always returns true.
     */
    fun incrementRealityCheckDisplayedCounter(): Boolean {
        realityCheckDisplayedCounter.value += 1
        return true
    }

    /**
     * Gives the total minutes covered by the reality checks shown so far, or 0 when no timeout is
     * posted.
     */
    fun getRealityCheckTime(): Int {
        val realityCheckTimeoutValue = realityCheckTimeout.value
        return if (realityCheckTimeoutValue != null) {
            // Convert mills into minutes
            val realityCheckTimeout = TimeUnit.MILLISECONDS.toMinutes(realityCheckTimeoutValue).toInt()
            realityCheckDisplayedCounter.value * realityCheckTimeout
        } else {
            0
        }
    }

    fun getSessionId(): String? {
        return this.sessionMutableFlow.value
    }

    val sessionId: String?
        @JvmName("sessionIdValue") get() = getSessionId()

    fun postRequiredInteraction(interaction: Interaction?){
        _interactionData.value = interaction
    }

    fun postRequiredMessage(message: Message) {
        // Acts as a toggle, using Message equality: posting a message already in the list removes
        // its first occurrence instead of adding it again.
        mutableMessages.value = if (messages.value.contains(message)) {
            messages.value - message
        } else {
            messages.value + message
        }
    }

    fun setNewJurisdictionEvent(stateName: String?) {
        // A null name is ignored and the previous value is kept; an empty string is what
        // markNewJurisdictionAsShown leaves behind.
        stateName?.let { mutableStateName.value = it }
    }

    fun markNewJurisdictionAsShown() {
        mutableStateName.value = ""
    }

    fun postRealityCheckTimeout(timeout: Long?) {
        mutableRealityCheckTimeout.value = timeout
    }

    fun postRealityCheckData(realityCheckData: RealityCheckData?) {
        mutableRealityCheckData.value = realityCheckData
    }

    /**
     * The channel is conflated, so a logout triggered while no collector waits is kept until one
     * collects it.
     */
    fun triggerForceLogout() {
        // Several triggers made before anyone collects merge into one pending logout.
        mutableForceLogoutChannel.trySend(Unit)
    }

    fun saveSessionCurrentTime(currentTime: String, zoneId: String) {
        // first is the time string, second the zone id.
        mutableCurrentTime.value = Pair(currentTime, zoneId)
    }
}
