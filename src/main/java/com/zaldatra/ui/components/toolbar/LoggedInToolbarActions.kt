package com.zaldatra.ui.components.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jackpocket.casino.R

@Composable
fun AccountView(onMyAccount: () -> Unit) {
    Box(modifier = Modifier.padding(vertical = 4.dp)) {
        // A 35 dp square, white at 10% on the bar, with the account icon centred across it.
        Row(
            modifier = Modifier
                .size(35.dp)
                .background(Color.White.copy(alpha = 0.1f), RoundedCornerShape(8.dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Only the icon takes taps, and a click always reaches the current onMyAccount.
            Icon(
                painter = painterResource(R.drawable.ic_account),
                contentDescription = stringResource(R.string.account_menu_title),
                modifier = Modifier
                    .size(16.04.dp, 18.dp)
                    .clickable(onClick = onMyAccount),
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * The deposit pill and the account button, as the toolbar shows them to a signed-in user.
 */
@Composable
fun LoggedInToolbarActions(depositAmount: String, onMyAccount: () -> Unit, onOpenQuickDeposit: () -> Unit) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        DepositView(onOpenQuickDeposit, depositAmount)
        Spacer(modifier = Modifier.width(4.6.dp))
        AccountView(onMyAccount)
    }
}

/**
 * The deposit pill alone, for headers that show the balance outside the main toolbar.
 */
@Composable
fun WhiteLabelAmountToolbarButton(onOpenQuickDeposit: () -> Unit, amount: String) {
    DepositView(onOpenQuickDeposit, amount)
}
