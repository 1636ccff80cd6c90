/*
 * A span that sets the paint's typeface to one given Typeface object, so a custom font can be
 * applied to a range of a Spannable.
 */
package com.zaldatra.ui.components.textFields

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws and measures its text in the given typeface; the platform's TypefaceSpan takes a
 * Typeface only from API 28.
 */
class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    /**
     * Both overrides set the same typeface, so lines are measured with the font that is drawn and
     * their width and height match.
     */
    override fun updateDrawState(tp: TextPaint) {
        tp.typeface = typeface
    }

    override fun updateMeasureState(tp: TextPaint) {
        tp.typeface = typeface
    }
}
