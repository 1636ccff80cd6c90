/*
 * Draws the splash and drives the launch from view-model state. Each resume cancels the stored
 * launch job and starts a new gateway pending-message check. A pending message shows a dialog
 * whose buttons either exit the process or restart the launch flow. A deeplink state opens its URL
 * and is then reset. A true launch flag calls the navigation callback.
 */
package com.zaldatra.presentation.launcher

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jackpocket.casino.R
import com.zaldatra.ui.components.dialogs.AlertDialogStyles
import com.zaldatra.ui.components.dialogs.AlertPopup
import com.zaldatra.ui.components.dialogs.DialogButtonsAttributes
import com.zaldatra.ui.core.LifecycleEffect
import gateway.PendingMessagesResult
import kotlin.system.exitProcess

@Composable
fun LauncherScreenView(
    viewModel: LauncherViewModel = viewModel(),
    onNavigateToMain: () -> Unit
) {
    val shouldLaunchMainActivity by viewModel.shouldLaunchMainActivityEvent.collectAsState()

    // The callback runs from composition itself, on each composition while the flag is true.
    if (shouldLaunchMainActivity) {
        onNavigateToMain.invoke()
    }

    SplashScreen()
    CheckGatewayMessage(viewModel)
}

@Composable
fun CheckGatewayMessage(viewModel: LauncherViewModel) {
    val gatewayMessage by viewModel.pendingMessageFlow.collectAsState()
    val urlToOpen by viewModel.deeplinkStateFlow.collectAsState()
    val localUriHandler = LocalUriHandler.current

    // The old job is cancelled before its reference is overwritten, so returning to the app
    // restarts the check and does not run it twice.
    LifecycleEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.launchJob?.cancel()
        viewModel.launchJob = viewModel.checkGatewayPendingMessages()
    }

    // Keyed on the deeplink state, so this runs again whenever the state changes; a null state
    // does nothing.
    LaunchedEffect(urlToOpen) {
        urlToOpen?.let { url ->
            // A link that cannot be opened is ignored
            try {
                localUriHandler.openUri(url.url)
            } catch (e: Exception) {
            }
            // The state type is read before the reset below, because after the reset this check
            // would be false. Only the Default kind ends the process after the URL opens.
            val shouldCloseApp = viewModel.deeplinkStateFlow.value is LauncherBindings.Default
            // Resetting to null lets the same link value start this effect again if it is set
            // later.
            viewModel.mutableDeeplinkStateFlow.value = null
            if (shouldCloseApp) exitProcess(0)
        }
    }

    // The dialog is shown only while the pending-message flow holds a value.
    gatewayMessage?.let { message ->
        GatewayMessageDialog(
            viewModel = viewModel,
            gatewayMessage = message
        )
    }
}

@Composable
fun GatewayMessageDialog(
    viewModel: LauncherViewModel,
    gatewayMessage: PendingMessagesResult
) {
    // A hard error only lets the app close. A soft one goes on with the launch, or closes the app
    // when the user declines; with no type given there is only the button that goes on.
    AlertPopup(
        style = AlertDialogStyles.popupStyling,
        title = "",
        message = gatewayMessage.message,
        dialogButtonsAttributes = if (gatewayMessage.isHardError == true) {
            // The hard-error popup offers a single Ok button, which ends the process with
            // exitProcess(0).
            DialogButtonsAttributes(firstButton = "Ok", onFirstButtonClicked = { exitProcess(0) })
        } else {
            DialogButtonsAttributes(
                firstButton = "Fine",
                onFirstButtonClicked = {
                    viewModel.clearPendingMessage()
                    viewModel.launchJob = viewModel.restartLaunchFlow()
                },
                secondButton = if (gatewayMessage.isHardError == false) "Not Fine!" else null,
                onSecondButtonClicked = { exitProcess(0) },
            )
        },
    )
}

@Composable
fun SplashScreen() {
    Box(modifier = Modifier.fillMaxSize()) {
        // The background is cropped to fill the whole box, and the logo is drawn centered on top
        // of it at its own size.
        Image(
            painter = painterResource(id = R.drawable.ic_launcher_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Image(
            painter = painterResource(id = R.drawable.ic_app_logo),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
