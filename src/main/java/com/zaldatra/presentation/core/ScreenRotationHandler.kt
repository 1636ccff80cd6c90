/*
 * Forwards the screen rotation flag unchanged to the view model's UI state mapper.
 */
package com.zaldatra.presentation.core

internal class ScreenRotationHandler(
    private val viewModel: MainScreenViewModel,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        viewModel.uiStateMapper.updateScreenRotation(value)
    }
}
