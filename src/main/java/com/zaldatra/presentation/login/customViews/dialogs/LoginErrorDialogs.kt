/*
 * Maps the login screen's current error type to a matching alert popup and wires that popup's
 * buttons to the callbacks in LoginErrorDialogsActions. Crossfade keys on visibleError, so a
 * change of type fades from the old branch to the new one, and both branches are composed while
 * the fade runs. Every title passes through toUpperCaseIfEnabled, and the private AlertPopup
 * overload maps shorter parameter names onto the shared AlertPopup. The BiometricsTokenExpired
 * branch fires a callback instead of drawing, and None draws nothing.
 */
package com.zaldatra.presentation.login.customViews.dialogs

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.jackpocket.casino.R
import com.zaldatra.presentation.login.domain.LoginUiState.LoginErrorTypes
import com.zaldatra.ui.components.dialogs.AlertDialogStyles
import com.zaldatra.ui.components.dialogs.AlertPopup
import com.zaldatra.ui.components.dialogs.DialogButtonsAttributes
import androidx.compose.ui.res.stringResource
import com.zaldatra.ui.components.dialogs.AlertPopupStyling

/**
 * Shows at most one dialog, chosen by visibleError. Only the self-exclusion message reads
 * jurisdiction. The dialog on screen changes only when the caller passes a different visibleError.
 */
