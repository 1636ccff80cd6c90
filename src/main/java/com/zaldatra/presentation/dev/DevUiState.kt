/*
 * Holds the environment dialog's visibility, the selected environment name and one row per
 * environment.
 */
package com.zaldatra.presentation.dev

data class DevUiState(
    val isDialogVisible: Boolean = false,
    val selectedEnvironment: String = "",
    val allEnvironments: List<EnvironmentStateInfo> = emptyList()
) {

    data class EnvironmentStateInfo(
        val name: String,
        val isSelected: Boolean,
    )
}
