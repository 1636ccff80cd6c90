/*
 * Re-exports the theme's colour, font, span-style and font-resource tokens as top-level read-only
 * properties. JvmName makes Java see them as static getters on a class named ThemeNames, for
 * example ThemeNames.getPrimaryColor().
 */
@file:JvmName("ThemeNames")

package com.zaldatra.ui.core

// The screens read the tokens of Colors.kt and Styles.kt under these lower-case names.

val primaryColor get() = PrimaryColor
val secondaryColor get() = SecondaryColor
val tertiaryColor get() = TertiaryColor
val blueA6BDDE get() = BlueA6BDDE
val nicheNavy get() = NicheNavy
val whiteMaterial200 get() = WhiteMaterial200
val green21AA2E get() = Green21AA2E
val greenBEDDBF get() = GreenBEDDBF
val gray666666 get() = Gray666666
val redAlert get() = RedAlert

/**
 * Like the colours, each of these is a getter with no backing field, so every read goes straight
 * back to the original token and nothing is stored here.
 */
val primaryFontFamily get() = PrimaryFontFamily
val normalFont get() = NormalFont
val semiBoldFont get() = SemiBoldFont
val boldFont get() = BoldFont
val heavySecondaryFont get() = HeavySecondaryFont
val normalSpanStyle get() = NormalSpanStyle
val hyperlinkSpanStyle get() = HyperlinkSpanStyle
val fontNormalResId get() = FontNormalResId
val fontMediumResId get() = FontMediumResId
val fontBoldResId get() = FontBoldResId
