/*
 * Composable dialogs for interactions raised through MainScreenViewModel. Most wrappers choose
 * header, title and description resource ids and hand them to InteractionView, which resolves them
 * and draws a restyled AlertPopup. The taxable-winnings dialog builds its texts and icon from the
 * view model's info object instead. The video dialog waits for a URL from the view model's state
 * flow before it shows anything. Every acknowledge button calls onInteractionClicked with the id
 * the wrapper was given, so callers must pass the id of the interaction on screen.
 */
package com.zaldatra.presentation.interactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.jackpocket.casino.R
import com.zaldatra.presentation.core.MainScreenViewModel
import com.zaldatra.presentation.webview.openUrl
import com.zaldatra.ui.AccentColors
import com.zaldatra.ui.components.dialogs.AlertDialogStyles
import com.zaldatra.ui.components.dialogs.AlertPopup
import com.zaldatra.ui.components.dialogs.DgeVideoDialog
import com.zaldatra.ui.components.dialogs.DialogButtonsAttributes

/**
 * Each wrapper below shows one fixed-text dialog with a single "I Understand" button. Tapping it
 * reports interactionId back to the view model.
 */
@Composable
fun InteractionWVLifetimeDepositReminder(interactionId: Int, viewModel: MainScreenViewModel) {
    // The button text is resolved here with stringResource, while InteractionView resolves the
    // other three ids itself.
    InteractionView(
        headerString = R.string.Interaction_Header_WV_LifetimeDeposits_Reminder,
        titleString = R.string.Interaction_Title_WV_LifetimeDeposits,
        descriptionString = R.string.Interaction_Description_WV_LifetimeDeposits_Reminder,
        dialogButtonAttributes = DialogButtonsAttributes(
            firstButton = stringResource(R.string.Interaction_Button_IUnderstand),
            onFirstButtonClicked = { viewModel.onInteractionClicked(interactionId) }
        )
    )
}

/**
 * The limit and reminder variants share the lifetime-deposits title.
 */
@Composable
fun InteractionWVLifetimeDepositLimit(interactionId: Int, viewModel: MainScreenViewModel) {
    InteractionView(
        headerString = R.string.Interaction_Header_WV_LifetimeDeposits_Limit,
        titleString = R.string.Interaction_Title_WV_LifetimeDeposits,
        descriptionString = R.string.Interaction_Description_WV_LifetimeDeposits_Limit,
        dialogButtonAttributes = DialogButtonsAttributes(
            firstButton = stringResource(R.string.Interaction_Button_IUnderstand),
            onFirstButtonClicked = { viewModel.onInteractionClicked(interactionId) }
        )
    )
}

/**
 * The NJ threshold and its reminder share one title resource and differ only in header and
 * description.
 */
@Composable
fun InteractionNJDepositThreshold(interactionId: Int, viewModel: MainScreenViewModel) {
    InteractionView(
        headerString = R.string.Interaction_Header_NJ_Deposit_Threshold,
        titleString = R.string.Interaction_Title_NJ_LifetimeDeposits,
        descriptionString = R.string.Interaction_Description_NJ_Deposit_Threshold,
        dialogButtonAttributes = DialogButtonsAttributes(
            firstButton = stringResource(R.string.Interaction_Button_IUnderstand),
            onFirstButtonClicked = { viewModel.onInteractionClicked(interactionId) }
        )
    )
}

@Composable
fun InteractionNJDepositThresholdReminder(interactionId: Int, viewModel: MainScreenViewModel) {
    // Unlike the NJ pair, the NY threshold and its reminder below each use their own title
    // resource.
    InteractionView(
        headerString = R.string.Interaction_Header_NJ_Deposit_Threshold_Reminder,
        titleString = R.string.Interaction_Title_NJ_LifetimeDeposits,
        descriptionString = R.string.Interaction_Description_NJ_Deposit_Threshold_Reminder,
        dialogButtonAttributes = DialogButtonsAttributes(
            firstButton = stringResource(R.string.Interaction_Button_IUnderstand),
            onFirstButtonClicked = { viewModel.onInteractionClicked(interactionId) }
        )
    )
}

@Composable
fun InteractionNYDepositThreshold(interactionId: Int, viewModel: MainScreenViewModel) {
    // The NY threshold follows the same pattern, with its own header, title and description.
    InteractionView(
        headerString = R.string.Interaction_Header_NY_Deposit_Threshold,
        titleString = R.string.Interaction_Title_NY_Deposit_Threshold,
        descriptionString = R.string.Interaction_Description_NY_Deposit_Threshold,
        dialogButtonAttributes = DialogButtonsAttributes(
            firstButton = stringResource(R.string.Interaction_Button_IUnderstand),
            onFirstButtonClicked = { viewModel.onInteractionClicked(interactionId) }
        )
    )
}

