package com.zaldatra.ui.components.inputFields

import androidx.compose.runtime.Immutable
import androidx.compose.ui.focus.FocusState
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

/**
 * Border and text colours for a field's state: the focused pair while focused, else the filled
 * pair when there is text, else the unfocused pair. A missing pair draws no border and leaves the
 * text colour to the style.
 */
internal fun stateColors(focusState: FocusState?, colors: EditTextFieldsColors, text: String): Pair<Color, Color> {
    val pair = when {
        focusState?.isFocused == true -> colors.focusedStateColors
        text.isNotEmpty() -> colors.filledStateColors
        else -> colors.unfocusedStateColors
    }
    return (pair?.borderFieldColor ?: Color.Transparent) to (pair?.textColor ?: Color.Unspecified)
}
