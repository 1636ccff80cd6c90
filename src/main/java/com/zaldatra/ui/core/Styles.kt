/*
 * Declares the app's font families and base text and span styles for Compose, built from bundled
 * font resources. The lazy styles layer a weight onto PrimaryFontFamily or SecondaryFontFamily.
 * The raw resource ids are exposed for code that needs a font id rather than a FontFamily.
 */
package com.zaldatra.ui.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.jackpocket.casino.R

/**
 * Maps three weights to their own font files; a style requesting one of these weights gets that
 * file.
 */
val PrimaryFontFamily = FontFamily(
    Font(R.font.proximanova_regular, FontWeight.Normal),
    Font(R.font.proximanova_semi_bold, FontWeight.SemiBold),
    Font(R.font.proximanova_bold, FontWeight.Bold),
)

val SecondaryFontFamily = FontFamily(
    Font(R.font.grotasans_heavy, FontWeight.Black),
)

/**
 * Lazy delegates build each style on first read and reuse that instance afterwards.
 */
val NormalFont by lazy {
    TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = PrimaryFontFamily,
    )
}

val SemiBoldFont by lazy {
    TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = PrimaryFontFamily,
    )
}

val BoldFont by lazy {
    TextStyle(
        fontWeight = FontWeight.Bold,
        fontFamily = PrimaryFontFamily,
    )
}

val HeavySecondaryFont by lazy {
    TextStyle(
        fontWeight = FontWeight.Black,
        fontFamily = SecondaryFontFamily,
    )
}

/**
 * FontWeight.Medium has no file in PrimaryFontFamily, so the font matcher chooses among the three
 * listed weights.
 */
val NormalSpanStyle by lazy {
    SpanStyle(
        color = Color.Black,
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = PrimaryFontFamily,
    )
}

/**
 * Shares size, weight and family with NormalSpanStyle and adds link color and underline, so link
 * text matches the surrounding span text.
 */
val HyperlinkSpanStyle by lazy {
    SpanStyle(
        color = Blue009EFF,
        textDecoration = TextDecoration.Underline,
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = PrimaryFontFamily,
    )
}

val FontNormalResId = R.font.proximanova_regular
/**
 * Despite the Medium name, this is the semi-bold file, the same one mapped to FontWeight.SemiBold
 * above.
 */
val FontMediumResId = R.font.proximanova_semi_bold
val FontBoldResId = R.font.proximanova_bold
