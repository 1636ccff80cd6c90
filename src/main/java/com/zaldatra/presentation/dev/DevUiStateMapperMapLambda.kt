/*
 * Combines the dialog flag, the chosen environment name and the environment list into one
 * DevUiState.
 */
package com.zaldatra.presentation.dev

import com.zaldatra.network.core.Environment

class DevUiStateMapperMapLambda {

    suspend operator fun invoke(
        enabled: Boolean,
        input: String,
        items: List<Environment>
    ): DevUiState {
        return DevUiState(
            selectedEnvironment = input,
            allEnvironments = items.map {
                with(it) {
                    // Rows are matched by exact name. With items dev and prod and input prod, only
                    // prod is selected. An unmatched input, such as an empty one, selects none.
                    DevUiState.EnvironmentStateInfo(
                        name,
                        isSelected = name == input
                    )
                }
            },
            isDialogVisible = enabled
        )
    }
}