@Composable
fun InteractionNYDepositThresholdReminder(interactionId: Int, viewModel: MainScreenViewModel) {
    InteractionView(
        headerString = R.string.Interaction_Header_NY_Deposit_Threshold_Reminder,
        titleString = R.string.Interaction_Title_NY_Deposit_Threshold_Reminder,
        descriptionString = R.string.Interaction_Description_NY_Deposit_Threshold_Reminder,
        dialogButtonAttributes = DialogButtonsAttributes(
            firstButton = stringResource(R.string.Interaction_Button_IUnderstand),
            onFirstButtonClicked = { viewModel.onInteractionClicked(interactionId) }
        )
    )
}

/**
 * This dialog calls AlertPopup directly instead of InteractionView, because its texts and icon may
 * come from data returned by the view model rather than from fixed resource ids.
 */
@Composable
fun InteractionTaxableWinnings(interactionId: Int, viewModel: MainScreenViewModel) {
    // Each text falls back to its own string resource, so a partly filled info object still gives
    // a complete dialog. A null info object uses every fallback.
    val taxableWinningsInfo = viewModel.getTaxableWinningsInfo()
    val taxableWinningsStyling =
        AlertDialogStyles.getTaxableWinningsStyling().run {
            // The icon URL override is the info image. It is null when the info is absent, and a
            // null iconStyle stays null.
            copy(iconStyle = iconStyle?.copy(iconUrlOverride = taxableWinningsInfo?.image))
        }

    // Example: if the info has a title but a null subtitle, the title comes from the info and the
    // header from the resource. The button falls back to its own taxable-winnings text, not the
    // shared I Understand string.
    AlertPopup(
        properties = DialogProperties(),
        style = taxableWinningsStyling,
        title = taxableWinningsInfo?.title
            ?: stringResource(R.string.Interaction_Title_Taxable_Winnings),
        header = taxableWinningsInfo?.subtitle
            ?: stringResource(R.string.Interaction_Header_Taxable_Winnings),
        message = taxableWinningsInfo?.text
            ?: stringResource(R.string.Interaction_Description_Taxable_Winnings),
        dialogButtonsAttributes = DialogButtonsAttributes(
            firstButton = taxableWinningsInfo?.buttonText
                ?: stringResource(R.string.Interaction_Button_Taxable_Winnings),
            onFirstButtonClicked = { viewModel.onInteractionClicked(interactionId) }
        )
    )
}

/**
 * Shared body for the fixed-text interactions. It takes string resource ids and resolves them
 * here, so callers pass R.string values, not text.
 */
@Composable
fun InteractionView(
    headerString: Int? = null,
    titleString: Int,
    descriptionString: Int,
    dialogButtonAttributes: DialogButtonsAttributes
) {
    // The style is changed only through copy, so the object returned by getDefaultPopupStyling is
    // left as it was. Only the second button's text colour and its 17sp size differ, and
    // firstButtonStyle.copy() keeps the first button as it is.
    val alertDialogStyling = AlertDialogStyles.getDefaultPopupStyling()
    val baseFirst = alertDialogStyling.firstButtonStyle
    val baseSecond = alertDialogStyling.secondButtonStyle

    AlertPopup(
        properties = DialogProperties(),
        style = alertDialogStyling.copy(
            firstButtonStyle = baseFirst.copy(),
            secondButtonStyle = baseSecond.copy(
                textStyle = baseSecond.textStyle.copy(
                    color = AccentColors.lightPrimaryColor,
                    fontSize = 17.sp
                )
            )
        ),
        title = stringResource(id = titleString),
        header = headerString?.run {
            // Here this is the non-null header id. A null headerString skips stringResource, and
            // the elvis then gives an empty header.
            stringResource(id = this)
        } ?: "",
        message = stringResource(id = descriptionString),
        dialogButtonsAttributes = dialogButtonAttributes
    )
}

@Composable
fun InteractionDgeVideoView(interactionId: Int, viewModel: MainScreenViewModel) {
    // The context is read during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // This recomposes whenever the URL flow emits. Nothing is shown while the value is null, and
    // the dialog appears once a non-null URL arrives.
    val url = viewModel.dgeVideoUrl.collectAsState().value
    if (url != null) {
        // Opening the video only calls openUrl with the current url. Only the acknowledge button
        // reports the interaction id.
        DgeVideoDialog(
            onOpenVideoClick = { context.openUrl(url) },
            onAcknowledgeClick = { viewModel.onInteractionClicked(interactionId) }
        )
    }
}

@Composable
fun InteractionMaLimitReminder(interactionId: Int, viewModel: MainScreenViewModel?) {
    // viewModel is nullable here, unlike in the other wrappers. With null the dialog still
    // renders, and the ?. call makes the button do nothing.
    InteractionView(
        headerString = R.string.Interaction_Header_MA_Wagering_limits_Reminder,
        titleString = R.string.Interaction_Title_MA_Wagering_limits_Reminder,
        descriptionString = R.string.Interaction_Description_MA_Wagering_limits_Reminder,
        dialogButtonAttributes = DialogButtonsAttributes(
            firstButton = stringResource(R.string.Interaction_Button_IUnderstand),
            onFirstButtonClicked = {
                viewModel?.onInteractionClicked(interactionId)
            }
        )
    )
}
