/*
 * Drives PasswordTextField through its text action and checks that the shown text is masked,
 * revealed by "Show" and masked again by "Hide". The field's text comes from state the test owns,
 * which onTextChanged updates, so the field shows what the test holds.
 */
package com.zaldatra.ui.components.inputFields

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.TextStyle
import com.zaldatra.ui.ComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordTextFieldTest {
    @get:Rule
    val rule = ComposeRule()

    @Test
    fun typedTextIsMaskedUntilRevealedAndMaskedAgainOnHide() {
        // Read inside setContent, so every change made by onTextChanged recomposes the field with
        // the new text.
        var text by mutableStateOf("")
        val pair = EditTextFieldsColors.FocusStateColors(Color.White, Color.White)
        rule.setContent {
            PasswordTextField(
                editTextFieldAttributes = EditTextFieldAttributes(
                    text, "Password", EditTextFieldsColors(Color.Black, pair, pair, pair),
                    EditTextFontStyling(null, TextStyle.Default), KeyboardOptions.Default, KeyboardActions.Default,
                ),
                passwordTrailingTextAttributes = PasswordTrailingTextAttributes("Show", "Hide", TextStyle.Default, TextStyle.Default),
                onTextChanged = { text = it },
            )
        }
        // The field is found by its set-text action rather than by text, since what it shows is
        // masked.
        val field = rule.onNode(hasSetTextAction())

        field.performTextInput("abc")
        // The callback received the raw text, even though the field shows bullets.
        assertEquals("abc", text)
        // U+2022 is the bullet character, so three typed characters show as three bullets.
        field.assertTextContains("\u2022\u2022\u2022")
        rule.onNodeWithText("Show").performClick()
        // After Show the plain text appears, and Hide brings the bullets back.
        field.assertTextContains("abc")
        rule.onNodeWithText("Hide").performClick()
        field.assertTextContains("\u2022\u2022\u2022")
    }
}
