package com.zaldatra.ui.components.inputFields

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * @param backgroundColor - the bg color for the text field
 * @param unfocusedStateColors - both border and text colors for the unfocused state
 * @param focusedStateColors - both border and text colors for the focused state
 * @param filledStateColors - both border and text colors for the filled state
 **/
@Immutable
data class EditTextFieldsColors(
    val backgroundColor: Color,
    val unfocusedStateColors: FocusStateColors?,
    val focusedStateColors: FocusStateColors?,
    val filledStateColors: FocusStateColors?
) {

    /**
     * One border and text color pair. The outer class holds up to three of these, and each of its
     * slots may be null.
     */
    data class FocusStateColors(
        val borderFieldColor: Color,
        val textColor: Color,
    )
}
