/*
 * Stacks sample buttons in one column: six primary buttons that vary the positional flags and
 * outline type passed to PrimaryButtonAttributes, then secondary buttons of each type, enabled and
 * disabled. Every click handler is empty, so the samples only show appearance.
 */
package com.zaldatra.ui.components.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.zaldatra.ui.components.button.WhitelabelOutlineButtonType
import com.zaldatra.ui.components.button.WhitelabelSecondaryType

@Composable
private fun PrimarySecondaryButtonsPreview() {
  // Puts 12 dp between each pair of buttons, with no outer padding.
  Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {

    //#region PRIMARY BUTTONS
    WhitelabelPrimaryButton(primaryButtonAttributes = PrimaryButtonAttributes("Primary ",
        true,
        WhitelabelOutlineButtonType.Type2,
        true,
        false),
        onClick = {})
    // Matches the first sample except for Type1 in place of Type2; the fifth argument is false in
    // every primary sample.
    WhitelabelPrimaryButton(primaryButtonAttributes = PrimaryButtonAttributes("Primary 1",
        true,
        WhitelabelOutlineButtonType.Type1,
        true,
        false),
        onClick = {})
    WhitelabelPrimaryButton(primaryButtonAttributes = PrimaryButtonAttributes("Primary 2",
        false,
        WhitelabelOutlineButtonType.Type2,
        true,
        false),
        onClick = {})
    WhitelabelPrimaryButton(primaryButtonAttributes = PrimaryButtonAttributes("Primary 3",
        false,
        WhitelabelOutlineButtonType.Type1,
        true,
        false),
        onClick = {})
    // Repeats the first sample's arguments except that the fourth is false.
    WhitelabelPrimaryButton(primaryButtonAttributes = PrimaryButtonAttributes("Primary 4",
        true,
        WhitelabelOutlineButtonType.Type2,
        false,
        false),
        onClick = {})
    WhitelabelPrimaryButton(primaryButtonAttributes = PrimaryButtonAttributes("Primary 5",
        false,
        WhitelabelOutlineButtonType.Type1,
        false,
        false),
        onClick = {})
    //#endregion

    //#region SECONDARY BUTTON TYPE 1
    WhitelabelSecondaryButton(styleType = WhitelabelSecondaryType.Type1, isEnabled = true,
        text = "Secondary", onClick = {})
    // WhitelabelSecondaryButton maps Type1 to BaseButtonStyles.primary.
    WhitelabelSecondaryButton(styleType = WhitelabelSecondaryType.Type1, isEnabled = false,
        text = "Secondary", onClick = {})
    //#endregion

    //#region SECONDARY BUTTON TYPE 2
    WhitelabelSecondaryButton(styleType = WhitelabelSecondaryType.Type2, isEnabled = true,
        text = "Secondary", onClick = {})
    // Type2 maps to BaseButtonStyles.secondary, shown disabled.
    WhitelabelSecondaryButton(styleType = WhitelabelSecondaryType.Type2, isEnabled = false,
        text = "Secondary", onClick = {})
    //#endregion
  }
}
