package com.zaldatra.ui.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zaldatra.ui.components.buttons.base.PrimaryButton
import styles.ButtonStyles

/**
 * A whitelabel primary button component.
 *
 * This component represents a primary button with customizable attributes, modifiers, and click behavior.
 *
 * @param primaryButtonAttributes The attributes of the primary button, including text, loading state, and enabled state.
 * @param modifier The modifier to be applied to the button.
 * @param onClick The function to be invoked when the button is clicked.
 */
@Composable
public fun WhitelabelPrimaryButton(
  primaryButtonAttributes: PrimaryButtonAttributes,
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
) {
  // A dark background picks ButtonStyles.secondary, not primary. No other attribute affects the
  // style.
  val buttonStyle = if (primaryButtonAttributes.isDarkButtonBackground) ButtonStyles.secondary else ButtonStyles.primary
  // Arguments are positional. isEnabled and isLoading are adjacent Booleans, so swapping them
  // would still compile.
  PrimaryButton(modifier,
      buttonStyle, primaryButtonAttributes.textStyle, primaryButtonAttributes.isEnabled,
      primaryButtonAttributes.isLoading, primaryButtonAttributes.text, onClick)
}
