/*
 * Wraps a Material TextField in a 1.dp rounded border whose color, along with the text, cursor and
 * label color, comes from stateColors for the current focus state and text. The colors are held in
 * remembered state and refreshed on every focus event, and also whenever the text becomes empty.
 * Typing into a non-empty field leaves them unchanged until focus changes again.
 */
package com.zaldatra.ui.components.inputFields

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

@Composable
fun EditTextField(
    editTextFieldAttributes: EditTextFieldAttributes,
    modifier: Modifier = Modifier,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextChanged: (String) -> Unit,
) {
    // Both colors start from stateColors with no focus state and empty text. The first value of
    // the result is the border color and the second is the text color.
    val borderColor = remember { mutableStateOf(stateColors(null, editTextFieldAttributes.colors, "").first) }
    val textColor = remember { mutableStateOf(stateColors(null, editTextFieldAttributes.colors, "").second) }
    // Holds the last focus state seen, so the clear-text effect below can recompute colors without
    // waiting for a new focus event.
    val focusState = remember { mutableStateOf<FocusState?>(null) }

    // Recompute border and text colors when the text has been cleared
    LaunchedEffect(key1 = editTextFieldAttributes.text) {
        // The effect runs on every text change but acts only on empty text. For example, going
        // from "abc" to "" recomputes colors using the stored focus state, while going from "ab"
        // to "abc" leaves the colors as they were.
        if (editTextFieldAttributes.text.isEmpty()) {
            val colors = stateColors(
                focusState.value,
                editTextFieldAttributes.colors,
                editTextFieldAttributes.text
            )
            borderColor.value = colors.first
            textColor.value = colors.second
        }
    }
    // Sets both colors and the stored focus state together, so later runs of the effect use the
    // same focus state that produced the current colors.
    val updateColors = { newFocusState: FocusState, newBorderColor: Color, newTextColor: Color ->
        borderColor.value = newBorderColor
        textColor.value = newTextColor
        focusState.value = newFocusState
    }
    // The label falls back to an empty hint and the default style when none is given, and always
    // takes textColor so it follows focus changes. A transparent focused indicator hides the
    // underline while focused, leaving the custom border to mark the field.
    TextField(
        value = editTextFieldAttributes.text,
        onValueChange = onTextChanged,
        label = {
            Text(
                text = editTextFieldAttributes.hint.orEmpty(),
                style = (editTextFieldAttributes.textStyle.hintTextStyle ?: TextStyle.Default).copy(color = textColor.value)
            )
        },
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = borderColor.value,
                shape = RoundedCornerShape(12.dp),
            )
            .onFocusEvent {
                // Reads the text as of the latest composition, so gaining focus on a filled field
                // and on an empty one can produce different colors.
                val colors = stateColors(
                    it,
                    editTextFieldAttributes.colors,
                    editTextFieldAttributes.text
                )
                updateColors(
                    it,
                    colors.first,
                    colors.second
                )
            },
        colors = TextFieldDefaults.textFieldColors(
            textColor = textColor.value,
            backgroundColor = editTextFieldAttributes.colors.backgroundColor,
            cursorColor = textColor.value,
            focusedIndicatorColor = Color.Transparent),
        textStyle = editTextFieldAttributes.textStyle.contentStyle,
        keyboardOptions = editTextFieldAttributes.keyboardOptions,
        keyboardActions = editTextFieldAttributes.keyboardActions,
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
    )
}
