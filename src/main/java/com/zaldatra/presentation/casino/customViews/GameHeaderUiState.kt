/*
 * Holds two header display strings, both empty by default.
 */
package com.zaldatra.presentation.casino.customViews

data class GameHeaderUiState(
    val currentTime: String = "",
    val sessionTime: String = ""
)
