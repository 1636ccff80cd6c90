/*
 * Shows the toolbar with an empty title, no session, header or last-login data, and no-op
 * callbacks, so the logo layout appears.
 */
package com.zaldatra.ui.components.toolbar

import androidx.compose.runtime.Composable
import com.zaldatra.ui.AccentColors

@Composable
internal fun PreviewToolBar() {
  ToolBar(title = "", sessionInfo = null, shouldFocusOnLogo = false, onOpenDrawerMenu = { },
      onLogoClicked = { }, onRGIconClicked = { }, whiteLabelling = AccentColors, header = null,
      lastLoginInfo = null, onJustLoggedInMessageShown = { }, actions = { })
}
