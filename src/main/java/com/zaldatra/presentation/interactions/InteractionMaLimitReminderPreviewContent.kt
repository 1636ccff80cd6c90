/*
 * Compose preview that draws InteractionMaLimitReminder with 0 and a null second argument.
 */
package com.zaldatra.presentation.interactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun InteractionMaLimitReminderPreview() {
    InteractionMaLimitReminder(0, null)
}
