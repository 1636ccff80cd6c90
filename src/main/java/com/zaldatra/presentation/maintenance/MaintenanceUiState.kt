/*
 * Holds the maintenance screen's loading flag and its four content strings.
 */
package com.zaldatra.presentation.maintenance

data class MaintenanceUiState(
    val isLoading: Boolean,
    val background: String,
    val logo: String,
    val heading: String,
    val text: String,
)
