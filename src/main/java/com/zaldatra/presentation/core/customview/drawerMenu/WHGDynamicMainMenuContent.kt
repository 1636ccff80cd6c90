/*
 * Pairs drawer menu content with the URL configured for each dynamic item id.
 */
package com.zaldatra.presentation.core.customview.drawerMenu

import com.zaldatra.ui.components.drawer.DrawerMenuContent

data class WHGDynamicMainMenuContent(
    val urlToIdMap: Map<Int, String>,
    val content: DrawerMenuContent,
)
