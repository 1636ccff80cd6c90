/*
 * Holds the defaults for outline buttons and their links, plus an object with error-text layout
 * values. Nearly every color here is white, through defaultColor.
 */
package com.zaldatra.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zaldatra.ui.components.button.WhitelabelOutlineButtonType
import com.zaldatra.ui.core.GrayC4C4C4

val defaultOutlineButtonType = WhitelabelOutlineButtonType.Type2
val defaultColor = Color.White
/**
 * The four colours below all copy defaultColor, which is set just above them, so the five values
 * always match.
 */
val alternativeLinkColor = defaultColor
val enabledTextColor = defaultColor
val messageTextColor = defaultColor
val supportLinkColor = defaultColor
/**
 * This is the one color here not taken from defaultColor.
 */
val grayColor = GrayC4C4C4

object OutlineButtonStyles {
    val errorTextAlign = TextAlign.Start
    val errorTextStartPadding = 16.dp
    /**
     * Reads the top-level defaultColor, so it is white too.
     */
    val foregroundColor = defaultColor
}
