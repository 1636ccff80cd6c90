/*
 * Display flags and header for the main screen, with bottom navigation visible by default.
 */
package com.zaldatra.presentation.core.domain

data class ScreenState(
    var isFullscreenMode: Boolean = false,
    var isBottomNavVisible: Boolean = true,
    var enableScreenRotation: Boolean = false,
    var screenHeader: MainScreenUiState.Header? = null
)
