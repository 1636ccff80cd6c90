/*
 * Clears the underline flag on the paint for the text it covers.
 */
package com.zaldatra.ui.components.textFields

import android.text.TextPaint
import android.text.style.UnderlineSpan

class NoUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = false
    }
}
