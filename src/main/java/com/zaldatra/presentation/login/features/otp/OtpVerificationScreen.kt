/*
 * Renders the one-time-code step of login and connects its controls to OtpVerificationViewModel.
 * The screen reads one state object from the view model and redraws on each change. Text edits,
 * verify taps, SMS auto-fill and resend requests go back into the view model. A LaunchedEffect
 * watches verificationState and turns outcomes into OtpVerificationActions callbacks. Inline error
 * text and a banner flag are written straight into viewModel.stateHolder. After each handled
 * outcome the entered code is cleared and resetVerificationState is called.
 */
package com.zaldatra.presentation.login.features.otp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zaldatra.domain.core.changeMainChannel
import com.zaldatra.domain.core.takeLastOrEmpty
import com.zaldatra.domain.model.OtpChannel
import com.zaldatra.presentation.login.customViews.OtpHeaderView
import com.zaldatra.presentation.login.customViews.inputFields.PasscodeTextField
import com.zaldatra.presentation.login.domain.UserLoginPreferences
import com.zaldatra.presentation.login.features.otp.broadcasters.SmsRetrieverUserConsentBroadcast
import com.zaldatra.ui.components.buttons.PrimaryButtonAttributes
import com.zaldatra.ui.components.buttons.WhitelabelPrimaryButton
import com.zaldatra.ui.components.dialogs.AlertDialogStyles
import com.zaldatra.ui.components.dialogs.AlertPopup
import com.zaldatra.ui.components.dialogs.AlertPopupStyling
import com.zaldatra.ui.components.dialogs.DialogButtonsAttributes
import com.zaldatra.ui.core.boldFont
import com.zaldatra.ui.core.green21AA2E
import com.zaldatra.ui.core.heavySecondaryFont
import com.zaldatra.ui.core.nicheNavy
import com.zaldatra.ui.core.normalFont
import com.zaldatra.ui.alternativeLinkColor
import com.zaldatra.ui.defaultColor
import com.zaldatra.ui.defaultOutlineButtonType
import com.zaldatra.ui.enabledTextColor
import com.zaldatra.ui.grayColor
import com.zaldatra.ui.messageTextColor
import com.zaldatra.ui.supportLinkColor
import com.jackpocket.casino.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

