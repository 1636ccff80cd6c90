package com.zaldatra.presentation.maintenance

import androidx.compose.runtime.Composable

/**
 * Relies on the default hiltViewModel(), so the view model comes from Hilt.
 */
@Composable
fun MaintenancePreview() { MaintenanceScreen(openEnvironmentMenu = MaintenancePreview1, exitApp = MaintenancePreview2) }
