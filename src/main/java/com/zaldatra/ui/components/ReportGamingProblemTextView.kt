/*
 * Composable that shows a gambling-help message as centred text and underlines a bracketed part of
 * it as the contact number. The message is split around the brackets into a remembered
 * AnnotatedString and rendered by ClickableText. When the number is clickable, both a tap on the
 * text and the accessibility click action pass contactNumber to the platform URI handler.
 */
package com.zaldatra.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.zaldatra.ui.core.semiBoldFont

/**
 * Spans take their color from style.color, so textColor only has an effect through the default
 * style. A custom style must set its own color.
 */
@Composable
internal fun ReportGamingProblemTextView(
    modifier: Modifier = Modifier.background(
        shape = RectangleShape,
        color = Color.Blue,
    ),
    isContactNumberClickable: Boolean = true,
    gamblingWarningText: String,
    contactNumber: String,
    textColor: Color = Color.White,
    style: TextStyle = semiBoldFont.copy(
        color = textColor,
        textAlign = TextAlign.Center,
        fontSize = 10.sp,
        lineHeight = 12.sp,
    ),
) {
    val uriHandler = LocalUriHandler.current

    // Rebuilt when the text, the number or the style changes.
    val annotatedString = remember(gamblingWarningText, contactNumber, style, isContactNumberClickable) {
        // The part between '[' and ']' is shown as the contact number
        if (gamblingWarningText.contains("[") && gamblingWarningText.contains("]")) {
            // For "Call [555] now", substringAfterLast("[") gives "555] now" and
            // substringBefore("]") gives "555". With several bracket pairs, the last '[' is used.
            val textWithContactNumber =
                gamblingWarningText.substringAfterLast("[").substringBefore("]")
            buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = style.color
                    )
                ) {
                    // In the example this appends "Call ".
                    append(gamblingWarningText.substringBefore("["))
                }
                pushStringAnnotation(
                    tag = "call",
                    annotation = "call"
                )
                // The underline only marks the number as clickable. Its color matches the
                // surrounding spans.
                withStyle(
                    style = SpanStyle(
                        color = style.color,
                        textDecoration = if (isContactNumberClickable) TextDecoration.Underline else null,
                    )
                ) {
                    append(textWithContactNumber)
                }
                withStyle(
                    style = SpanStyle(
                        color = style.color
                    )
                ) {
                    // In the example this appends " now".
                    append(gamblingWarningText.substringAfterLast("]"))
                }
            }
        } else {
            // Without brackets, the whole message is one span. A tap still opens contactNumber
            // when the number is clickable.
            buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = style.color
                    )
                ) {
                    append(gamblingWarningText)
                }
            }
        }
    }

    ClickableText(
        modifier = modifier.semantics {
            // The Button role is set in both cases. The accessibility click action is added only
            // when the number is clickable.
            role = Role.Button
            if (isContactNumberClickable) {
                onClick {
                    // contactNumber is passed to openUri unchanged, with no scheme added here.
                    // Returning true reports the action as handled.
                    uriHandler.openUri(contactNumber)
                    true
                }
            }
        },
        text = annotatedString,
        style = style,
        onClick = {
            if (isContactNumberClickable) {
                // Fires for a tap at any character offset, not just on the number span.
                uriHandler.openUri(contactNumber)
            }
        },
    )
}
