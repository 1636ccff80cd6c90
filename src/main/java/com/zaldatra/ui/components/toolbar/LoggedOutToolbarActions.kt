/*
 * Renders the actions a signed-out user sees in the toolbar: a bold white login label, then a
 * sign-up button, in one vertically centred row. Each control only forwards its tap to the
 * callback it is given, and no state is held here. The preview puts the row on a primaryColor box
 * so the white text shows up.
 */
package com.zaldatra.ui.components.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jackpocket.casino.R
import com.zaldatra.ui.compose.toolbar.ToolbarSignUpButton
import com.zaldatra.ui.core.boldFont
import com.zaldatra.ui.core.primaryColor

@Composable
fun LoggedOutToolbarActions(onLogin: () -> Unit, onSignUp: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        LoginButton(onLogin)
        // A fixed 4.5 dp gap separates the login label from the sign-up button.
        Spacer(modifier = Modifier.width(4.5.dp))
        ToolbarSignUpButton(onSignUp)
    }
}

@Composable
fun LoginButton(onClick: () -> Unit) {
    // The Text itself acts as the button. Because padding comes before clickable, the 15 dp margin
    // surrounds the tap area rather than being part of it.
    Text(
        stringResource(R.string.login_button_text),
        style = boldFont.copy(color = Color.White, fontSize = 12.sp),
        modifier = Modifier
            .padding(15.dp)
            .semantics {
                // This role lets accessibility services announce the plain text as a button.
                role = Role.Button
            }
            .clickable { onClick() })
}

@Preview
@Composable
fun LoggedOutToolbarActionsPreview() {
    Box(modifier = Modifier.background(primaryColor, shape = RectangleShape)) {
        // Both callbacks are no-ops, and the trailing lambda fills onSignUp.
        LoggedOutToolbarActions({}) {
        }
    }
}