/**
 * loginToken goes into every verify and resend call, and userLoginPreferences into every verify.
 * otpChannel picks the SMS or email wording, turns SMS auto-fill on or off and supplies the
 * alternative channels. The ExperimentalComposeUiApi opt-in covers pointerInteropFilter.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OtpVerificationScreen(
    viewModel: OtpVerificationViewModel = hiltViewModel(),
    loginToken: String,
    otpChannel: OtpChannel,
    userLoginPreferences: UserLoginPreferences,
    navigateToLoginScreen: () -> Unit,
    otpVerificationActions: OtpVerificationActions
) {
    // collectAsState turns the view model's StateFlow into Compose state, so each new value
    // recomposes the screen.
    val state by viewModel.state.collectAsState()

    // The Context resolves the inline error strings inside the coroutine, where the composable
    // stringResource cannot be called.
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // Keyed on verificationState, so the block starts again each time that value changes. Each of
    // the three named outcomes fires one action, then clears the code and resets the state. An
    // error is handled here only when it is InvalidOtpCode; other error types are left to
    // ShowOtpErrorPopup further down.
    LaunchedEffect(state.verificationState) {
        when (state.verificationState) {
            OtpVerificationState.Submitting -> {
                otpVerificationActions.onClose()
                viewModel.onNewPasswordChanged("")
                viewModel.resetVerificationState()
            }
            OtpVerificationState.Resending -> {
                otpVerificationActions.onStartKycVerification()
                viewModel.onNewPasswordChanged("")
                viewModel.resetVerificationState()
            }
            OtpVerificationState.Verified -> {
                otpVerificationActions.onStartKbaVerification()
                viewModel.onNewPasswordChanged("")
                viewModel.resetVerificationState()
            }
            is OtpVerificationState.OtpVerificationError -> {
                // A wrong code is shown inline under the input field instead of in a popup
                if ((state.verificationState as OtpVerificationState.OtpVerificationError).errorType ==
                    OtpVerificationState.OtpVerificationError.OtpErrorType.InvalidOtpCode
                ) {
                    viewModel.stateHolder.errorText.value = context.getString(
                        if (otpChannel.isSMS) R.string.otp_verification_wrong_code_sms_inline_error_text
                        else R.string.otp_verification_wrong_code_email_inline_error_text
                    )
                    // Only the invalid-code case is reset here. Other error types keep their
                    // state, so their popup stays shown until the user closes it.
                    viewModel.resetVerificationState()
                }
            }
            else -> {}
        }
    }

    // The consent receiver is composed only for SMS. When it delivers a code, the code is written
    // into the field and verified at once, with no tap needed.
    if (otpChannel.isSMS) {
        SmsRetrieverUserConsentBroadcast { _, code ->
            viewModel.onNewPasswordChanged(code)
            viewModel.onVerify(loginToken, userLoginPreferences)
            focusManager.clearFocus()
        }
    }

    // Runs on every raw pointer event over the screen and clears the error text. Returning false
    // leaves the event unconsumed, so the field and buttons below still receive it.
    val onPointerMoveOrTap =  Modifier.pointerInteropFilter {
        viewModel.stateHolder.errorText.value = null
        false
    }

    Box(
        modifier = onPointerMoveOrTap
    ) {
        // The background drawable fills the Box and is cropped to keep its aspect ratio behind the
        // Column.
        Image(
            painter = painterResource(R.drawable.ic_launcher_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Vertical stack: header, form, alternative links, the sent banner, any error popup, and
        // then the support link.
        Column {
            OtpHeaderView(onClose = otpVerificationActions.onClose)

            Column(
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 38.dp)
            ) {

                TitleTextView(Modifier.padding(top = 40.dp))

                MessageTextView(otpChannel = otpChannel, Modifier.fillMaxWidth())

                // Text and error both come from state. Done on the keyboard verifies exactly as
                // the button does.
                PasscodeTextField(
                    modifier = Modifier.padding(top = 16.dp),
                    text = state.enteredText,
                    errorText = state.errorText,
                    onTextChanged = { viewModel.onNewPasswordChanged(it) },
                    onDone = {
                        viewModel.onVerify(loginToken, userLoginPreferences)
                        focusManager.clearFocus()
                    }
                )

                VerifyCodeButton(
                    state = state,
                    onClick = {
                        viewModel.onVerify(loginToken, userLoginPreferences)
                        focusManager.clearFocus()
                    }
                )

                // The timer text shows only while the button is disabled. With channel = null, the
                // callback hands on the new token together with otpChannel unchanged.
                ResendButtonWithTimer(
                    isEnabled = state.resendButtonState.isEnabled,
                    timerText = state.resendButtonState.timerText,
                    isTimerTextVisible = state.resendButtonState.isEnabled.not(),
                    onClick = {
                        viewModel.onResendCode(
                            loginToken = loginToken,
                            channel = null,
                            callback = { newToken -> otpVerificationActions.onResendCode(newToken, otpChannel) }
                        )
                    }
                )
            }

            // Each alternative asks for a resend to that channel. The callback passes the new
            // token with otpChannel.changeMainChannel(alternative); for example, tapping the "SMS"
            // entry hands on otpChannel.changeMainChannel("SMS").
            ResendCodeAlternativesLink(
                alternatives = otpChannel.alternatives,
                onAlternativeClick = { alternative ->
                    viewModel.onResendCode(
                        loginToken = loginToken,
                        channel = alternative,
                        callback = { newToken ->
                            otpVerificationActions.onResendCode(newToken, otpChannel.changeMainChannel(alternative))
                        }
                    )
                }
            )

            // Visibility follows resendButtonState.isVisible. Both offsets are minus the banner's
            // height, so it slides in from above and leaves upward.
            AnimatedVisibility(
                visible = state.resendButtonState.isVisible,
                enter = slideInVertically(initialOffsetY = { -it }),
                exit = slideOutVertically(targetOffsetY = { -it }),
            ) {
                // onDismiss runs when the banner's 3-second timer ends and sets
                // stateHolder.isDialogVisible to false.
                CodeSentConfirmationView(
                    Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 20.dp)
                        .fillMaxWidth()
                        .height(56.dp),
                    onDismiss = { viewModel.stateHolder.isDialogVisible.value = false }
                )
            }

            (state.verificationState as? OtpVerificationState.OtpVerificationError)?.let { errorState ->
                ShowOtpErrorPopup(
                    verificationErrorState = errorState,
                    closeOtpErrorPopup = viewModel::resetVerificationState,
                    navigateToLoginScreen = {
                        navigateToLoginScreen()
                        viewModel.resetVerificationState()
                        viewModel.onNewPasswordChanged("")
                    }
                )
            }

            // Takes all leftover height in the Column, which pins the support link to the bottom
            // edge.
            Spacer(modifier = Modifier.weight(1f))

            ClickableText(
                text = AnnotatedString(stringResource(R.string.contact_support).uppercase()),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 20.dp),
                style = boldFont.copy(
                    color = supportLinkColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                ),
                onClick = { otpVerificationActions.onSupport() }
            )
        }
    }
}

/**
 * Two equally weighted Spacers centre the resend control. The optional timer text sits 2 dp to its
 * right.
 */