@Composable
fun LoginErrorDialogs(
    visibleError: LoginErrorTypes,
    jurisdiction: String,
    loginErrorDialogsActions: LoginErrorDialogsActions,
) {
    // The lambda branches on type, the state being drawn, and not on visibleError. This lets the
    // outgoing dialog keep its own content while it fades out. Branching on visibleError directly
    // would render the new dialog in both halves of the fade.
    Crossfade(visibleError) { type ->
        when (type) {
            LoginErrorTypes.InvalidCredentials -> {
                // Try again only dismisses. The password-reset button calls onDismiss first and
                // then onForgottenPassword, so those two callbacks always run in that order.
                AlertPopup(
                    styling = AlertDialogStyles.Default,
                    title = stringResource(R.string.Login_Alert_Title_AccountNotFound).toUpperCaseIfEnabled(),
                    text = stringResource(R.string.Login_Alert_Message_AccountNotFound),
                    buttons = DialogButtonsAttributes(
                        firstButton = stringResource(R.string.Login_Alert_Message_Try_Again),
                        onFirstButtonClicked = loginErrorDialogsActions.onDismiss,
                        secondButton = stringResource(R.string.Login_Alert_Action_PasswordReset),
                        onSecondButtonClicked = {
                            loginErrorDialogsActions.onDismiss.invoke()
                            loginErrorDialogsActions.onForgottenPassword.invoke()
                        }
                    ),
                )
            }

            // Here OK does not call onDismiss. It calls onUnlockAccount, and the second button
            // goes to support.
            LoginErrorTypes.LockedAccount -> {
                AlertPopup(
                    styling = AlertDialogStyles.Default,
                    title = stringResource(R.string.Login_Locked_Account_Message_Title).toUpperCaseIfEnabled(),
                    text = stringResource(R.string.Login_Locked_Account_Message_Text),
                    buttons = DialogButtonsAttributes(
                        firstButton = stringResource(android.R.string.ok),
                        onFirstButtonClicked = loginErrorDialogsActions.onUnlockAccount,
                        secondButton = stringResource(R.string.Login_Alert_Action_ContactSupport),
                        onSecondButtonClicked = loginErrorDialogsActions.onContactUsClicked,
                    ),
                )
            }

            // Shares the locked-account title but uses its own message. It offers only a support
            // button, whose label is always upper-cased with uppercase() whatever the title flag
            // says.
            LoginErrorTypes.BlockedAccount -> {
                AlertPopup(
                    styling = AlertDialogStyles.Default,
                    title = stringResource(R.string.Login_Locked_Account_Message_Title).toUpperCaseIfEnabled(),
                    text = stringResource(R.string.Login_Blocked_Account_Message_Text),
                    buttons = DialogButtonsAttributes(
                        firstButton = stringResource(R.string.Login_Alert_Action_ContactSupport).uppercase(),
                        onFirstButtonClicked = loginErrorDialogsActions.onContactUsClicked,
                    ),
                )
            }

            // jurisdiction is passed as the format argument of the message resource, so the text
            // shown depends on the string the caller supplies.
            LoginErrorTypes.SelfExclusion -> {
                AlertPopup(
                    styling = AlertDialogStyles.Default,
                    title = stringResource(R.string.Login_Alert_Title_SelfExclusion).toUpperCaseIfEnabled(),
                    text = stringResource(
                        R.string.Login_Alert_Message_SelfExclusion,
                        jurisdiction,
                    ),
                    buttons = DialogButtonsAttributes(
                        firstButton = stringResource(R.string.Login_Alert_Action_ContactSupport),
                        onFirstButtonClicked = loginErrorDialogsActions.onContactUsClicked
                    ),
                )
            }

            // No text is passed, so the wrapper's default message is used. The buttons mirror the
            // invalid-credentials case, with OK in place of Try again, and the reset button keeps
            // the same dismiss-then-forgotten-password order.
            LoginErrorTypes.RequiresPasswordReset -> {
                AlertPopup(
                    styling = AlertDialogStyles.Default,
                    title = stringResource(R.string.Login_Alert_Title_PasswordReset).toUpperCaseIfEnabled(),
                    buttons = DialogButtonsAttributes(
                        firstButton = stringResource(android.R.string.ok),
                        onFirstButtonClicked = loginErrorDialogsActions.onDismiss,
                        secondButton = stringResource(R.string.Login_Alert_Action_PasswordReset),
                        onSecondButtonClicked = {
                            loginErrorDialogsActions.onDismiss.invoke()
                            loginErrorDialogsActions.onForgottenPassword.invoke()
                        }
                    ),
                )
            }

            // Cool-off offers a single support button and no plain dismiss action.
            LoginErrorTypes.TimeOut -> {
                AlertPopup(
                    styling = AlertDialogStyles.Default,
                    title = stringResource(R.string.Login_Alert_Title_Cool_Off).toUpperCaseIfEnabled(),
                    text = stringResource(R.string.Login_Alert_Message_Cool_Off),
                    buttons = DialogButtonsAttributes(
                        firstButton = stringResource(R.string.Login_Alert_Action_ContactSupport),
                        onFirstButtonClicked = loginErrorDialogsActions.onContactUsClicked
                    ),
                )
            }

            // The only button calls onCloseLogin rather than onDismiss.
            LoginErrorTypes.TimeLimit -> {
                AlertPopup(
                    styling = AlertDialogStyles.Default,
                    title = stringResource(R.string.Login_Alert_Title_TimeLimit).toUpperCaseIfEnabled(),
                    text = stringResource(R.string.Login_Alert_Message_TimeLimit),
                    buttons = DialogButtonsAttributes(
                        firstButton = stringResource(android.R.string.ok),
                        onFirstButtonClicked = loginErrorDialogsActions.onCloseLogin,
                    ),
                )
            }

            // The title comes from error_token_expired and there is no message. OK only dismisses.
            LoginErrorTypes.ManualLoginRequired -> {
                AlertPopup(
                    styling = AlertDialogStyles.Default,
                    title = stringResource(R.string.error_token_expired).toUpperCaseIfEnabled(),
                    buttons = DialogButtonsAttributes(
                        firstButton = stringResource(android.R.string.ok),
                        onFirstButtonClicked = loginErrorDialogsActions.onDismiss,
                    )
                )
            }

            // No dialog is drawn. The callback runs once when this branch enters composition, not
            // again when it recomposes or while Crossfade animates it.
            LoginErrorTypes.BiometricsTokenExpired -> {
                LaunchedEffect(Unit) { loginErrorDialogsActions.onBiometricsTokenExpired.invoke() }
            }

            // Fallback for any other login error: a generic title with no message and an OK button
            // that dismisses.
            LoginErrorTypes.Other -> {
                AlertPopup(
                    styling = AlertDialogStyles.Default,
                    title = stringResource(R.string.Login_Alert_Title_Generic).toUpperCaseIfEnabled(),
                    buttons = DialogButtonsAttributes(
                        firstButton = stringResource(android.R.string.ok),
                        onFirstButtonClicked = loginErrorDialogsActions.onDismiss,
                    )
                )
            }

            // Draws nothing. When visibleError moves here from a dialog type, Crossfade fades that
            // dialog out.
            LoginErrorTypes.None -> {

            }
        }
    }
}

/**
 * The popup as these dialogs name its parts: the styling, a title, an optional text and the buttons.
 */
@Composable
private fun AlertPopup(
    styling: AlertPopupStyling,
    title: String,
    text: String = "",
    buttons: DialogButtonsAttributes,
) = AlertPopup(style = styling, title = title, message = text, dialogButtonsAttributes = buttons)

/**
 * Public extension used for every title in these dialogs. The flag is read from
 * AlertDialogStyles.Default on each call, not from the styling given to the popup, so the two
 * match here because every branch passes Default. uppercase() maps with the invariant locale, for
 * example "Account not found" becomes "ACCOUNT NOT FOUND".
 */
fun String.toUpperCaseIfEnabled() =
    if (AlertDialogStyles.Default.isTitleAllCaps) {
        uppercase()
    } else {
        this
    }
