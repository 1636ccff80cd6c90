/*
 * Collects the fixed shape, sizes, colors and text styles shared by the login input fields, all
 * built once when the object first loads and read as plain values by the fields.
 */
package com.zaldatra.presentation.login.customViews.inputFields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zaldatra.ui.components.inputFields.EditTextFieldsColors
import com.zaldatra.ui.components.inputFields.EditTextFieldsColors.FocusStateColors
import com.zaldatra.ui.core.NormalFont
import com.zaldatra.ui.core.PrimaryColor
import com.zaldatra.ui.core.RedEC4D41
import com.zaldatra.ui.core.WhiteMaterial100

object InputFieldStyles {
    val roundedShape = RoundedCornerShape(12.dp)
    /**
     * A single Modifier chain is held in a field, so every field using it gets the same full width
     * with 10dp of horizontal inset.
     */
    val fieldPadding = Modifier.fillMaxWidth().padding(horizontal = 10.dp)
    val fieldHeight = 80.dp
    val fieldWidth = 28.dp
    val iconSpacing = 15.dp
    val neutralColor = Color.White
    val labelStyle = NormalFont.copy(color = PrimaryColor, fontSize = 12.sp)
    /**
     * Must stay below neutralColor, which it copies; changing neutralColor recolors every pair
     * below that uses placeholderColor.
     */
    val placeholderColor = neutralColor
    /**
     * Every FocusStateColors pair takes placeholderColor as its second value, and the last pair
     * uses it for both values, so that state is white throughout.
     */
    val defaultColors = EditTextFieldsColors(WhiteMaterial100, FocusStateColors(Color.Transparent, placeholderColor), FocusStateColors(PrimaryColor, placeholderColor), FocusStateColors(placeholderColor, placeholderColor))
    /**
     * Same object as defaultColors, so active fields look exactly like default ones until this
     * gets its own InputFieldColors.
     */
    val activeColors = defaultColors
    val errorColor = RedEC4D41
    /**
     * Reads errorColor just above it, so error text always uses the same red as errorColor, at
     * 12sp with a 16sp line height.
     */
    val errorTextStyle = NormalFont.copy(color = errorColor, fontSize = 12.sp, fontWeight = FontWeight.Medium, lineHeight = 16.sp)
}
