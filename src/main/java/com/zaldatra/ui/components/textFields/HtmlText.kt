/*
 * Renders an HTML string in a Compose layout by hosting a platform TextView styled from a Compose
 * TextStyle. The factory builds the view and sets its size, color, alignment, font and extra line
 * spacing, and installs a movement method that forwards tapped URLs to onLinkClicked. Each update
 * run parses the HTML again, removes link underlines, makes links bold, and then gives every bold
 * range the bold font before setting the text. Links use the text color, so only their weight sets
 * them apart.
 */
package com.zaldatra.ui.components.textFields

import android.text.Spannable
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat

import com.zaldatra.ui.core.fontBoldResId
import com.zaldatra.ui.core.fontMediumResId
import com.zaldatra.ui.core.fontNormalResId
import com.zaldatra.ui.core.normalFont
import com.zaldatra.ui.core.primaryColor

@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    html: String,
    textStyle: TextStyle,
    onLinkClicked: (String) -> Unit = {}
) {
    // Extra line spacing derived from the difference between line height and font size; none when
    // either is unspecified (NaN)
    val extraPadding = maxOf(textStyle.lineHeight.value - textStyle.fontSize.value - 3f, 0f).takeUnless { it.isNaN() } ?: 0f

    // Style values read inside factory are applied only when the view is created, so later changes
    // to textStyle do not reach it; html is applied on every update run.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            val extraPaddingInPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                extraPadding,
                context.resources.displayMetrics
            )
            val textAlignment = when (textStyle.textAlign) {
                // Only Center and End get their own gravity; Justify, Left, Right and Start all
                // fall back to START.
                TextAlign.Center -> Gravity.CENTER
                TextAlign.End -> Gravity.END
                else -> Gravity.START
            }
            val typeface = ResourcesCompat.getFont(
                context,
                if (textStyle.fontWeight == FontWeight.Medium) fontMediumResId else fontNormalResId
            )

            TextView(context).apply {
                // The single-argument setTextSize takes sp, which is the same unit as the Compose
                // fontSize.
                this.setTextSize(textStyle.fontSize.value)
                // The extra space is added to every line, and the multiplier stays at 1; with the
                // preview's 13sp text and 22sp line height, this is 22 - 13 - 3 = 6sp.
                this.setLineSpacing(extraPaddingInPx, 1f)
                this.setTextColor(textStyle.color.toArgb())
                this.gravity = textAlignment
                this.typeface = typeface
                this.setLinkTextColor(textStyle.color.toArgb())
                // The callback returns true for every tap, so the movement method never falls back
                // to its default link handling, even when the URL is null.
                this.movementMethod = LinkClickMovementMethod { url ->
                    if (url != null) {
                        onLinkClicked(url)
                    }
                    true
                }
            }
        },
        update = {
            val boldTypeface = ResourcesCompat.getFont(it.context, fontBoldResId)!!

            val spannedText = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT) as Spannable

            // Links are shown bold and without underline
            val urlSpans = spannedText.getSpans(0, spannedText.length, URLSpan::class.java)
            for (urlSpan in urlSpans) {
                val boldSpan = android.text.style.StyleSpan(android.graphics.Typeface.BOLD)
                spannedText.setSpan(
                    NoUnderlineSpan(),
                    spannedText.getSpanStart(urlSpan),
                    spannedText.getSpanEnd(urlSpan),
                    0
                )
                // The loop below collects this bold StyleSpan too, so link text also gets the bold
                // font; that loop must run after this one.
                spannedText.setSpan(
                    boldSpan,
                    spannedText.getSpanStart(urlSpan),
                    spannedText.getSpanEnd(urlSpan),
                    0
                )
            }

            val boldSpans = spannedText.getSpans(0, spannedText.length, android.text.style.StyleSpan::class.java)
            for (span in boldSpans) {
                // Only plain BOLD spans match this check; bold italic spans keep the default
                // typeface.
                if (span.style == android.graphics.Typeface.BOLD) {
                    spannedText.setSpan(
                        TypefaceSpan(boldTypeface),
                        spannedText.getSpanStart(span),
                        spannedText.getSpanEnd(span),
                        0
                    )
                }
            }
            it.text = spannedText
        }
    )
}

@Composable
private fun HtmlTextPreview() {
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        HtmlText(
            html = "This is normal text<br/><b>This is bold text</b><br/><a href=\"test\">This is href text<a/>",
            textStyle = normalFont.copy(
                color = primaryColor,
                fontSize = 13.sp,
                lineHeight = 22.sp
            )
        )
    }
}