@Composable
private fun ResendButtonWithTimer(
    isEnabled: Boolean,
    timerText: String,
    isTimerTextVisible: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.padding(top = 21.dp)
    ) {
        Spacer(Modifier.weight(1f))
        Row {
            TextButton(
                text = stringResource(R.string.login_2fa_resend_code_button).uppercase(),
                isEnabled = isEnabled,
                onClick = onClick,
            )
            if (isTimerTextVisible) {
                // The explicit color argument overrides the nicheNavy set in style, so the text
                // colour follows isEnabled.
                Text(
                    text = timerText,
                    modifier = Modifier.padding(start = 2.dp),
                    style = boldFont.copy(
                        fontSize = 12.sp,
                        color = nicheNavy,
                    ),
                    color = if (isEnabled) enabledTextColor else grayColor
                )
            }
        }
        Spacer(Modifier.weight(1f))
    }
}

@Composable
private fun ResendCodeAlternativesLink(
    alternatives: List<String>,
    onAlternativeClick: (String) -> Unit,
) {
    // An empty list renders nothing, not even the top padding.
    if (alternatives.isEmpty().not()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // map is used only to emit one Text per entry. The label shows the channel in
            // lowercase, but the click passes the original string: for "SMS" the text is built
            // from "sms", while onAlternativeClick receives "SMS".
            alternatives.map { alternativeChannel ->
                val alternativeText =
                    stringResource(R.string.login_2fa_send_code_alternative, alternativeChannel.lowercase())
                Text(
                    text = alternativeText,
                    modifier = Modifier.clickable { onAlternativeClick(alternativeChannel) },
                    style = normalFont.copy(
                        color = alternativeLinkColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )
                )
            }
        }
    }
}

/**
 * Chooses a popup by error type. For an expired login token, both the button and dismissal lead
 * back to login. Every other non-inline error offers only closing, which resets the verification
 * state.
 */
@Composable
private fun ShowOtpErrorPopup(
    verificationErrorState: OtpVerificationState.OtpVerificationError,
    closeOtpErrorPopup: () -> Unit,
    navigateToLoginScreen: () -> Unit
) {
    when (verificationErrorState.errorType) {
        // Shown inline, no popup
        OtpVerificationState.OtpVerificationError.OtpErrorType.InvalidOtpCode -> {}
        OtpVerificationState.OtpVerificationError.OtpErrorType.LoginTokenExpired ->
            AlertPopup(
                styles = AlertDialogStyles.default,
                title = stringResource(R.string.otp_verification_token_expired_alert_title),
                message = stringResource(R.string.otp_verification_token_expired_alert_message),
                buttons = DialogButtonsAttributes(
                    firstButton = stringResource(R.string.otp_verification_token_expired_alert_button_text),
                    onFirstButtonClicked = navigateToLoginScreen,
                ),
                onClose = navigateToLoginScreen,
            )
        else ->
            AlertPopup(
                styles = AlertDialogStyles.default,
                title = stringResource(R.string.otp_verification_wrong_code_alert_title),
                message = stringResource(R.string.otp_verification_wrong_code_alert_message),
                buttons = DialogButtonsAttributes(
                    firstButton = stringResource(R.string.otp_verification_wrong_code_alert_button_text),
                    onFirstButtonClicked = closeOtpErrorPopup,
                ),
                onClose = closeOtpErrorPopup,
            )
    }
}

