/*
 * Draws the toolbar divider as an untinted vector icon, 10dp in from the start, with a localized
 * content description.
 */
package com.zaldatra.ui.components.toolbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.jackpocket.casino.R

@Composable
internal fun DividerLine() {
  // Color.Unspecified as the tint keeps the drawable's own colors instead of recoloring it.
  Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_toolbar_line), modifier = Modifier.padding(start
      = 10.dp),
      contentDescription = stringResource(R.string.line_description), tint = Color.Unspecified)
}
