package com.zaldatra.ui.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zaldatra.ui.components.button.WhitelabelSecondaryType
import com.zaldatra.ui.components.buttons.base.SecondaryButton
import com.zaldatra.ui.core.boldFont
import styles.BaseButtonStyles

/**
 * A whitelabel secondary button component.
 *
 * This component represents a secondary button with customizable styles, modifiers, and click behavior.
 *
 * @param modifier The modifier to be applied to the button.
 * @param styleType The style type of the secondary button.
 * @param isEnabled Indicates whether the button is enabled.
 * @param text The text displayed on the button.
 * @param onClick The function to be invoked when the button is clicked.
 */
@Composable
public fun WhitelabelSecondaryButton(
  modifier: Modifier = Modifier,
  styleType: WhitelabelSecondaryType,
  isEnabled: Boolean,
  text: String,
  onClick: () -> Unit,
) {
  // This when is an expression with no else, so a new WhitelabelSecondaryType value will not
  // compile until it gets a style here.
  val buttonStyle = when (styleType) {
    WhitelabelSecondaryType.Type1 -> BaseButtonStyles.primary
    WhitelabelSecondaryType.Type2 -> BaseButtonStyles.secondary
  }
  // The text style is boldFont for both types; only the button style varies.
  SecondaryButton(modifier, buttonStyle,
      boldFont, isEnabled, text, onClick)
}
