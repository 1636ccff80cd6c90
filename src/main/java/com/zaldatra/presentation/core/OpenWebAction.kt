package com.zaldatra.presentation.core

import android.net.Uri
import androidx.navigation.NavHostController

import com.zaldatra.presentation.core.domain.MainScreenUiState

internal class OpenWebAction(
    private val navController: NavHostController,
    private val state: MainScreenUiState,
) : () -> Unit {
    /**
     * Uses the toolbar link from the state captured at construction, URL-encoded; a title is
     * always passed empty.
     */
    override fun invoke() {
        navController.navigate("openWeb?webUrl=${Uri.encode(state.toolbarRgLink)}&title=")
    }
}
