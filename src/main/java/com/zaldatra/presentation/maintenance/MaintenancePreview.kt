package com.zaldatra.presentation.maintenance

import androidx.compose.runtime.Composable

/**
 * Relies on the default hiltViewModel(), so the view model comes from Hilt. Its callbacks do
 * nothing, so a triple tap or a back press in the preview does nothing.
 */
@Composable
fun MaintenancePreview() { MaintenanceScreen(openEnvironmentMenu = {}, exitApp = {}) }
