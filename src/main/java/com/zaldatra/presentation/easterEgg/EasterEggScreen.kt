/*
 * Renders a developer info screen from the view model's uiState. Each entry in state.groups
 * becomes a card: either a list of title and value rows, or a switch with Sports and Casino
 * checkboxes. Because uiState is collected as Compose state, every new state the view model
 * publishes recomposes the cards. Taps on the toggles are sent to the view model, and the widgets
 * change only when the state it publishes changes. The header's back action calls onBack.
 */
package com.zaldatra.presentation.easterEgg

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zaldatra.ui.components.headers.TitledTopHeaderView

@Composable
fun EasterEggScreen(
  viewModel: EasterEggViewModel = hiltViewModel(),
  onBack: () -> Unit,
) {
  // collectAsState triggers a recomposition whenever uiState emits, and state.groups is read in
  // order, so the cards appear in list order.
  val state by viewModel.uiState.collectAsState()
  Surface {
    Column {
      TitledTopHeaderView(title = "Dev Info", onBackClicked = onBack)
      // Only this inner column scrolls, so the header above it stays fixed while the cards, spaced
      // 24.dp apart, scroll beneath it.
      Column(
        modifier = Modifier
          .padding(16.dp)
          .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp)
      ) {
        // Group types other than ItemsContent and AvailableVerticalsContent fall to the empty
        // branch and draw nothing.
        state.groups.forEach { group ->
          when (group) {
            is BottomNavigationContent.ItemsContent -> {
              EasterEggTextGroupView(group)
            }

            is BottomNavigationContent.AvailableVerticalsContent -> {
              // Each callback ignores the Boolean its widget reports and asks the view model to
              // flip the value itself, so what is shown is whatever uiState holds after that.
              EasterEggDynamicVerticalsGroupView(
                content = group,
                onSportsChanged = { viewModel.onToggleSportsVertical() },
                onCasinoChanged = { viewModel.onToggleCasinoVertical() },
                onVerticalSettingsEnabledChanged = {
                  viewModel.onToggleVerticalSettingsEnabled()
                }
              )
            }

            else -> {}
          }
        }
      }
    }
  }
}

@Composable
private fun EasterEggTextGroupView(
  content: BottomNavigationContent.ItemsContent,
) {
  // lastIndex is the size minus one. For example, three items give 2, so dividers appear under
  // indices 0 and 1. An empty list gives -1, and no rows are drawn.
  val lastIndexGroup = content.items.lastIndex
  Card(modifier = Modifier.padding(vertical = 4.dp)) {
    Column(modifier = Modifier.padding(16.dp)) {
      Text(
        text = content.title,
        style = MaterialTheme.typography.h5
      )
      Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
      ) {
        // The last item of the group is drawn without a divider below it
        content.items.forEachIndexed { index, item ->
          if (item.hasShortInformation) {
            // hasShortInformation chooses the layout: title and value side by side on one row, or
            // the title stacked above the value.
            EasterEggShortItemInfoView(
              title = item.title,
              value = item.value,
              hasDivider = index != lastIndexGroup,
            )
          } else {
            EasterEggLongItemInfoView(
              title = item.title,
              value = item.value,
              hasDivider = index != lastIndexGroup
            )
          }
        }
      }
    }
  }
}

@Composable
private fun EasterEggShortItemInfoView(
  title: String,
  value: String,
  hasDivider: Boolean
) {
  Column(horizontalAlignment = Alignment.Start) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start
    ) {
      // The 1f weight gives the title all the width the value leaves over, which pushes the value
      // to the row's right edge. A colon is appended to the title.
      Text(
        text = "$title:",
        modifier = Modifier.weight(1f),
        style = MaterialTheme.typography.caption
      )
      Text(
        text = value
      )
    }
    if (hasDivider) {
      Divider(modifier = Modifier.padding(top = 4.dp))
    }
  }
}

@Composable
private fun EasterEggLongItemInfoView(
  title: String,
  value: String,
  hasDivider: Boolean
) {
  Column(horizontalAlignment = Alignment.Start) {
    // Stacking the title above the value lets a long value wrap across the full card width instead
    // of sharing a row.
    Text(
      text = title,
      style = MaterialTheme.typography.caption
    )
    Text(
      text = value,
    )
    if (hasDivider) {
      Divider(modifier = Modifier.padding(top = 4.dp))
    }
  }
}

@Composable
fun EasterEggDynamicVerticalsGroupView(
  content: BottomNavigationContent.AvailableVerticalsContent,
  onSportsChanged: (Boolean) -> Unit,
  onCasinoChanged: (Boolean) -> Unit,
  onVerticalSettingsEnabledChanged: (Boolean) -> Unit,
) {
  Card(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = 4.dp)
  ) {
    Column(modifier = Modifier.padding(16.dp)) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
          text = content.title,
          style = MaterialTheme.typography.h5
        )
        // The weighted spacer fills the remaining width, so the switch sits at the card's right
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        // The switch is controlled: it shows content.areVerticalSettingsEnabled and only reports
        // taps, so it flips only after the view model publishes a new uiState.
        Switch(
          checked = content.areVerticalSettingsEnabled,
          onCheckedChange = { onVerticalSettingsEnabledChanged(it) }
        )
      }
      // The Sports and Casino checkboxes are shown only while the group is active; hiding them
      // leaves content.isSportsEnabled and content.isCasinoEnabled as they are.
      AnimatedVisibility(visible = content.areVerticalSettingsEnabled) {
        Row(
          modifier = Modifier.padding(top = 16.dp),
          horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
          Row(verticalAlignment = Alignment.CenterVertically) {
            // onSportsChanged is passed straight through. The checkbox only shows
            // content.isSportsEnabled and changes when new content arrives.
            Checkbox(
              checked = content.isSportsEnabled,
              onCheckedChange = onSportsChanged
            )
            Text(
              text = "Sports"
            )
          }
          Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
              checked = content.isCasinoEnabled,
              onCheckedChange = onCasinoChanged
            )
            Text(
              text = "Casino"
            )
          }
        }
      }
    }
  }
}
