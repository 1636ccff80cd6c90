/*
 * Builds drawer UI state from the pushed dynamic menu content, session timers, the current user
 * and reality-check data. updateDynamicContent replaces the held menu. map combines all four
 * sources into an eagerly started StateFlow and, on each emission, copies the menu's URL map into
 * urlToIdMap for click lookups. Each call to map starts a separate collector in the given scope.
 */
package com.zaldatra.presentation.core.customview.drawerMenu

import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.domain.core.formatToUSDollar
import com.zaldatra.presentation.core.helper.SessionTimerHelper
import com.zaldatra.ui.components.drawer.DrawerMenuContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class WhitelabelDrawerMenuUiStateMapper(
    private val userHandler: UserHandler,
    private val sessionTimerHelper: SessionTimerHelper,
    private val sessionHandler: SessionHandler,
) {
    /**
     * Starts with empty content so this source has a value at once and combine is not held back by
     * it.
     */
    private val mutableDynamicContent = MutableStateFlow(
        value = WHGDynamicMainMenuContent(
            urlToIdMap = emptyMap(),
            content = DrawerMenuContent(
                groups = emptyList(),
                reportGamingProblemText = Pair("", ""),
                sessionInfo = null
            )
        )
    )

    /**
     * Stays empty until the combined flow first emits, since only map's transform assigns it.
     */
    var urlToIdMap: Map<Int, String> = emptyMap()
        private set

    /**
     * Until every source has emitted once, the flow exposes the initial value below, with no
     * groups and null session info.
     */
    fun map(scope: CoroutineScope) = combine(
        mutableDynamicContent,
        sessionTimerHelper.getTimers(),
        userHandler.userFlow,
        sessionHandler.realityCheckData,
        transform = { content,
                      time,
                      user,
                      realityCheckData,
            ->
            urlToIdMap = content.urlToIdMap
            DrawerMenuContent(
                groups = content.content.groups,
                reportGamingProblemText = content.content.reportGamingProblemText,
                logos = content.content.logos,
                sessionInfo = when {
                    // Login state is read from userHandler at each recomputation rather than from
                    // the emitted user. Logged-out users get session info with null fields and an
                    // empty system time.
                    userHandler.isUserLoggedIn() -> {
                        val sessionText = time.sessionTime
                        val lastLoginDate = sessionTimerHelper.mapLastLoginTimeDrawerFormat(user)
                        val systemTime = time.currentTime
                        val sessionTimeInfo = DrawerMenuContent.DrawerSessionInfo(
                            sessionText = sessionText,
                            dailyLimitOfWins = null,
                            dailyLimitOfLosses = null,
                            lastLoginDate = lastLoginDate,
                            systemTime = systemTime
                        )
                        // Only the PA branch adds the win and loss limits as dollar text; a null
                        // realityCheckData or a null field leaves them null.
                        if (userHandler.isJurisdictionPA()) {
                            DrawerMenuContent.DrawerSessionInfo(
                                sessionText = sessionText,
                                dailyLimitOfWins = realityCheckData?.win?.formatToUSDollar(),
                                dailyLimitOfLosses = realityCheckData?.loss?.formatToUSDollar(),
                                lastLoginDate = lastLoginDate,
                                systemTime = systemTime
                            )
                        } else {
                            sessionTimeInfo
                        }
                    }

                    else -> DrawerMenuContent.DrawerSessionInfo(
                        sessionText = null,
                        dailyLimitOfWins = null,
                        dailyLimitOfLosses = null,
                        lastLoginDate = null,
                        systemTime = ""
                    )
                }
            )
        }
    ).stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = DrawerMenuContent(
            groups = emptyList(),
            reportGamingProblemText = Pair("", ""),
            sessionInfo = null
        )
    )

    /**
     * An equal value leaves the StateFlow unchanged, so pushing identical content triggers no
     * rebuild.
     */
    fun updateDynamicContent(mainMenuContent: WHGDynamicMainMenuContent) {
        mutableDynamicContent.value = mainMenuContent
    }
}
