/*
 * Draws a Material bottom navigation bar with one tab per item, in list order, colored and styled
 * from a BottomNavigationViewStyle. Selection is not stored here: the caller passes
 * selectedItemIndex and receives the tapped position through onItemClicked. The highlight
 * therefore moves only when the caller recomposes with a new index. Each tab's semantics are
 * replaced so that assistive services read it as a single tab.
 */
package com.zaldatra.ui.components.navigation

import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jackpocket.casino.R
import com.zaldatra.ui.ColorPalette
import com.zaldatra.ui.core.boldFont
import java.util.Locale

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BottomNavigationView(
    style: BottomNavigationViewStyle,
    selectedItemIndex: Int,
    items: List<BottomNavigationItemInfo>,
    onItemClicked: (Int) -> Unit
) {
    // Read during composition so that the click lambdas can drop focus after a tab is tapped.
    val focusManager = LocalFocusManager.current

    // Only the background color is applied at bar level; the selected and unselected colors are
    // passed to each item below.
    BottomNavigation(
        modifier = Modifier,
        backgroundColor = style.backgroundColor,
        content = {
            val selectedColor = style.selectedColor
            val unselectedColor = style.unselectedColor
            items.forEachIndexed { index, it ->
                val modifier: Modifier = remember(it, selectedItemIndex, index) {
                    // Remembered per item, selected index and position, and rebuilt when any of
                    // these change. Replacing the children's semantics merges the icon and label
                    // into one tab node. For example, an item with an empty contentDescription is
                    // announced by its label.
                    Modifier.clearAndSetSemantics {
                        contentDescription = it.contentDescription.ifEmpty { it.label }
                        role = Role.Tab
                        selected = selectedItemIndex == index
                    }
                }
                // The click reports the list position, not the item's id. clearFocus(true) forces
                // focus to be released after the tap. Labels are uppercased with Locale.ROOT when
                // the style asks, so the result does not depend on the device locale. A null
                // labelTextStyle falls back to the ambient LocalTextStyle.
                BottomNavigationItem(
                    selected = selectedItemIndex == index,
                    onClick = {
                        onItemClicked(index)
                        focusManager.clearFocus(true)
                    },
                    icon = {
                        Icon(
                            painter = painterResource(id = it.iconId),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                    },
                    modifier = modifier,
                    label = {
                        Text(
                            text = if (style.isLabelUppercase) it.label.uppercase(Locale.ROOT) else it.label,
                            style = style.labelTextStyle ?: LocalTextStyle.current
                        )
                    },
                    selectedContentColor = selectedColor,
                    unselectedContentColor = unselectedColor
                )
            }
        }
    )
}

/**
 * Preview with three sample tabs, the first selected and clicks ignored.
 */
@Preview
@Composable
fun BottomNavigationViewPreview() {
    BottomNavigationView(
        style = BottomNavigationViewStyle(
            backgroundColor = ColorPalette.primaryColorDark,
            selectedColor = ColorPalette.whiteColor,
            unselectedColor = ColorPalette.grayColor,
            labelTextStyle = boldFont.copy(fontSize = 9.sp)
        ),
        selectedItemIndex = 0,
        items = arrayListOf(
            BottomNavigationItemInfo("Casino", R.drawable.ic_casino, id = 0),
            BottomNavigationItemInfo("Promos", R.drawable.ic_promos, id = 1),
            BottomNavigationItemInfo("Sports", R.drawable.ic_rg_logo, id = 2)
        ),
        onItemClicked = {}
    )
}
