/*
 * Defines the app's shared Compose palette as top-level ARGB constants, grouped roughly by hue,
 * for other UI code to reference directly.
 */
package com.zaldatra.ui.core

import androidx.compose.ui.graphics.Color

val PrimaryColor = Color(0xFF803CD6)
val SecondaryColor = Color(0xFF110520)
val TertiaryColor = Color(0xFF6B33AF)

val LightPrimaryColor = Color(0xFF874CCF)

val BlueA6BDDE = Color(0xFFA6BDDE)
val Blue009EFF = Color(0xFF009EFF)
val BlueA6DAFF = Color(0xFFA6DAFF)
val Blue152549 = Color(0xFF152549)
val NicheNavy = Color(0xFF080C19)

val White = Color(0xFFFFFFFF)
/**
 * Alpha byte 0x80 (128/255) makes this white about 50% opaque; WhiteMaterial100's 0x19 is about
 * 10% and DisabledWhite's 0x33 about 20%.
 */
val WhiteMaterial200 = Color(0x80FFFFFF)
val WhiteF2F2F2 = Color(0xFFF2F2F2)
val WhiteMaterial100 = Color(0x19FFFFFF)

val Green21AA2E = Color(0xFF21AA2E)
val GreenBEDDBF = Color(0xFFBEDDBF)

val DisabledGray = Color(0xFF777D8B)
val Gray666666 = Color(0xFF666666)
val GrayB5B5B5 = Color(0xFFB5B5B5)
val GrayC4C4C4 = Color(0xFFC4C4C4)
val DisabledWhite = Color(0x33FFFFFF)

val Dark242836 = Color(0xFF242836)
val Purple12081E = Color(0xFF12081E)

val OrangeF6610D = Color(0xFFF6610D)
val RedEC4D41 = Color(0xFFEC4D41)
/**
 * The literal is a Long; toInt() keeps its low 32 bits, so the Color(Int) overload reads the same
 * fully opaque ARGB value.
 */
val RedAlert = Color(0xFFEC2428.toInt())
