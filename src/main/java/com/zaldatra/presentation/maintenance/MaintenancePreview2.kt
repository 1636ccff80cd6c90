package com.zaldatra.presentation.maintenance

/**
 * No-op callback, so a back press in the preview does nothing.
 */
val MaintenancePreview2: () -> Unit = {

}
