/*
 * Joins two timer flows from SessionTimerHelper into one stream of SessionInfo, and the login
 * state decides whether each emission carries data or null. Last-login formatting for toasts is
 * passed straight through to the same helper.
 */
package com.zaldatra.presentation.core.session

import com.zaldatra.domain.core.UserHandler
import com.zaldatra.domain.model.User
import com.zaldatra.presentation.core.helper.SessionTimerHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Provides session information made of the current time and the session duration,
 * emitted only while the user is logged in.
 */
class SessionInfoProvider(
    private val sessionTimerHelper: SessionTimerHelper,
    private val userHandler: UserHandler
) {
    operator fun invoke(): Flow<SessionInfo?> {
        // The login check runs only when either timer flow emits, so after logout null appears on
        // the next tick, not at once. combine also emits nothing until both flows have produced a
        // first value.
        return combine(
            sessionTimerHelper.getCurrentTimeGameView(),
            sessionTimerHelper.getSessionTime()
        ) { currentTime, sessionTime ->
            if (userHandler.isUserLoggedIn()) {
                SessionInfo(
                    currentTime = currentTime,
                    sessionTime = sessionTime
                )
            } else {
                null
            }
        }

    }

    fun mapLastLoginTimeToastFormat(
        user: User
    ): String {
      return  sessionTimerHelper.mapLastLoginTimeToastFormat(user)
    }
}
