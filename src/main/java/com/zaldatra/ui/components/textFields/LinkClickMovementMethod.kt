/*
 * Intercepts finger lifts on a TextView, finds the character under the touch and passes the URL of
 * a link span at that point to a callback. If the callback returns true, the event is consumed. A
 * false result, a touch away from any link, or any other action falls back to the default link
 * movement behavior.
 */
package com.zaldatra.ui.components.textFields

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class LinkClickMovementMethod(private val onLinkClick: (String?) -> Boolean) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        return if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()

            val paddedX = x - widget.totalPaddingLeft
            val paddedY = y - widget.totalPaddingTop

            // Adding the scroll offset keeps the hit correct while the text is scrolled.
            val scrolledX = paddedX + widget.scrollX
            val scrolledY = paddedY + widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(scrolledY)
            val offset = layout.getOffsetForHorizontal(line, scrolledX.toFloat())

            // Several link spans can cover one offset; only the first one is passed on.
            val link = buffer.getSpans(offset, offset, URLSpan::class.java)
            if (link.isNotEmpty()) {
                val url = link[0].url
                if (!onLinkClick(url)) {
                    super.onTouchEvent(widget, buffer, event)
                } else true
            } else {
                super.onTouchEvent(widget, buffer, event)
            }
        } else {
            super.onTouchEvent(widget, buffer, event)
        }
    }
}
