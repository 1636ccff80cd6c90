package com.zaldatra.ui.components.inputFields

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.zaldatra.presentation.login.customViews.inputFields.InputFieldStyles

@Composable
fun EditTextField(
    editTextFieldAttributes: TextFieldConfig,
    modifier: Modifier = Modifier,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextChanged: (String) -> Unit,
) {
    // These are remembered without a key, so later changes to inputFieldColors show only after the
    // next focus event or a clear.
    val borderColor = remember { mutableStateOf(editTextFieldAttributes.inputFieldColors.defaultColors.borderColor) }
    val textColor = remember { mutableStateOf(editTextFieldAttributes.inputFieldColors.defaultColors.textColor) }
    val focusState = remember { mutableStateOf<FocusState?>(null) }

    // Recompute border and text colors when the text has been cleared
    LaunchedEffect(key1 = editTextFieldAttributes.text) {
        // Non-empty text keeps the colours set by the last focus event. The effect also runs on
        // first composition, when focusState is still null.
        if (editTextFieldAttributes.text.isEmpty()) {
            val colors = kotlin.reflect.full.a_2.z(
                focusState.value,
                editTextFieldAttributes.inputFieldColors,
                editTextFieldAttributes.text
            )
            borderColor.value = colors.first
            textColor.value = colors.second
        }
    }
    // Focus state is stored along with the colours so the clearing effect can recompute them for
    // the current focus.
    val updateColors = { newFocusState: FocusState, newBorderColor: Color, newTextColor: Color ->
        borderColor.value = newBorderColor
        textColor.value = newTextColor
        focusState.value = newFocusState
    }
    // This is a controlled field. Typed text appears only once the caller passes it back through
    // editTextFieldAttributes.text.
    TextField(
        value = editTextFieldAttributes.text,
        onValueChange = onTextChanged,
        label = {
            Text(
                text = editTextFieldAttributes.label,
                style = editTextFieldAttributes.styles.labelStyle.copy(color = textColor.value)
            )
        },
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        modifier = modifier
            .fillMaxSize()
            .border(
                width = 1.dp,
                color = borderColor.value,
                shape = InputFieldStyles.roundedShape,
            )
            .onFocusEvent {
                val colors = kotlin.reflect.full.a_2.z(
                    it,
                    editTextFieldAttributes.inputFieldColors,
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
            backgroundColor = editTextFieldAttributes.inputFieldColors.backgroundColor,
            cursorColor = textColor.value,
            focusedIndicatorColor = Color.Transparent),
        textStyle = editTextFieldAttributes.styles.textStyle,
        keyboardOptions = editTextFieldAttributes.keyboardOptions,
        keyboardActions = editTextFieldAttributes.keyboardActions,
        singleLine = true,
        shape = InputFieldStyles.roundedShape,
    )
}