/**
 * The popup as the OTP screen names its parts; closing it by the back key or an outside tap runs
 * onClose.
 */
@Composable
private fun AlertPopup(
    styles: AlertPopupStyling,
    title: String,
    message: String,
    buttons: DialogButtonsAttributes,
    onClose: () -> Unit,
) = AlertPopup(onDismissRequest = onClose, style = styles, title = title, message = message, dialogButtonsAttributes = buttons)

/**
 * Plain text that acts as a button: clickable(enabled = false) ignores taps, and the colour
 * switches to grayColor.
 */
@Composable
private fun TextButton(text: String, isEnabled: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.clickable(enabled = isEnabled, onClick = onClick),
        style = boldFont.copy(fontSize = 12.sp, color = if (isEnabled) enabledTextColor else grayColor)
    )
}

/**
 * Equal-weight Spacers centre the title. The passed modifier applies only to the Text, not to the
 * Row.
 */
@Composable
private fun TitleTextView(modifier: Modifier = Modifier) {
    Row {
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(R.string.login_2fa_title_screen),
            modifier = modifier,
            style = heavySecondaryFont.copy(fontSize = 32.sp, color = defaultColor, lineHeight = 42.sp)
        )
        Spacer(Modifier.weight(1f))
    }
}

@Composable
fun MessageTextView(
    otpChannel: OtpChannel,
    modifier: Modifier = Modifier
) {
    // remember has no key, so the digits are computed once while this composable stays in the
    // composition. A null phone yields an empty string through orEmpty.
    val phoneLastFourDigits = remember {
        otpChannel.phone?.takeLastOrEmpty(4).orEmpty()
    }
    // Both prompts receive the same phone digits as their format argument; only the resource
    // changes with the channel.
    val message = if (otpChannel.isSMS) {
        stringResource(R.string.login_2fa_sms_message_prompt, phoneLastFourDigits)
    } else {
        stringResource(R.string.login_2fa_email_message_prompt, phoneLastFourDigits)
    }
    Text(
        text = message,
        modifier = modifier,
        style = normalFont.copy(
            color = messageTextColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )
    )
}

/**
 * The label switches with isVerifyButtonEnabled. The button shows loading while verificationState
 * is Loading.
 */
@Composable
private fun VerifyCodeButton(
    state: TwoFactorAuthenticationUiState,
    onClick: () -> Unit
) {
    val verifyButtonText = if (state.isVerifyButtonEnabled) {
        stringResource(R.string.login_2fa_login_button_text_enabled)
    } else {
        stringResource(R.string.login_2fa_login_button_text_disabled)
    }
    WhitelabelPrimaryButton(
        primaryButtonAttributes = PrimaryButtonAttributes(
            verifyButtonText,
            false,
            defaultOutlineButtonType,
            state.isVerifyButtonEnabled,
            state.verificationState is OtpVerificationState.Loading
        ),
        modifier = Modifier.padding(top = 130.dp).fillMaxWidth(),
        onClick = onClick
    )
}

/**
 * Shows a check mark in a white card with a green border and elevation.
 */
@Composable
private fun CodeSentConfirmationView(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // Keyed on Unit, so the timer starts once each time the banner appears and calls onDismiss
    // after 3 seconds (3000 ms). If the banner leaves the composition first, the coroutine is
    // cancelled and onDismiss never runs.
    LaunchedEffect(Unit) {
        delay(TimeUnit.SECONDS.toMillis(3))
        onDismiss()
    }

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(2.dp),
        color = Color.White,
        border = BorderStroke(width = 1.dp, color = green21AA2E),
        elevation = 8.dp,
    ) {
        Text(text = "\u2713")
    }
}
