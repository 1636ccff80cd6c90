/*
 * Builds two shared dialog stylings once, an AlertPopupStyling and a MessageDialogStyling, from
 * one set of private shapes and text styles, so both kinds of dialog get the same corners, title,
 * message and button looks. Every alias field and getter below returns one of those two instances,
 * so all callers receive the identical object, not a fresh copy.
 */
package com.zaldatra.ui.components.dialogs

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zaldatra.ui.core.BoldFont
import com.zaldatra.ui.core.GrayC4C4C4
import com.zaldatra.ui.core.HeavySecondaryFont
import com.zaldatra.ui.core.NormalFont
import com.zaldatra.ui.core.PrimaryColor

/**
 * The dialog styles the screens share: white surfaces with purple text, a purple first button and
 * a white second one.
 */
object AlertDialogStyles {
    /**
     * Dialog surfaces get 15dp corners and buttons 12dp; both stylings reuse these same shape
     * instances.
     */
    private val shape = RoundedCornerShape(15.dp)
    private val buttonShape = RoundedCornerShape(12.dp)
    /**
     * Each text style is a copy of a theme font, so the font's family and weight carry over and
     * only the colour and sizes change.
     */
    private val titleTextStyle = HeavySecondaryFont.copy(color = PrimaryColor, fontSize = 24.sp)
    private val messageTextStyle = NormalFont.copy(color = PrimaryColor, fontSize = 14.sp, lineHeight = 18.sp)
    /**
     * Each button's text colour is the opposite of its fill: white text on the PrimaryColor
     * button, PrimaryColor text on the white one.
     */
    private val firstButtonTextStyle = BoldFont.copy(color = Color.White, fontSize = 14.sp)
    private val secondButtonTextStyle = BoldFont.copy(color = PrimaryColor, fontSize = 14.sp)

    /**
     * Only this styling has a header style, a 16sp bold size between the 24sp title and the 14sp
     * message.
     */
    val Default = AlertPopupStyling(
        shape = shape,
        backgroundColor = Color.White,
        titleStyle = titleTextStyle,
        headerStyle = BoldFont.copy(color = PrimaryColor, fontSize = 16.sp),
        messageStyle = messageTextStyle,
        firstButtonStyle = AlertPopupStyling.ButtonStyle(PrimaryColor, firstButtonTextStyle, buttonShape),
        secondButtonStyle = AlertPopupStyling.ButtonStyle(Color.White, secondButtonTextStyle, buttonShape),
    )

    /**
     * Unlike Default, this styling adds a divider colour and passes 4.dp as the last argument of
     * each ButtonStyle.
     */
    val messageDialogStyling = MessageDialogStyling(
        shape = shape,
        backgroundColor = Color.White,
        dividerColor = GrayC4C4C4,
        titleStyle = titleTextStyle,
        messageStyle = messageTextStyle,
        firstButtonStyle = MessageDialogStyling.ButtonStyle(PrimaryColor, firstButtonTextStyle, buttonShape, 4.dp),
        secondButtonStyle = MessageDialogStyling.ButtonStyle(Color.White, secondButtonTextStyle, buttonShape, 4.dp),
    )

    // The screens reach the same two styles under these names too.
    @JvmField val default = Default
    @JvmField val defaultStyle = Default
    @JvmField val popupStyling = Default
    @JvmField val alertPopupStyling = Default
    @JvmField val messageStyle = messageDialogStyling

    /**
     * Returns the same Default instance the fields hold; no separate popup styling exists.
     */
    fun getDefaultPopupStyling() = Default

    /**
     * The taxable-winnings popup has the default look.
     */
    fun getTaxableWinningsStyling() = Default
}
