/*
 * Draws the toolbar's deposit button: a rounded, tertiary-colored chip holding the caller's
 * preformatted amount text and a plus icon. A tap anywhere on the chip calls onOpenQuickDeposit,
 * and no state is kept here.
 */
package com.zaldatra.ui.components.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jackpocket.casino.R
import com.zaldatra.ui.core.semiBoldFont
import com.zaldatra.ui.core.tertiaryColor

@Composable
fun DepositView(onOpenQuickDeposit: () -> Unit, depositAmount: String) {
    // Read in the composable body, since stringResource is composable and can't be called inside
    // the semantics lambda below.
    val depositHeaderTitle = stringResource(R.string.Deposit_Header_Title)
    // This padding lies outside the background and click area, so it adds space without enlarging
    // the tappable chip.
    Box(
        modifier = Modifier.padding(vertical = 4.dp)
    ) {
        Box(
            modifier = Modifier
                .background(tertiaryColor, RoundedCornerShape(8.dp))
                .clickable { onOpenQuickDeposit() }
                .semantics(mergeDescendants = false) {
                    contentDescription = depositHeaderTitle
                }
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 9.dp, end = 9.dp)
                    .padding(vertical = 8.5.dp), verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    depositAmount,
                    style = semiBoldFont.copy(color = Color.White.copy(alpha = 0.85f), fontSize = 12.sp)
                )
                // The description is null because the enclosing box already supplies one, and the
                // Unspecified tint keeps the drawable's own colors. Padding applied after size
                // stays inside the 24dp box, which leaves about 17.46dp of width for the image.
                Icon(
                    painter = painterResource(id = R.drawable.ic_add_deposit),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(start = 6.54.dp),
                    tint = Color.Unspecified
                )
            }
        }
    }
}
