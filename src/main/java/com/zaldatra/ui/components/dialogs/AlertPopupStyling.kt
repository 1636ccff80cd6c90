/*
 * Holds the look of an alert popup as immutable Compose values: shape, background, text styles,
 * two button styles and optional icon, image and header styling. The nested types group icon,
 * image, padding and button settings, and each level is a data class, so copy() can change one
 * field of a preset.
 */
package com.zaldatra.ui.components.dialogs

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/**
 * iconStyle, imageStyle and headerStyle are optional and default to null; boxPadding defaults to
 * 40 dp on top and 48 dp below.
 */
data class AlertPopupStyling(
    val shape: Shape,
    val backgroundColor: Color,
    val iconStyle: IconStyle? = null,
    val imageStyle: ImageStyle? = null,
    val titleStyle: TextStyle,
    val headerStyle: TextStyle? = null,
    val messageStyle: TextStyle,
    val firstButtonStyle: ButtonStyle,
    val secondButtonStyle: ButtonStyle,
    val boxPadding: BoxPadding = BoxPadding(Dp(40f), Dp(48f)),
    val isTitleAllCaps: Boolean = false
) {

    /**
     * A URL in iconUrlOverride is shown instead of the icon.
     */
    data class IconStyle(
        val iconRes: ImageVector,
        val iconDescription: String? = null,
        val iconTint: Color,
        val iconUrlOverride: String? = null,
    )

    data class ImageStyle(
        val imageRes: Int,
        val imageDesc: Int,
        val imageUrl: String? = null
    )

    /**
     * Holds vertical padding only, top and bottom, with no horizontal values.
     */
    data class BoxPadding(
        val paddingTop: Dp,
        val paddingBottom: Dp,
    )

    /**
     * isTextUpperCase defaults to true, so a button is upper case unless the primary constructor
     * is given false.
     */
    data class ButtonStyle(
        val backgroundColor: Color,
        val textStyle: TextStyle,
        val shape: Shape,
        val isTextUpperCase: Boolean = true
    ) {
        /**
         * Takes shape as RoundedCornerShape and always sets isTextUpperCase to true, the same as the primary
         * default.
         */
        constructor(backgroundColor: Color, textStyle: TextStyle, shape: RoundedCornerShape) : this(
            backgroundColor,
            textStyle,
            shape,
            true
        )
    }
}
