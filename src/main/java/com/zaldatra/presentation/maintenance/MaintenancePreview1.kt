package com.zaldatra.presentation.maintenance

/**
 * No-op callback, so a triple tap in the preview does nothing.
 */
val MaintenancePreview1: () -> Unit = {
}
