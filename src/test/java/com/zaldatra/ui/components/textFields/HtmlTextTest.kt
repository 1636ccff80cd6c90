/*
 * Renders HtmlText inside Compose, finds the Android TextView it hosts in the view tree, and
 * drives that view directly with touch events. The tests check what a link tap reports, the span
 * on the link text, and the line spacing when the style sets none.
 */
package com.zaldatra.ui.components.textFields

import android.os.SystemClock
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.core.view.children
import com.zaldatra.ui.ComposeRule
import com.zaldatra.ui.core.NormalFont
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HtmlTextTest {
    @get:Rule
    val rule = ComposeRule()

    /**
     * Depth-first search of the view tree, the view itself included, for the first TextView.
     */
    private fun View.textView(): TextView? =
        this as? TextView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.textView() }

    @Test
    fun tappingALinkReportsItsUrlAndTheLinkIsBold() {
        val links = mutableListOf<String>()
        lateinit var host: View
        rule.setContent {
            // The hosting view is captured during composition so that its tree can be searched
            // afterwards.
            host = LocalView.current
            HtmlText(html = "<a href=\"https://help.test/rg\">Help</a>", textStyle = NormalFont.copy(fontSize = 14.sp), onLinkClicked = { links += it })
        }
        // runOnIdle waits until the content is composed and attached before the search.
        val textView = rule.runOnIdle { host.textView()!! }

        rule.runOnIdle {
            val time = SystemClock.uptimeMillis()
            // Both events hit the point (2, 2) near the text's start, which lies on the link
            // because the link is the whole text.
            textView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 2f, 2f, 0))
            textView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 2f, 2f, 0))
        }

        assertEquals(listOf("https://help.test/rg"), links)
        val text = textView.text as Spanned
        // TypefaceSpan is resolved in this package, not imported from android.text.style, and at
        // least one must cover the text.
        assertTrue(text.getSpans(0, text.length, TypefaceSpan::class.java).isNotEmpty())
    }

    @Test
    fun aStyleWithoutLineHeightAddsNoLineSpacing() {
        lateinit var host: View
        rule.setContent {
            host = LocalView.current
            HtmlText(html = "Text", textStyle = TextStyle(fontSize = 14.sp))
        }

        // A TextStyle with only a font size leaves the TextView's extra line spacing at 0.
        assertEquals(0f, rule.runOnIdle { host.textView()!!.lineSpacingExtra })
    }
}
