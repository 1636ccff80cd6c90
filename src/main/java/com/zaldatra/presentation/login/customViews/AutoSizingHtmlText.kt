/*
 * Renders HTML-formatted text on a single unwrapped line and, after each layout that overflows the
 * width, shrinks its style so Compose lays it out again until the line fits.
 */
package com.zaldatra.presentation.login.customViews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml

/**
 * HTML text on one line, its font made smaller step by step until the line fits the width.
 */
@Composable
fun AutoSizingHtmlText(
    htmlText: String,
    textAlign: Alignment.Horizontal,
    textStyle: TextStyle,
) {
    // The state is keyed on textStyle, so a new style from the caller restarts shrinking from full
    // size, while a reduced style survives ordinary recomposition.
    var style by remember(textStyle) { mutableStateOf(textStyle) }
    Column(Modifier.fillMaxWidth(), horizontalAlignment = textAlign) {
        Text(
            text = AnnotatedString.fromHtml(htmlText),
            style = style,
            maxLines = 1,
            softWrap = false,
            onTextLayout = { layout ->
                if (layout.didOverflowWidth) {
                    // Each overflow cuts size and line height by 10%, so 20sp becomes 18sp, then
                    // 16.2sp, and each state write triggers another layout pass.
                    style = style.copy(fontSize = style.fontSize * 0.9f, lineHeight = style.lineHeight * 0.9f)
                }
            },
        )
    }
}
